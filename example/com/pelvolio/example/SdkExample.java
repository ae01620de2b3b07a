/*
 * Runs one pass through the SDK against a StandInServer under Robolectric. It seeds the server
 * with an app, a scene and car info, and builds an Application whose meta-data carries the same
 * credentials. It then initializes and activates OpenSDK, fetches scene and car info, binds the
 * player service and plays a live item, and waits for a search report to upload. Each asynchronous
 * call reports into a TestSdk.Result that the next step blocks on, so the steps run strictly in
 * order.
 */
package com.pelvolio.example;

import android.app.Application;
import android.os.Bundle;

import com.pelvolio.opensdk.OpenSDK;
import com.pelvolio.opensdk.TestSdk;
import com.pelvolio.opensdk.api.report.CarInfoRequest;
import com.pelvolio.opensdk.api.report.model.CarInfoData;
import com.pelvolio.opensdk.api.scene.AccScene;
import com.pelvolio.opensdk.api.scene.SceneInfo;
import com.pelvolio.opensdk.api.scene.SceneRequest;
import com.pelvolio.opensdk.api.scene.SpeedScene;
import com.pelvolio.opensdk.player.LivePlayerManager;
import com.pelvolio.report.ReportHelper;
import com.pelvolio.report.event.AudioSearchReportEvent;
import com.pelvolio.report.util.ReportService;
import com.pelvolio.sdk.core.mediaplayer.OnPlayerManagerListener;
import com.pelvolio.sdk.core.mediaplayer.PlayItem;
import com.pelvolio.sdk.core.mediaplayer.PlayerManager;
import com.pelvolio.sdk.core.mediaplayer.PlayerService;
import com.pelvolio.stubs.server.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * One short example of the SDK: this class plays the calling app, Robolectric plays Android, and
 * the stand-in server plays the platform. Run it with the command in README.md.
 */
@RunWith(RobolectricTestRunner.class)
public class SdkExample {

    @Test
    public void run() throws Exception {
        // try-with-resources closes the server when the run ends, even if a step throws.
        try (StandInServer server = StandInServer.start()) {
            // The id and key registered here are the same strings put into the meta-data below, so
            // the SDK presents credentials the server holds.
            server.registerApp("example-app", "example-key");
            SceneInfo scene = new SceneInfo();
            scene.setContentName("Evening drive");
            // The scene is keyed by this id and the medium-speed type, the same type the
            // SceneRequest below passes in its SpeedScene.
            server.registerScene("100002", SpeedScene.TYPE_MEDIUM_SPEED, scene);
            CarInfoData carInfo = new CarInfoData();
            // Both beans are set because the brand is later read through getCarInfo() with no null
            // check.
            carInfo.setCarInfo(new CarInfoData.CarInfoBean());
            carInfo.getCarInfo().setCarBrand("Example Motors");
            carInfo.setCarConfig(new CarInfoData.CarConfigBean());
            server.registerCarInfo("example-app", carInfo);

            // The meta-data an app declares in its AndroidManifest.xml.
            Bundle metaData = new Bundle();
            metaData.putString("com.pelvolio.open.sdk.AppId", "example-app");
            metaData.putString("com.pelvolio.open.sdk.AppKey", "example-key");
            metaData.putString("com.pelvolio.open.sdk.Channel", "example");
            metaData.putInt("com.pelvolio.open.sdk.qqmusic.AppId", 1001);
            metaData.putString("com.pelvolio.open.sdk.qqmusic.AppKey", "qq-key");
            Application app = TestSdk.app(metaData);

            OpenSDK sdk = OpenSDK.getInstance();
            // Result acts as the callback; valueOf blocks on it, so activation starts only after
            // initSDK has reported.
            TestSdk.Result<Boolean> init = new TestSdk.Result<>();
            sdk.initSDK(app, init);
            System.out.println("initSDK: " + valueOf(init));

            TestSdk.Result<Boolean> activate = new TestSdk.Result<>();
            sdk.activate(activate);
            // isActivate is read only after the activation result has arrived.
            System.out.println("activate: " + valueOf(activate) + ", isActivate " + sdk.isActivate());

            sdk.setLongitude("116.40");
            sdk.setLatitude("39.90");
            System.out.println("setLongitude/setLatitude: 116.40, 39.90");

            TestSdk.Result<SceneInfo> sceneInfo = new TestSdk.Result<>();
            new SceneRequest().getSceneInfo(sceneInfo, new AccScene(), new SpeedScene(SpeedScene.TYPE_MEDIUM_SPEED));
            System.out.println("getSceneInfo: " + valueOf(sceneInfo));

            TestSdk.Result<CarInfoData> reportInfo = new TestSdk.Result<>();
            new CarInfoRequest().getReportInfo(reportInfo);
            System.out.println("getReportInfo: car brand " + reportInfo.await().value.getCarInfo().getCarBrand());

            // A one-element array lets the anonymous listener hand the binder out, since captured
            // locals must be effectively final.
            PlayerService.PlayerBinder[] binder = new PlayerService.PlayerBinder[1];
            PlayerManager.getInstance(app).addOnPlayerManagerListener(new OnPlayerManagerListener() {
                @Override
                public void onServiceConnected(PlayerService.PlayerBinder playerBinder) {
                    binder[0] = playerBinder;
                }

                @Override
                public void onServiceDisconnected() {
                }

                @Override
                public void onDisablePlayer() {
                }

                @Override
                public void onDestroyPlayerService() {
                }
            });
            // Blocks until onServiceConnected has stored the binder, so play below runs with the
            // player service connected.
            TestSdk.idleUntil(() -> binder[0] != null);
            PlayItem item = new PlayItem();
            item.setLiveId(42);
            item.setPlayUrl("http://live.example/42.m3u8");
            LivePlayerManager player = LivePlayerManager.getInstance();
            player.play(item);
            System.out.println("LivePlayerManager.play: playing " + player.isPlaying() + ", radio " + player.getRadioId());
            player.pause();
            System.out.println("LivePlayerManager.pause: playing " + player.isPlaying());

            AudioSearchReportEvent event = new AudioSearchReportEvent();
            event.setText("news");
            event.setResult(AudioSearchReportEvent.RESULT_SUCCESS);
            ReportHelper.getInstance().addEvent(event);
            Robolectric.buildService(ReportService.class).create().startCommand(0, 1);
            // Polls until some recorded upload contains "100022"; only then is the list known to
            // be non-empty, which get(size - 1) below relies on.
            TestSdk.idleUntil(() -> server.reportUploads().stream().anyMatch(upload -> upload.contains("100022")));
            System.out.println("report: the stand-in holds " + server.reportUploads().get(server.reportUploads().size() - 1));
        }
    }

    /**
     * Waits for the call, then returns its value, or the error's code and message when error is
     * set.
     */
    private static Object valueOf(TestSdk.Result<?> result) throws InterruptedException {
        result.await();
        return result.error == null ? result.value
                : "error " + result.error.getCode() + " " + result.error.getMessage();
    }
}
