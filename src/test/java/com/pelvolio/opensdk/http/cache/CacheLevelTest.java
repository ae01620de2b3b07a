/*
 * Checks CacheLevel.computeMaxSize for every level at two memory classes set on Robolectric's
 * ActivityManager shadow, 64 MB and 128 MB; the cap shows at 128 MB.
 */
package com.pelvolio.opensdk.http.cache;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CacheLevelTest {

    /** Each row: level, size at a 64 MB heap, size at 128 MB (the cap). */
    @Test
    public void sizesFollowMemoryClassUpToCap() {
        Object[][] rows = {
                {CacheLevel.SMALL_CACHE, 131, 150},
                {CacheLevel.SMALL_CACHE_ALT, 131, 150},
                {CacheLevel.LARGE_CACHE, 327, 500},
                {CacheLevel.TINY_CACHE, 52, 80},
                {CacheLevel.TINY_CACHE_ALT, 52, 80},
        };
        Application app = RuntimeEnvironment.getApplication();
        ActivityManager am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        // col serves as both the table column and the heap choice: 1 sets a 64 MB memory class and
        // reads row[1], 2 sets 128 MB and reads row[2].
        for (int col = 1; col <= 2; col++) {
            shadowOf(am).setMemoryClass(col == 1 ? 64 : 128);
            for (Object[] row : rows) {
                CacheLevel level = (CacheLevel) row[0];
                // The level number in the message identifies the failing row.
                assertEquals("level " + level.getLevel(), row[col], level.computeMaxSize(app));
            }
        }
    }
}
