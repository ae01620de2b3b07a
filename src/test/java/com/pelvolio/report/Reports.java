/*
 * Helpers the report tests share. app sets the version name Robolectric reports for the test
 * Application, and restart and init simulate a new host process calling ReportHelper.init with
 * fixed ids. addAndWait queues a search event and idles until it is stored. stored reads every row
 * of the report table back as JSON, optionally filtered by event code.
 */
package com.pelvolio.report;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.pelvolio.opensdk.TestSdk;
import com.pelvolio.report.database.ReportData;
import com.pelvolio.report.event.AudioSearchReportEvent;
import com.pelvolio.report.model.ReportParameter;
import com.pelvolio.report.util.ReportDBHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Assert;
import org.robolectric.RuntimeEnvironment;

/**
 * What the report tests share: the host's parameters, starting the reporting as a (new) process
 * would, and reading the report store.
 */
final class Reports {

    private Reports() {
    }

    static Application app(String versionName) {
        Application app = RuntimeEnvironment.getApplication();
        // Changes the version name the package manager reports for this app, which tests use to
        // simulate an update.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = versionName;
        return app;
    }

    /** A new process of the host app calling ReportHelper.init. */
    static void restart(Application app) throws Exception {
        // Resets process-wide state first, so init runs as it would in a fresh process.
        TestSdk.newProcess();
        init(app);
    }

    static void init(Application app) {
        ReportParameter parameter = new ReportParameter();
        parameter.setAppid("app-1");
        parameter.setOpenid("open-1");
        parameter.setUid("uid-1");
        parameter.setLib_version("1.4.0");
        ReportHelper.getInstance().init(app, parameter);
    }

    /** Adds a search event and waits until it is stored, so every event added before it is stored too. */
    static void addAndWait(String text) throws InterruptedException {
        AudioSearchReportEvent event = new AudioSearchReportEvent();
        event.setText(text);
        event.setResult(AudioSearchReportEvent.RESULT_SUCCESS);
        ReportHelper.getInstance().addEvent(event);
        // Matches on the text, so each call needs a text no earlier row has, or the wait would end
        // at once.
        TestSdk.idleUntil(() -> stored("100022").stream().anyMatch(e -> text.equals(e.optString("text"))));
    }

    static void assertFields(JSONObject event, String[][] fields) throws JSONException {
        for (String[] field : fields) {
            // The key doubles as the assertion message.
            Assert.assertEquals(field[0], field[1], event.getString(field[0]));
        }
    }

    static List<JSONObject> stored() {
        List<JSONObject> events = new ArrayList<>();
        try {
            for (ReportData data : ReportDBHelper.getInstance().getDaoSession().getReportDataDao().loadAll()) {
                // Each row keeps the event as the JSON string that is sent.
                events.add(new JSONObject(data.getSendStr()));
            }
        } catch (JSONException e) {
            // A row that is not valid JSON fails the test.
            throw new AssertionError(e);
        }
        return events;
    }

    static List<JSONObject> stored(String eventCode) {
        List<JSONObject> events = new ArrayList<>();
        for (JSONObject event : stored()) {
            // Rows without an eventcode never match.
            if (eventCode.equals(event.optString("eventcode"))) {
                events.add(event);
            }
        }
        return events;
    }
}
