/*
 * Robolectric tests of SDK init, scene requests and the query parameters added to outgoing
 * requests, run against a StandInServer after a fresh process. They cover init returning the same
 * component until release, and the manifest check. They check that scene results arrive on the
 * main thread, along with the JSON body posted, and that an empty scene list fails without a
 * request. They cover parameters that change with location and the current token, a request on
 * another domain getting that domain's parameters, and a closed server mapped to UNKNOWN_HOST.
 */
package com.pelvolio.opensdk.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.os.Bundle;
import android.os.Looper;

import com.pelvolio.opensdk.OpenSDK;
import com.pelvolio.opensdk.TestSdk;
import com.pelvolio.opensdk.account.token.AccessTokenManager;
import com.pelvolio.opensdk.account.token.KaolaAccessToken;
import com.pelvolio.opensdk.api.report.CarInfoRequest;
import com.pelvolio.opensdk.api.report.model.CarInfoData;
import com.pelvolio.opensdk.api.scene.AccScene;
import com.pelvolio.opensdk.api.scene.SceneInfo;
import com.pelvolio.opensdk.api.scene.SceneRequest;
import com.pelvolio.opensdk.api.scene.SpeedScene;
import com.pelvolio.opensdk.http.error.ErrorCode;
import com.pelvolio.stubs.server.StandInServer;

import io.reactivex.Single;

import java.util.Collections;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.http.GET;
import retrofit2.http.Headers;

@RunWith(RobolectricTestRunner.class)
public class PlatformRequestTest {
    private StandInServer server;

    /** A caller's own request on the kradio_user domain. */
    interface UserService {
        /**
         * The Domain-Name header marks this call for another host;
         * parametersFollowTheDomainAndTheCurrentState checks the host and the parameters it ends
         * up with.
         */
        @Headers({"Domain-Name:kradio_user"})
        @GET("/v1/user/info")
        Single<BaseResult<String>> info();
    }

    /**
     * Runs the call through the inherited mRepositoryManager, which maps each BaseResult to its
     * result before the callback.
     */
    static final class UserRequest extends BaseRequest {
        void info(TestSdk.Result<String> callback) {
            mRepositoryManager.doHttpDeal(mRepositoryManager.obtainRetrofitService(UserService.class).info(),
                    BaseResult::getResult, callback);
        }
    }

    @Before
    public void setUp() throws Exception {
        TestSdk.newProcess();
        server = StandInServer.start();
        server.registerApp(TestSdk.APP_ID, TestSdk.APP_KEY);
    }

    @After
    public void tearDown() throws Exception {
        server.close();
    }

    private void initSdk() {
        OpenSDK.getInstance().initSDK(TestSdk.app(TestSdk.APP_ID, TestSdk.APP_KEY));
    }

    /**
     * The most recent request, for tests that send several.
     */
    private HttpUrl lastUrl() {
        return StandInServer.url(server.requests().get(server.requests().size() - 1));
    }

    @Test
    public void initSdkOnceAndRelease() throws Exception {
        // With a callback, initSDK reports at once: value is read without await, and it would
        // unbox null and throw if the call had not answered yet.
        TestSdk.Result<Boolean> first = new TestSdk.Result<>();
        OpenSDK.getInstance().initSDK(TestSdk.app(TestSdk.APP_ID, TestSdk.APP_KEY), first);
        assertTrue(first.value);
        Object component = OpenSDK.getInstance().getAppComponent();
        TestSdk.Result<Boolean> second = new TestSdk.Result<>();
        OpenSDK.getInstance().initSDK(TestSdk.app(TestSdk.APP_ID, TestSdk.APP_KEY), second);
        assertTrue(second.value);
        // A second init with the same app keeps the same component, so init does not rebuild it.
        assertSame(component, OpenSDK.getInstance().getAppComponent());

        // After release, getAppComponent throws NullPointerException, which the test takes as the
        // component being gone.
        OpenSDK.getInstance().release();
        try {
            OpenSDK.getInstance().getAppComponent();
            fail();
        } catch (NullPointerException expected) {
        }

        SceneInfo scene = new SceneInfo();
        scene.setContentName("again");
        // Registered under code 100001 with value 1, which is how sceneInfoArrivesOnMainThread's
        // body checks show an AccScene is sent.
        server.registerScene("100001", "1", scene);
        OpenSDK.getInstance().initSDK(TestSdk.app(TestSdk.APP_ID, TestSdk.APP_KEY));
        // Re-init after release builds a new component, and the scene request that follows shows
        // the rebuilt stack reaches the server.
        assertNotSame(component, OpenSDK.getInstance().getAppComponent());
        TestSdk.Result<SceneInfo> result = new TestSdk.Result<>();
        new SceneRequest().getSceneInfo(result, new AccScene());
        assertEquals("again", result.await().value.getContentName());
    }

    @Test
    public void initSdkWithoutAppIdFails() {
        // Only AppKey is set, so the missing AppId makes initSDK throw at once with the manifest
        // message.
        Bundle metaData = new Bundle();
        metaData.putString("com.pelvolio.open.sdk.AppKey", TestSdk.APP_KEY);
        try {
            OpenSDK.getInstance().initSDK(TestSdk.app(metaData));
            fail();
        } catch (RuntimeException expected) {
            assertEquals("必须在AndroidManifest.xml中设置AppId、AppKey、Channel", expected.getMessage());
        }
    }

    @Test
    public void sceneInfoArrivesOnMainThread() throws Exception {
        SceneInfo scene = new SceneInfo();
        scene.setContentName("morning");
        server.registerScene("100002", SpeedScene.TYPE_HIGH_SPEED, scene);
        initSdk();
        // A one-element array lets the anonymous subclass record which looper delivered onSuccess.
        final boolean[] onMain = new boolean[1];
        TestSdk.Result<SceneInfo> result = new TestSdk.Result<SceneInfo>() {
            @Override
            public void onSuccess(SceneInfo info) {
                onMain[0] = Looper.myLooper() == Looper.getMainLooper();
                super.onSuccess(info);
            }
        };
        // The extra map and two scenes are sent in one call. The body checks below show each scene
        // as an entry under events, keyed by its code; the high-speed scene goes under 100002 with
        // value 3.
        new SceneRequest().getSceneInfo(result, Collections.singletonMap("k", "v"),
                new AccScene(), new SpeedScene(SpeedScene.TYPE_HIGH_SPEED));
        assertEquals("morning", result.await().value.getContentName());
        assertTrue(onMain[0]);

        // The scene POST is request 0, so initSDK itself sent nothing to the server here.
        RecordedRequest request = server.requests().get(0);
        assertEquals("POST", request.getMethod());
        assertEquals("/v2/kradio/recommend/scene", StandInServer.url(request).encodedPath());
        JSONObject body = new JSONObject(request.getBody().readUtf8());
        assertEquals("1", body.getJSONObject("events").getString("100001"));
        assertEquals("3", body.getJSONObject("events").getString("100002"));
        assertEquals("v", body.getJSONObject("extInfo").getString("k"));
        // A request on the default domain carries no Domain-Name header on the wire.
        assertNull(request.getHeader("Domain-Name"));
    }

    @Test
    public void noScenesIsAnError() throws Exception {
        initSdk();
        TestSdk.Result<SceneInfo> result = new TestSdk.Result<>();
        new SceneRequest().getSceneInfo(result);
        // The error arrives at once without await, and no request is made.
        assertEquals("参数scenes为空.", result.error.getMessage());
        assertTrue(server.requests().isEmpty());
    }

    @Test
    public void parametersFollowTheDomainAndTheCurrentState() throws Exception {
        initSdk();
        // The callback is thrown away; the test instead waits until the server has recorded the
        // request.
        new CarInfoRequest().getReportInfo(new TestSdk.Result<>());
        TestSdk.idleUntil(() -> server.requests().size() == 1);
        HttpUrl platform = lastUrl();
        assertEquals("platform.example", platform.host());
        assertEquals(TestSdk.APP_ID, platform.queryParameter("appid"));
        assertEquals("test", platform.queryParameter("channel"));
        // With no location set, lng is sent empty. openid and token are absent with no login, and
        // udid falls back to deviceid.
        assertEquals("", platform.queryParameter("lng"));
        assertNull(platform.queryParameter("openid"));
        assertNull(platform.queryParameter("token"));
        assertEquals(platform.queryParameter("deviceid"), platform.queryParameter("udid"));

        OpenSDK.getInstance().setLongitude("116.4");
        OpenSDK.getInstance().setLatitude("39.9");
        KaolaAccessToken token = new KaolaAccessToken();
        token.setOpenId("open-1");
        token.setUserId("user-1");
        token.setToken("t-1");
        // The new current token is used by the next request without another initSDK.
        AccessTokenManager.getInstance().setCurrentAccessToken(token);
        TestSdk.Result<CarInfoData> signed = new TestSdk.Result<>();
        new CarInfoRequest().getReportInfo(signed);
        signed.await();
        platform = lastUrl();
        assertEquals("116.4", platform.queryParameter("lng"));
        assertEquals("39.9", platform.queryParameter("lat"));
        assertEquals("open-1", platform.queryParameter("openid"));
        assertEquals("user-1", platform.queryParameter("udid"));
        assertEquals("t-1", platform.queryParameter("token"));
        // The call itself ends with NULL_DATA at the callback; the checks above concern only the
        // parameters it carried.
        assertEquals(ErrorCode.NULL_DATA, signed.error.getCode());

        TestSdk.Result<String> user = new TestSdk.Result<>();
        new UserRequest().info(user);
        // The server's 404 arrives as the error code.
        assertEquals(404, user.await().error.getCode());
        HttpUrl accounts = lastUrl();
        // The Domain-Name request lands on another host and keeps its path.
        assertEquals("accounts.example", accounts.host());
        assertEquals("/v1/user/info", accounts.encodedPath());
        // On that domain the user id is sent as kradioUid along with a non-empty timestamp and no
        // sign, unlike the platform parameters.
        assertEquals("user-1", accounts.queryParameter("kradioUid"));
        assertFalse(accounts.queryParameter("timestamp").isEmpty());
        assertNull(accounts.queryParameter("sign"));
    }

    @Test
    public void unreachableHostReachesOnError() throws Exception {
        initSdk();
        // Closing the server before the request makes the host unreachable, which the SDK reports
        // as UNKNOWN_HOST.
        server.close();
        TestSdk.Result<CarInfoData> unreachable = new TestSdk.Result<>();
        new CarInfoRequest().getReportInfo(unreachable);
        assertEquals(ErrorCode.UNKNOWN_HOST, unreachable.await().error.getCode());
        // A new server is started so that tearDown's close acts on a running server.
        server = StandInServer.start();
    }
}
