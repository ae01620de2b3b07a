/*
 * Drives PlayReportManager through two plays and a restart, with the computation scheduler
 * replaced by a virtual clock. Because of the clock, the periodic save of play progress to config
 * row 1 runs only when the test advances time. The test checks the listen-start fields for a first
 * and a second play. It also checks the listen-end that a new play sends for the one before, and
 * the listen-end that the next init builds from the saved row.
 */
package com.pelvolio.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.google.gson.Gson;
import com.pelvolio.report.database.greendao.ConfigDataDao;
import com.pelvolio.report.model.PlayReportParameter;
import com.pelvolio.report.util.PlayReportManager;
import com.pelvolio.report.util.ReportConstants;
import com.pelvolio.report.util.ReportDBHelper;
import com.pelvolio.report.util.ReportParameterManager;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Start-listen and end-listen events from PlayReportManager, the progress saved in config row 1,
 * and the saved play ended after a restart.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportPlayTest {
    /**
     * Virtual time for every computation-scheduler task; nothing scheduled on it runs until
     * advanceTimeBy is called.
     */
    private final TestScheduler clock = new TestScheduler();

    @Before
    public void setUp() {
        // Installed before any ReportHelper call, so the save timer is scheduled on the clock.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        // The save timer is subscribed on io; subscribing at once puts it on the clock before it moves.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    @After
    public void tearDown() {
        // Removes both handlers so later tests get the default schedulers back.
        RxJavaPlugins.reset();
    }

    @Test
    public void aNewPlayEndsTheOneBeforeAndASavedPlayIsEndedAfterARestart() throws Exception {
        Application app = Reports.app("1.0");
        Reports.restart(app);
        PlayReportManager plays = ReportHelper.getInstance().getPlayReportManager();
        // Search type with search id search-7, expected later as remarks9 on the first start event
        // only.
        plays.setSearchPlayCallBack(ReportConstants.CONTENT_BY_SEARCH, "search-7");
        plays.setPlayReportParameter(play("audio-1"));
        // Position and duration are in milliseconds. The end event shows them as whole seconds
        // with the fraction dropped: 90_500 gives 90 and 180_999 gives 180, and playrate is 90 /
        // 180 = 0.50.
        plays.setPosition(90_500, 180_999);
        // Twenty seconds of virtual time is enough for the save timer to write the progress to row
        // 1.
        clock.advanceTimeBy(20, TimeUnit.SECONDS);
        assertEquals(90_500, saved().getPlayPosition());

        // Starting audio-2 ends audio-1, which gives the first listen-end event checked below.
        plays.setPlayReportParameter(play("audio-2"));
        plays.setPosition(45_000, 60_000);
        clock.advanceTimeBy(20, TimeUnit.SECONDS);
        // Row 1 is reused for the new play rather than a second row being added.
        assertEquals("audio-2", saved().getAudioid());
        assertEquals(45_000, saved().getPlayPosition());
        // Makes sure the start and end events queued so far are stored before the process is
        // replaced.
        Reports.addAndWait("before-restart");

        // The new process finds the play saved in row 1 and ends it without any setPosition call.
        Reports.restart(app);
        Reports.addAndWait("after-restart");
        List<JSONObject> starts = Reports.stored(ReportConstants.EVENT_ID_LISTEN_START);
        List<JSONObject> ends = Reports.stored(ReportConstants.EVENT_ID_LISTEN_END);
        // Two of each: audio-1 was ended by the second play and audio-2 by the restart.
        assertEquals(2, starts.size());
        assertEquals(2, ends.size());

        JSONObject start1 = starts.get(0);
        Reports.assertFields(start1, new String[][]{{"audioid", "audio-1"}, {"albumid", "album-1"},
                {"radioid", "radio-1"}, {"remarks1", "1"}, {"remarks2", "2"}, {"remarks4", "1"}, {"remarks9", "search-7"}});
        // The cached search type, the start-first flag and the first-listen flag apply once.
        JSONObject start2 = starts.get(1);
        Reports.assertFields(start2, new String[][]{{"audioid", "audio-2"}, {"remarks1", "0"}, {"remarks2", "3"},
                {"remarks4", "0"}});
        assertFalse(start2.has("remarks9"));
        // Each play gets its own playid, which its end event repeats.
        assertNotEquals(start1.getString("playid"), start2.getString("playid"));

        Reports.assertFields(ends.get(0), new String[][]{{"audioid", "audio-1"}, {"playtime", "90"}, {"length", "180"},
                {"playrate", "0.50"}, {"remarks8", "2"}, {"playid", start1.getString("playid")}});
        // Ended by the restart, from the saved row 1, which is then cleared.
        Reports.assertFields(ends.get(1), new String[][]{{"audioid", "audio-2"}, {"playtime", "45"}, {"length", "60"},
                {"playrate", "0.75"}, {"playid", start2.getString("playid")}});
        assertNull(configDao().load(1L));
        // Still off in the new process after audio-1 used it.
        assertFalse(ReportParameterManager.getInstance().isFirstListen());
    }

    /**
     * Builds a play for the given audio id, with the same album and radio ids each time.
     */
    private static PlayReportParameter play(String audioId) {
        PlayReportParameter parameter = new PlayReportParameter();
        parameter.setAudioid(audioId);
        parameter.setAlbumid("album-1");
        parameter.setRadioid("radio-1");
        return parameter;
    }

    /**
     * The greenDAO table that holds the saved play at key 1.
     */
    private static ConfigDataDao configDao() {
        return ReportDBHelper.getInstance().getDaoSession().getConfigDataDao();
    }

    private static PlayReportParameter saved() {
        // Row 1 holds the play as Gson JSON; greenDAO's load returns null when nothing is saved,
        // and this then throws a NullPointerException.
        return new Gson().fromJson(configDao().load(1L).getJson(), PlayReportParameter.class);
    }
}
