/*
 * Runs the upload path against StandInServer, which records requests and can be made to fail
 * report uploads. After initSDK and activate, the first test waits for the car info fetched from
 * the server, then starts the ReportService that activation requested. It drives the service's
 * send timer with a virtual clock and checks four things: an event with the common fields is
 * uploaded once the 30-second interval passes, a full batch of ten is sent at once, a failed send
 * keeps every row, and a good send deletes only the rows it sent. The second test checks that the
 * crash handler the service installs stores the crash before passing it to the handler that was
 * there before.
 */
package com.pelvolio.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Build;
import android.os.Looper;

import com.pelvolio.opensdk.BuildConfig;
import com.pelvolio.opensdk.OpenSDK;
import com.pelvolio.opensdk.TestSdk;
import com.pelvolio.opensdk.account.token.AccessTokenManager;
import com.pelvolio.opensdk.api.report.model.CarInfoData;
import com.pelvolio.report.util.ReportDBHelper;
import com.pelvolio.report.util.ReportService;
import com.pelvolio.report.util.ReportTaskHelper;
import com.pelvolio.stubs.server.StandInServer;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

/**
 * Events stored by ReportHelper.addEvent once activation has started reporting, and uploaded by
 * ReportService to the report host; crashes caught by the handler the service installs.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportUploadTest {
    /**
     * Virtual time for the service's send timer, which fires only as the test advances it.
     */
    private final TestScheduler clock = new TestScheduler();
    private StandInServer server;
    private ServiceController<ReportService> service;

    @Before
    public void setUp() throws Exception {
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        // A fresh server for each test, closed in tearDown.
        server = StandInServer.start();
    }

    @After
    public void tearDown() throws Exception {
        // Destroys the service a test built, if any, before the server is closed.
        if (service != null) {
            service.destroy();
        }
        server.close();
        RxJavaPlugins.reset();
    }

    @Test
    public void eventsAfterActivationReachTheHostWithCommonFieldsAndLeaveTheStoreOnlyAfterA200() throws Exception {
        // Starts from a fresh process state before the server learns the app and its car info.
        TestSdk.newProcess();
        server.registerApp(TestSdk.APP_ID, TestSdk.APP_KEY);
        CarInfoData car = new CarInfoData();
        car.setCarInfo(new CarInfoData.CarInfoBean());
        car.getCarInfo().setFirstAppId("car-1");
        car.getCarInfo().setCarBrand("brand-1");
        car.setCarConfig(new CarInfoData.CarConfigBean());
        // Thirty seconds, the interval the send timer is expected to use.
        car.getCarConfig().setReportInterval(30);
        server.registerCarInfo(TestSdk.APP_ID, car);
        Application app = Reports.app("1.0");
        OpenSDK sdk = OpenSDK.getInstance();
        sdk.initSDK(TestSdk.app(TestSdk.APP_ID, TestSdk.APP_KEY));
        TestSdk.Result<Boolean> activated = new TestSdk.Result<>();
        sdk.activate(activated);
        activated.await();
        // The car info arrives after activation has answered, so the test idles until ReportHelper
        // no longer needs to update it.
        TestSdk.idleUntil(() -> !ReportHelper.getInstance().isNeedUpdateReportInfo(System.currentTimeMillis()));
        // Location set here is expected in the uploaded event as lon and lat.
        sdk.setLongitude("116.39");
        sdk.setLatitude("39.91");
        // The timer is subscribed on io; subscribing at once puts it on the clock before it moves.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        // Activation asked for ReportService to be started, and Robolectric records that intent
        // instead of running the service.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(ReportService.class.getName(), started.getComponent().getClassName());
        service = Robolectric.buildService(ReportService.class, started).create();
        // Removes the io handler so uploads and database work use the default io scheduler again.
        RxJavaPlugins.setIoSchedulerHandler(null);
        service.startCommand(0, 1);
        ReportTaskHelper tasks = ReportTaskHelper.getInstance();
        // Waits out any send the start command began, so the next upload holds only the event
        // below.
        TestSdk.idleUntil(() -> !tasks.isHasSendTask());

        Reports.addAndWait("jazz");
        // The timer sends every getTimer() seconds: the car parameters' 30, not before.
        clock.advanceTimeBy(29, TimeUnit.SECONDS);
        // Runs main-looper work the clock may have posted before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(tasks.isHasSendTask());
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        // One more second reaches the interval; the row must be gone once the host has the upload.
        TestSdk.idleUntil(() -> server.reportUploads().size() == 1 && Reports.stored().isEmpty());
        // The body is a JSON array of strings, each string one stored event's JSON.
        JSONArray upload = new JSONArray(server.reportUploads().get(0));
        assertEquals(1, upload.length());
        JSONObject event = new JSONObject(upload.getString(0));
        // openid comes from the token that activate obtained, not the open-1 of Reports.init,
        // because this test starts reporting through the SDK.
        String[][] expected = {{"eventcode", "100022"}, {"text", "jazz"}, {"result", "3"}, {"appid", TestSdk.APP_ID},
                {"openid", AccessTokenManager.getInstance().getKaolaAccessToken().getOpenId()},
                {"lib_version", BuildConfig.VERSION_NAME}, {"lon", "116.39"},
                {"lat", "39.91"}, {"os", "android"}, {"app_version", "1.0"}, {"sessionid", "1"},
                {"car_id", "car-1"}, {"car_brand", "brand-1"}, {"manufacturer", Build.MANUFACTURER},
                {"model", Build.MODEL}, {"playid", "0000"}};
        Reports.assertFields(event, expected);
        // Fields that depend on the device or time are only required to be non-empty.
        for (String key : new String[]{"timestamp", "screen_height", "screen_width", "action_id", "wifi",
                "network_type", "carrier"}) {
            assertFalse(key, event.getString(key).isEmpty());
        }

        // A full batch sends at once; after a 500 every row stays for the next send.
        server.failReports(true);
        for (int i = 0; i < 10; i++) {
            Reports.addAndWait("q" + i);
        }
        // Two report requests, the first upload and this failed one, and all ten rows are still
        // stored.
        TestSdk.idleUntil(() -> reportRequests() == 2 && !tasks.isHasSendTask());
        assertEquals(10, Reports.stored().size());

        // The next send takes one batch and deletes exactly the rows it sent.
        server.failReports(false);
        // No time passes, so this send is started by the add, not by the timer.
        Reports.addAndWait("q10");
        TestSdk.idleUntil(() -> server.reportUploads().size() == 2 && Reports.stored().size() == 1);
        JSONArray batch = new JSONArray(server.reportUploads().get(1));
        assertEquals(10, batch.length());
        // Oldest first: q0 leads the batch and q10 is the row left behind.
        assertEquals("q0", new JSONObject(batch.getString(0)).getString("text"));
        assertEquals("q10", Reports.stored().get(0).getString("text"));
    }

    @Test
    public void anUncaughtExceptionIsReportedThenHandedToTheHandlerBefore() throws Exception {
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        List<Throwable> handedOn = new ArrayList<>();
        List<String> storedWhenHandedOn = new ArrayList<>();
        // Stands for Android's handler, which ends the process: the event must be stored by then.
        Thread.UncaughtExceptionHandler android = (thread, ex) -> {
            handedOn.add(ex);
            // Guards the first phase, where reporting was never inited and the DAO session may be
            // null.
            if (ReportDBHelper.getInstance().getDaoSession() != null) {
                for (JSONObject event : Reports.stored("999999")) {
                    // Captures what was stored at the moment the handler was reached.
                    storedWhenHandedOn.add(event.optString("message"));
                }
            }
        };
        try {
            // Android restarts the sticky service in a new process before the host inits reporting.
            TestSdk.newProcess();
            Thread.setDefaultUncaughtExceptionHandler(android);
            // create installs the service's crash handler, which wraps the android handler set
            // just above.
            ServiceController<ReportService> restarted = Robolectric.buildService(ReportService.class).create();
            IllegalStateException early = new IllegalStateException("early");
            // Called directly, as the runtime would for an uncaught exception.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), early);
            restarted.destroy();
            // Without init the crash is only handed on, and nothing was stored.
            assertEquals(Collections.singletonList(early), handedOn);

            // Installs the android handler again before the second service wraps it.
            Thread.setDefaultUncaughtExceptionHandler(android);
            Reports.restart(Reports.app("1.0"));
            service = Robolectric.buildService(ReportService.class).create();
            IllegalStateException crash = new IllegalStateException("boom");
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), crash);
            assertEquals(Arrays.asList(early, crash), handedOn);
            // Only boom was stored, and it was stored by the time the android handler ran.
            assertEquals(Collections.singletonList("boom"), storedWhenHandedOn);
        } finally {
            // Restores the JVM-wide handler so other tests are unaffected.
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
    }

    private int reportRequests() {
        // Counts every request to the report host, failed ones included, whereas reportUploads is
        // expected to hold only accepted uploads, as the sizes 1 and 2 asserted above show.
        return (int) server.requests().stream().filter(request -> StandInServer.url(request).host().equals("msg.report.example")).count();
    }
}
