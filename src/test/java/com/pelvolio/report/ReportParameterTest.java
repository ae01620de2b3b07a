/*
 * Checks what ReportHelper.init does across simulated process starts: session ids rise 1, 2, 3, an
 * update event is stored only when the version name changes, and a start event is stored only when
 * a start type is set. It also checks that car parameters saved through ReportHelper survive a
 * restart and appear on later events. Each step starts a process through Reports.restart or
 * TestSdk.newProcess, then stores a search event with Reports.addAndWait before reading the store.
 */
package com.pelvolio.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.pelvolio.opensdk.TestSdk;
import com.pelvolio.report.model.ReportCarParameter;
import com.pelvolio.report.util.ReportConstants;
import com.pelvolio.report.util.ReportParameterManager;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * What ReportHelper.init does on each start (session id, update and start events) and the car
 * parameters it keeps.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportParameterTest {

    @Test
    public void eachStartRaisesTheSessionAndSendsUpdateAndStartEventsOnlyWhenDue() throws Exception {
        // First install: session 1, no update event, no start type so no start event.
        Reports.restart(Reports.app("1.0"));
        Reports.addAndWait("first");
        List<JSONObject> events = Reports.stored();
        assertEquals(1, events.size());
        assertEquals("1", events.get(0).getString("sessionid"));

        // Updated app with a start type set before init.
        TestSdk.newProcess();
        ReportParameterManager.getInstance().setAppStartType("2");
        Application app = Reports.app("2.0");
        Reports.init(app);
        Reports.addAndWait("second");
        List<JSONObject> updates = Reports.stored(ReportConstants.EVENT_ID_UPDATE);
        assertEquals(1, updates.size());
        // remarks1 holds the previous version name and remarks2 the new one, while app_version is
        // the new one.
        Reports.assertFields(updates.get(0), new String[][]{{"remarks1", "1.0"}, {"remarks2", "2.0"},
                {"app_version", "2.0"}, {"sessionid", "2"}});
        List<JSONObject> starts = Reports.stored(ReportConstants.EVENT_ID_START);
        assertEquals(1, starts.size());
        Reports.assertFields(starts.get(0), new String[][]{{"type", "2"}, {"sessionid", "2"}});

        // After init a start type is sent at once.
        ReportParameterManager.getInstance().setAppStartType("1");
        Reports.addAndWait("third");
        // Index 1 because the start event that init sent with type 2 was stored before this one.
        assertEquals("1", Reports.stored(ReportConstants.EVENT_ID_START).get(1).getString("type"));

        // Same version again: session 3, no new update or start event.
        Reports.restart(app);
        Reports.addAndWait("fourth");
        assertEquals(1, Reports.stored(ReportConstants.EVENT_ID_UPDATE).size());
        // Still only the two earlier start events, so neither start type is sent again by this
        // init.
        assertEquals(2, Reports.stored(ReportConstants.EVENT_ID_START).size());
        events = Reports.stored();
        // The last stored row is the fourth search event, which carries the third session id.
        assertEquals("3", events.get(events.size() - 1).getString("sessionid"));
    }

    @Test
    public void carParametersAreKeptAndNeedAnUpdateWhenMissingOrOlderThanTheMaxDays() throws Exception {
        Application app = Reports.app("1.0");
        Reports.restart(app);
        long now = System.currentTimeMillis();
        // Nothing has been saved for the car yet, so an update is needed at any time.
        assertTrue(ReportHelper.getInstance().isNeedUpdateReportInfo(now));
        ReportCarParameter car = new ReportCarParameter();
        car.setFirstAppId("car-1");
        car.setCarBrand("brand-1");
        // The saved system time is the base from which isNeedUpdateReportInfo measures the age.
        car.setSystemTime(now);
        ReportHelper.getInstance().setCarParamers(car);

        Reports.restart(app);
        long maxAge = TimeUnit.DAYS.toMillis(ReportConstants.UPDATE_REPORT_INFO_MAX_DAY);
        // Exactly maxAge after the saved time still counts as fresh, and one millisecond more is
        // past the limit, so the age must be strictly greater than maxAge to need an update.
        assertFalse(ReportHelper.getInstance().isNeedUpdateReportInfo(now + maxAge));
        assertTrue(ReportHelper.getInstance().isNeedUpdateReportInfo(now + maxAge + 1));
        Reports.addAndWait("after-restart");
        // The first stored row in the new process carries car_id and car_brand from the parameters
        // saved before the restart.
        Reports.assertFields(Reports.stored().get(0), new String[][]{{"car_id", "car-1"}, {"car_brand", "brand-1"}});
    }
}
