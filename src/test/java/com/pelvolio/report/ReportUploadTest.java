package com.pelvolio.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Build;
import android.os.Looper;

import com.pelvolio.opensdk.TestSdk;
import com.pelvolio.report.model.ReportCarParameter;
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
 * Events stored by ReportHelper.addEvent and uploaded by ReportService to the report host; crashes
 * caught by the handler the service installs.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportUploadTest {
    private final TestScheduler clock = new TestScheduler();
    private StandInServer server;
    private ServiceController<ReportService> service;

    @Before
    public void setUp() throws Exception {
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        server = StandInServer.start();
    }

    @After
    public void tearDown() throws Exception {
        if (service != null) {
            service.destroy();
        }
        server.close();
        RxJavaPlugins.reset();
    }

    @Test
    public void eventsReachTheHostWithCommonFieldsAndLeaveTheStoreOnlyAfterA200() throws Exception {
        Reports.restart(Reports.app("1.0"));
        ReportHelper helper = ReportHelper.getInstance();
        helper.setLon("116.39");
        helper.setLat("39.91");
        helper.initUid("uid-2");
        ReportCarParameter car = new ReportCarParameter();
        car.setFirstAppId("car-1");
        car.setMarketType("market-1");
        car.setAppIdType("type-1");
        car.setOem("oem-1");
        car.setCarBrand("brand-1");
        car.setCarType("model-1");
        car.setTimer(30);
        helper.setCarParamers(car);
        // The timer is subscribed on io; subscribing at once puts it on the clock before it moves.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        service = Robolectric.buildService(ReportService.class).create();
        RxJavaPlugins.setIoSchedulerHandler(null);
        service.startCommand(0, 1);
        ReportTaskHelper tasks = ReportTaskHelper.getInstance();
        TestSdk.idleUntil(() -> !tasks.isHasSendTask());

        Reports.addAndWait("jazz");
        // The timer sends every getTimer() seconds: the car parameters' 30, not before.
        clock.advanceTimeBy(29, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(tasks.isHasSendTask());
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        TestSdk.idleUntil(() -> server.reportUploads().size() == 1 && Reports.stored().isEmpty());
        JSONArray upload = new JSONArray(server.reportUploads().get(0));
        assertEquals(1, upload.length());
        JSONObject event = new JSONObject(upload.getString(0));
        String[][] expected = {{"eventcode", "100022"}, {"text", "jazz"}, {"result", "3"}, {"appid", "app-1"},
                {"uid", "uid-2"}, {"openid", "open-1"}, {"lib_version", "1.4.0"}, {"lon", "116.39"},
                {"lat", "39.91"}, {"os", "android"}, {"app_version", "1.0"}, {"sessionid", "1"},
                {"car_id", "car-1"}, {"market_type", "market-1"}, {"appid_type", "type-1"}, {"oem", "oem-1"},
                {"car_brand", "brand-1"}, {"car_type", "model-1"}, {"manufacturer", Build.MANUFACTURER},
                {"model", Build.MODEL}, {"playid", "0000"}};
        Reports.assertFields(event, expected);
        for (String key : new String[]{"timestamp", "screen_height", "screen_width", "action_id", "wifi",
                "network_type", "carrier"}) {
            assertFalse(key, event.getString(key).isEmpty());
        }

        // A full batch sends at once; after a 500 every row stays for the next send.
        server.failReports(true);
        for (int i = 0; i < 11; i++) {
            Reports.addAndWait("q" + i);
        }
        TestSdk.idleUntil(() -> reportRequests() == 2 && !tasks.isHasSendTask());
        assertEquals(11, Reports.stored().size());

        // The next send takes one batch and deletes exactly the rows it sent.
        server.failReports(false);
        service.startCommand(0, 2);
        TestSdk.idleUntil(() -> server.reportUploads().size() == 2 && Reports.stored().size() == 1);
        JSONArray batch = new JSONArray(server.reportUploads().get(1));
        assertEquals(10, batch.length());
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
            if (ReportDBHelper.getInstance().getDaoSession() != null) {
                for (JSONObject event : Reports.stored("999999")) {
                    storedWhenHandedOn.add(event.optString("message"));
                }
            }
        };
        try {
            // Android restarts the sticky service in a new process before the host inits reporting.
            TestSdk.newProcess();
            Thread.setDefaultUncaughtExceptionHandler(android);
            ServiceController<ReportService> restarted = Robolectric.buildService(ReportService.class).create();
            IllegalStateException early = new IllegalStateException("early");
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), early);
            restarted.destroy();
            assertEquals(Collections.singletonList(early), handedOn);

            Thread.setDefaultUncaughtExceptionHandler(android);
            Reports.restart(Reports.app("1.0"));
            service = Robolectric.buildService(ReportService.class).create();
            IllegalStateException crash = new IllegalStateException("boom");
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), crash);
            assertEquals(Arrays.asList(early, crash), handedOn);
            assertEquals(Collections.singletonList("boom"), storedWhenHandedOn);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
    }

    private int reportRequests() {
        return (int) server.requests().stream().filter(request -> StandInServer.url(request).host().equals("msg.report.example")).count();
    }
}
