/*
 * Tests LivePlayerManager under Robolectric against the binder that PlayerManager hands out once
 * its service connects. initSdk() starts the SDK and registers a proxy listener that keeps this
 * binder, so each test can check the binder's state after calls on the live manager. The current
 * item is read from BroadcastRadioListManager, and private state is read by reflection. Listeners
 * are dynamic proxies that record which callback ran.
 */
package com.pelvolio.opensdk.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.telephony.TelephonyManager;

import com.google.gson.Gson;
import com.pelvolio.opensdk.OpenSDK;
import com.pelvolio.opensdk.TestSdk;
import com.pelvolio.opensdk.api.music.qq.model.Song;
import com.pelvolio.opensdk.api.operation.model.category.AlbumCategoryMember;
import com.pelvolio.opensdk.api.operation.model.column.AlbumDetailColumnMember;
import com.pelvolio.opensdk.utils.operation.AlbumProcessor;
import com.pelvolio.sdk.core.mediaplayer.BroadcastRadioListManager;
import com.pelvolio.sdk.core.mediaplayer.IPlayerStateListener;
import com.pelvolio.sdk.core.mediaplayer.OnPlayerManagerListener;
import com.pelvolio.sdk.core.mediaplayer.PlayItem;
import com.pelvolio.sdk.core.mediaplayer.PlayerManager;
import com.pelvolio.sdk.core.mediaplayer.PlayerService.PlayerBinder;
import com.pelvolio.sdk.vehicle.KlSdkVehicle;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LivePlayerManagerTest {
    private LivePlayerManager live;
    /**
     * Set only when onServiceConnected reaches the listener registered in initSdk(); it stays null
     * in tests that never call initSdk().
     */
    private PlayerBinder binder;

    @Before
    public void setUp() throws Exception {
        TestSdk.newProcess();
        live = LivePlayerManager.getInstance();
    }

    private Application initSdk() {
        Application app = TestSdk.app(TestSdk.APP_ID, TestSdk.APP_KEY);
        OpenSDK.getInstance().initSDK(app);
        // Only onServiceConnected is acted on: its first argument is the binder, and every other
        // callback is ignored.
        PlayerManager.getInstance(app).addOnPlayerManagerListener(proxy(OnPlayerManagerListener.class, (m, args) -> {
            if (m.equals("onServiceConnected")) {
                binder = (PlayerBinder) args[0];
            }
        }));
        return app;
    }

    /**
     * The standard URL becomes the play URL. With null, the item has no play URL even though the
     * HQ URL is set, and playIsIgnoredWithoutBinderOrPlayUrl relies on that.
     */
    private static PlayItem song(String url) {
        Song song = new Song();
        song.setSongPlayUrlStandard(url);
        song.setSongPlayUrlHq("http://audio.example/hq.mp3");
        return song.transform2PlayItem();
    }

    private static PlayItem living() {
        PlayItem item = song("http://audio.example/live.m3u8");
        item.setLiveId(8086);
        return item;
    }

    @Test
    public void songGivesPlayItemWithStandardUrlAndAlbum() {
        // The play URL comes from song_play_url_standard, not from song_play_url, and album_id
        // becomes the album id.
        PlayItem item = new Gson().fromJson("{\"album_id\":42,\"song_play_url\":\"http://audio.example/a.mp3\","
                + "\"song_play_url_standard\":\"http://audio.example/b.mp3\"}", Song.class).transform2PlayItem();
        assertEquals("http://audio.example/b.mp3", item.getPlayUrl());
        assertEquals(42, item.getAlbumId());
    }

    private static Object field(Object owner, String name) throws Exception {
        // getDeclaredField looks only at the object's own class, so the field must be declared
        // there and not in a superclass.
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    private static PlayItem current() {
        return BroadcastRadioListManager.getInstance().getCurPlayItem();
    }

    private boolean reporting() throws Exception {
        Object report = field(live, "mLivingPlayReportMgr");
        // Reporting means the manager has a report manager whose reportingItem is not null; a
        // report manager not yet created counts as not reporting.
        return report != null && field(report, "reportingItem") != null;
    }

    @Test
    public void initSdkHandsTokenAndBinderSoLivePlaysAndPauses() throws Exception {
        Application app = TestSdk.app(TestSdk.APP_ID, TestSdk.APP_KEY);
        // A token is stored under the preferences name and key before initSdk(), and the vehicle
        // asserts below show that initialisation picked up its auto id and token.
        app.getSharedPreferences(app.getPackageName() + "sdk.KaolaAccessToken.SharedPreferences", Context.MODE_PRIVATE)
                .edit().putString("com.pelvolio.open.sdk.KaolaAccessToken", "{\"autoId\":\"auto-1\",\"token\":\"tok-1\"}")
                .commit();
        initSdk();
        KlSdkVehicle vehicle = KlSdkVehicle.getInstance();
        assertEquals("auto-1", field(vehicle, "autoId"));
        assertEquals("tok-1", field(vehicle, "accessToken"));
        assertEquals(TestSdk.APP_ID, field(vehicle, "appId"));
        assertEquals(TestSdk.APP_KEY, field(vehicle, "appKey"));

        PlayItem item = song("http://audio.example/song.mp3");
        // play resets this position to 0.
        item.setPosition(30);
        live.play(item);
        assertSame(item, current());
        assertEquals(0, field(item, "position"));
        assertTrue(binder.isPlaying());
        assertTrue(live.isPlaying());

        // start begins reporting for the item; pause pauses the binder and ends the reporting.
        live.start(item);
        assertTrue(reporting());
        live.pause();
        assertTrue(binder.isState(PlayerBinder.STATE_PAUSED));
        assertFalse(reporting());
    }

    @Test
    public void callPausesAndHangUpResumes() throws Exception {
        Application app = initSdk();
        live.play(living());
        TelephonyManager telephony = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        // A ringing call stops live playback and leaves the binder idle, not paused, and going
        // back to idle resumes playback. Each change is awaited with TestSdk.idleUntil before it
        // is checked.
        shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_RINGING);
        TestSdk.idleUntil(() -> !live.isPlaying());
        assertTrue(binder.isState(PlayerBinder.STATE_IDLE));
        shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_IDLE);
        TestSdk.idleUntil(() -> live.isPlaying());
    }

    @Test
    public void controlsActOnBinder() throws Exception {
        initSdk();
        live.play(living());
        // switchPlayerStatus toggles the player: first a pause, then playing again.
        live.switchPlayerStatus();
        assertTrue(binder.isState(PlayerBinder.STATE_PAUSED));
        live.switchPlayerStatus();
        assertTrue(binder.isPlaying());
        List<String> calls = new ArrayList<>();
        live.addPlayerStateListener(recorder("s", calls));
        live.seek(1234);
        assertTrue(calls.contains("s:onSeekComplete"));
        live.stop();
        assertTrue(binder.isState(PlayerBinder.STATE_IDLE));
        // After reset, play() without an item does not start the binder.
        live.reset();
        live.play();
        assertFalse(binder.isPlaying());
    }

    @Test
    public void playListAndBinderStateDriveNextPreAndRestart() throws Exception {
        initSdk();
        PlayItem first = song("http://audio.example/1.mp3");
        live.play(first);
        // A second item is added after the first. Playing first again selects it where it already
        // is, so first is at the head, with a next item and no previous one.
        live.play(song("http://audio.example/2.mp3"));
        assertTrue(live.hasPre());
        assertFalse(live.hasNext());
        live.play(first);
        assertTrue(live.hasNext());
        assertFalse(live.hasPre());

        // A paused item without a live id cannot be restarted; once it has a live id,
        // canReStartPlayer turns true.
        live.pause();
        assertFalse(live.canReStartPlayer());
        first.setLiveId(7);
        assertTrue(live.canReStartPlayer());
    }

    @Test
    public void musicAndLivePlayersExcludeEachOther() throws Exception {
        initSdk();
        live.play(song("http://audio.example/a.mp3"));
        MusicPlayerManager music = MusicPlayerManager.getInstance();
        // Enabling the music player disables the live one: live reports not playing, and its pause
        // no longer reaches the binder, which keeps playing.
        music.enablePlayer();
        assertFalse(live.isPlayerEnable());
        assertFalse(live.isPlaying());
        live.pause();
        assertTrue(binder.isPlaying());

        // Re-enabling live disables music, and live reports playing again.
        live.enablePlayer();
        assertFalse(music.isPlayerEnable());
        assertTrue(live.isPlaying());
    }

    @Test
    public void listenersAddedBeforeBinderWaitInPool() throws Exception {
        List<String> calls = new ArrayList<>();
        // Both listeners are added before any binder exists and still receive onPlayerPlaying once
        // the SDK is up.
        live.addPlayerStateListener(recorder("a", calls));
        live.addIPlayerStateListener(recorder("b", calls));
        initSdk();
        live.play(song("http://audio.example/a.mp3"));
        assertTrue(calls.contains("a:onPlayerPlaying"));
        assertTrue(calls.contains("b:onPlayerPlaying"));
    }

    private static IPlayerStateListener recorder(String name, List<String> calls) {
        return proxy(IPlayerStateListener.class, (m, args) -> calls.add(name + ":" + m));
    }

    private static <T> T proxy(Class<T> type, BiConsumer<String, Object[]> calls) {
        // equals answers by identity and hashCode with the identity hash, so listener collections
        // can find the proxy. Interface methods are passed to calls by name and return null, which
        // suits void callbacks.
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (p, m, args) -> {
            if (m.getDeclaringClass() == Object.class) {
                return m.getName().equals("equals") ? p == args[0] : System.identityHashCode(p);
            }
            calls.accept(m.getName(), args);
            return null;
        }));
    }

    @Test
    public void albumProcessorPlaysAlbumThroughBinder() throws Exception {
        initSdk();
        AlbumProcessor processor = new AlbumProcessor();
        AlbumCategoryMember category = new AlbumCategoryMember();
        category.setAlbumId(42);
        // Playing a category member, then a column member, each time puts an item with that album
        // id on the player.
        processor.play(category);
        assertEquals(42, current().getAlbumId());
        assertTrue(binder.isPlaying());
        AlbumDetailColumnMember column = new AlbumDetailColumnMember();
        column.setAlbumId(43);
        processor.play(column);
        assertEquals(43, current().getAlbumId());
    }

    @Test
    public void playIsIgnoredWithoutBinderOrPlayUrl() throws Exception {
        // Before initSdk() there is no binder, so play is dropped and the player stays disabled.
        live.play(song("http://audio.example/a.mp3"));
        assertNull(live.getCurrentPlayItem());
        assertFalse(live.isPlayerEnable());
        initSdk();
        live.play(song(null));
        assertNull(live.getCurrentPlayItem());
        assertFalse(live.isPlayerEnable());
    }
}
