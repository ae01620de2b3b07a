/*
 * Checks that Logger.forTag gives a printer whose logInfo formats its arguments and writes one
 * INFO line under that tag, read back through Robolectric's ShadowLog.
 */
package com.pelvolio.opensdk.log;

import static org.junit.Assert.assertEquals;

import android.util.Log;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class LoggerTest {

    @Test
    public void aPrinterForATagWritesUnderThatTag() {
        Logger.forTag("player").logInfo("started %d", 2);
        ShadowLog.LogItem line = ShadowLog.getLogsForTag("player").get(0);
        assertEquals(Log.INFO, line.type);
        assertEquals("started 2", line.msg);
    }
}
