/*
 * Robolectric tests of SDK activation and logout against a StandInServer, with each test starting
 * from a fresh process and the test app registered on the server. They check that activate needs
 * initSDK first, stores the ids the server issues, and skips the network once activated. They also
 * check that a wrong app key reports FORBIDDEN. Finally, logging out of one account must clear
 * only that account's login, and what was stored must survive a simulated restart.
 */
package com.pelvolio.opensdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.pelvolio.base.util.MD5;
import com.pelvolio.opensdk.account.token.AccessTokenManager;
import com.pelvolio.opensdk.account.token.KaolaAccessToken;
import com.pelvolio.opensdk.account.token.QQMusicAccessToken;
import com.pelvolio.opensdk.api.music.qq.model.TencentLoginResult;
import com.pelvolio.opensdk.http.error.ErrorCode;
import com.pelvolio.report.ReportHelper;
import com.pelvolio.report.util.ReportParameterManager;
import com.pelvolio.stubs.server.StandInServer;

import okhttp3.HttpUrl;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActivationTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        // newProcess runs before the server starts and before any initSDK, so no singleton keeps
        // state from an earlier test.
        TestSdk.newProcess();
        server = StandInServer.start();
        server.registerApp(TestSdk.APP_ID, TestSdk.APP_KEY);
    }

    @After
    public void tearDown() throws Exception {
        server.close();
    }

    /**
     * activate delivers its result to a TestSdk.Result, and await runs the main looper until a
     * callback arrives or ten seconds pass.
     */
    private TestSdk.Result<Boolean> activate() throws InterruptedException {
        TestSdk.Result<Boolean> result = new TestSdk.Result<>();
        OpenSDK.getInstance().activate(result);
        return result.await();
    }

    @Test
    public void activateStoresTheIssuedIds() throws Exception {
        try {
            // A null callback is enough here because the call is expected to throw before it
            // produces any result.
            OpenSDK.getInstance().activate(null);
            fail();
        } catch (RuntimeException expected) {
            assertEquals("请先初始化sdk", expected.getMessage());
        }
        OpenSDK.getInstance().initSDK(TestSdk.app(TestSdk.APP_ID, TestSdk.APP_KEY));
        assertFalse(OpenSDK.getInstance().isActivate());

        assertTrue(activate().value);
        // The first recorded request is the activation call; its deviceid query value is used
        // below to work out the expected ids.
        HttpUrl active = StandInServer.url(server.requests().get(0));
        assertEquals("/v2/app/active", active.encodedPath());
        assertEquals("0", active.queryParameter("devicetype"));
        KaolaAccessToken token = AccessTokenManager.getInstance().getKaolaAccessToken();
        // the ids the stand-in issues for this app and device
        String ids = MD5.getMD5Str(TestSdk.APP_ID + "|" + active.queryParameter("deviceid")).toLowerCase();
        // The expected ids come from one lowercased MD5 string of appid and deviceid joined by a
        // bar, split after 16 characters: the first part is the open id and the rest is the auto
        // id.
        assertEquals(ids.substring(0, 16), token.getOpenId());
        assertEquals(ids.substring(16), token.getAutoId());
        assertTrue(OpenSDK.getInstance().isActivate());

        // A second activate must succeed from stored state without another request, so the
        // recorded request count stays the same.
        int requests = server.requests().size();
        assertTrue(activate().value);
        assertEquals(requests, server.requests().size());
    }

    @Test
    public void wrongAppKeyReachesOnError() throws Exception {
        OpenSDK.getInstance().initSDK(TestSdk.app(TestSdk.APP_ID, "wrong-key"));
        TestSdk.Result<Boolean> result = activate();
        // The key mismatch reaches the callback's error with code FORBIDDEN, and the SDK stays
        // unactivated.
        assertEquals(ErrorCode.FORBIDDEN, result.error.getCode());
        assertFalse(OpenSDK.getInstance().isActivate());
    }

    @Test
    public void logoutRules() throws Exception {
        OpenSDK.getInstance().initSDK(TestSdk.app(TestSdk.APP_ID, TestSdk.APP_KEY));
        activate();
        AccessTokenManager manager = AccessTokenManager.getInstance();
        KaolaAccessToken kaola = manager.getKaolaAccessToken();
        kaola.setUserId("user-1");
        kaola.setToken("t-1");
        manager.setCurrentAccessToken(kaola);
        // Gives the report parameters a uid, so the check after logoutKaola can show that it is
        // cleared.
        ReportHelper.getInstance().initUid("user-1");
        TencentLoginResult login = new TencentLoginResult();
        login.setToken("qq-token");
        login.setOpenId("qq-open");
        // Login type 2 is set here; after logoutQQMusic the type reads back as -1.
        login.setLoginType(2);
        manager.setCurrentAccessToken(new QQMusicAccessToken().refreshToken(login));
        assertTrue(manager.getQQMusicAccessToken().isLogin());

        manager.logoutKaola();
        kaola = manager.getKaolaAccessToken();
        assertNull(kaola.getUserId());
        assertNull(kaola.getToken());
        // Logging out keeps the open and auto ids from activation and drops only the user id and
        // token.
        assertNotNull(kaola.getOpenId());
        assertNotNull(kaola.getAutoId());
        assertNull(ReportParameterManager.getInstance().getReportParameter().getUid());
        assertTrue(manager.getQQMusicAccessToken().isLogin());

        manager.logoutQQMusic();
        QQMusicAccessToken qq = manager.getQQMusicAccessToken();
        assertFalse(qq.isLogin());
        assertEquals(-1, qq.getLoginType());

        // a store made afresh reads back what the last one stored
        TestSdk.newProcess();
        // newProcess drops only in-memory singletons, so these checks read what the SDK stored:
        // still activated, no token, and the second account logged out.
        OpenSDK.getInstance().initSDK(TestSdk.app(TestSdk.APP_ID, TestSdk.APP_KEY));
        assertTrue(OpenSDK.getInstance().isActivate());
        assertNull(AccessTokenManager.getInstance().getKaolaAccessToken().getToken());
        assertFalse(AccessTokenManager.getInstance().getQQMusicAccessToken().isLogin());
    }
}
