/*
 * Shared fixture for the Robolectric tests. newProcess clears the SDK's static singletons by
 * reflection, so each test starts fresh. app writes the manifest meta-data that initSDK reads.
 * idleUntil and Result let a test wait for callbacks posted to the main looper. Class and field
 * names are given as strings, so renaming one of those fields makes newProcess fail with a
 * reflection exception at run time rather than at compile time.
 */
package com.pelvolio.opensdk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;
import android.os.Looper;

import com.pelvolio.opensdk.http.core.HttpCallback;
import com.pelvolio.opensdk.http.error.ApiException;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

/**
 * What the tests share: the calling app's manifest meta-data, a fresh process for each test, and
 * waiting for callbacks that arrive on the main thread.
 */
public final class TestSdk {
    public static final String APP_ID = "app-1";
    public static final String APP_KEY = "key-1";

    /**
     * Each entry is a class name and a static field. newProcess sets the field to null, so lazily
     * built singletons such as those in ConfigDBHelper, ReportTaskHelper and CrashHandler are
     * built again on next use.
     */
    private static final String[][] SINGLETONS = {
            {"com.pelvolio.opensdk.OpenSDK", "sInstance"},
            {"com.pelvolio.opensdk.account.token.AccessTokenManager", "instance"},
            {"com.pelvolio.report.ReportHelper", "reportHelper"},
            {"com.pelvolio.report.util.ReportParameterManager", "reportParameterManager"},
            {"com.pelvolio.report.util.ReportDBHelper", "reportDBHelper"},
            {"com.pelvolio.report.util.ConfigDBHelper", "configDBHelper"},
            {"com.pelvolio.report.util.ReportTaskHelper", "reportTaskHelper"},
            {"com.pelvolio.report.util.CrashHandler", "crashHandler"},
            {"com.pelvolio.base.util.NetworkMonitor", "sInstance"},
            {"com.pelvolio.sdk.core.mediaplayer.PlayerManager", "sInstance"},
            {"com.pelvolio.sdk.core.mediaplayer.BroadcastRadioListManager", "sInstance"},
            {"com.pelvolio.sdk.vehicle.KlSdkVehicle", "sInstance"},
            {"com.pelvolio.sdk.core.dao.InitManager", "sInstance"},
    };

    /**
     * These fields are not nulled; each gets a new instance built through its field type's
     * no-argument constructor.
     */
    private static final String[][] HOLDERS = {
            {"com.pelvolio.opensdk.player.LivePlayerManager$PLAYER_LIVE_BROADCAST_MANAGER_INSTANCE",
                    "PLAYER_LIVE_BROADCAST_MANAGER"},
            {"com.pelvolio.opensdk.player.MusicPlayerManager$MUSIC_PLAYER_MANAGER_INSTANCE", "MUSIC_PLAYER_MANAGER"},
    };

    private TestSdk() {
    }

    /**
     * Drops the SDK's process-wide singletons, so each test starts as a new process would.
     */
    public static void newProcess() throws Exception {
        for (String[] singleton : SINGLETONS) {
            // The first null is the receiver, which marks a static field; the second is the value
            // written.
            field(singleton[0], singleton[1]).set(null, null);
        }
        for (String[] holder : HOLDERS) {
            Field field = field(holder[0], holder[1]);
            // getDeclaredConstructor with setAccessible also reaches private constructors; it
            // throws if the type has no no-argument constructor.
            Constructor<?> constructor = field.getType().getDeclaredConstructor();
            constructor.setAccessible(true);
            field.set(null, constructor.newInstance());
        }
    }

    private static Field field(String className, String name) throws Exception {
        // getDeclaredField sees only fields declared on that exact class, not inherited ones, and
        // setAccessible lets private fields be written.
        Field field = Class.forName(className).getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    /**
     * Gives the test app the meta-data a host app declares in its manifest.
     */
    public static Application app(Bundle metaData) {
        Application app = RuntimeEnvironment.getApplication();
        // The shadow package manager holds the package info the app reads back, so this bundle is
        // what later reads of the application's meta-data return.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData = metaData;
        return app;
    }

    public static Application app(String appId, String appKey) {
        Bundle metaData = new Bundle();
        // PlatformRequestTest shows that leaving out AppId makes initSDK throw, and that the
        // Channel value is sent as the channel query parameter.
        metaData.putString("com.pelvolio.open.sdk.AppId", appId);
        metaData.putString("com.pelvolio.open.sdk.AppKey", appKey);
        metaData.putString("com.pelvolio.open.sdk.Channel", "test");
        metaData.putInt("com.pelvolio.open.sdk.qqmusic.AppId", 1001);
        metaData.putString("com.pelvolio.open.sdk.qqmusic.AppKey", "qq-key");
        return app(metaData);
    }

    /**
     * Runs the main looper until the condition holds, for at most ten seconds.
     */
    public static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        // The deadline is wall-clock time. Each pass runs pending main-looper work, then sleeps 5
        // ms so background threads can post more. A condition that never holds gives at most about
        // 2000 passes, then an AssertionError.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
    }

    /**
     * A callback that keeps what it was given.
     */
    public static class Result<T> implements HttpCallback<T> {
        /**
         * These fields are volatile because the callback may run on a different thread from the
         * waiting test. done is written last in each method, so a reader that sees done also sees
         * value or error.
         */
        public volatile T value;
        public volatile ApiException error;
        public volatile boolean done;

        @Override
        public void onSuccess(T t) {
            value = t;
            done = true;
        }

        @Override
        public void onError(ApiException exception) {
            error = exception;
            done = true;
        }

        /**
         * Returns this so a test can read value or error straight away; a callback that never
         * arrives fails with "timed out".
         */
        public Result<T> await() throws InterruptedException {
            idleUntil(() -> done);
            return this;
        }
    }
}
