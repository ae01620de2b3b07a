package com.pelvolio.opensdk.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.pelvolio.opensdk.OpenSDK;
import com.pelvolio.opensdk.TestSdk;
import com.pelvolio.stubs.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlatformRequestTest {
    private StandInServer server;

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

    @Test
    public void initSdkCallsBackTrue() throws Exception {
        TestSdk.Result<Boolean> result = new TestSdk.Result<>();
        OpenSDK.getInstance().initSDK(TestSdk.app(TestSdk.APP_ID, TestSdk.APP_KEY), result);
        assertTrue(result.value);
        assertEquals(TestSdk.APP_ID, OpenSDK.getInstance().getAppComponent().application().getPackageManager()
                .getApplicationInfo(OpenSDK.getInstance().getContext().getPackageName(), 128).metaData
                .getString("com.pelvolio.open.sdk.AppId"));
    }
}
