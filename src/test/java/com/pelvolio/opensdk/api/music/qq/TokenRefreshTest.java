/*
 * Checks that a music call answered with expired credentials leads to one refresh request and one
 * retry with the refreshed values, and that those values are then stored as the current token.
 * Each test first sets the current token through login(); QQMusicRequest.getCommonParams() reads
 * that token. The tests then look up the requests the test server recorded, by their order. Login
 * type 3 is refreshed and retried with music_key, and login type 2 with access_token. One test
 * holds two expired answers together to show that they share a single refresh.
 */
package com.pelvolio.opensdk.api.music.qq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.pelvolio.opensdk.OpenSDK;
import com.pelvolio.opensdk.TestSdk;
import com.pelvolio.opensdk.account.token.AccessTokenManager;
import com.pelvolio.opensdk.account.token.QQMusicAccessToken;
import com.pelvolio.opensdk.api.BaseRequest;
import com.pelvolio.opensdk.api.music.qq.model.BaseMusicResult;
import com.pelvolio.opensdk.api.music.qq.model.TencentLoginResult;
import com.pelvolio.opensdk.http.core.HttpRequestHandler;
import com.pelvolio.stubs.server.StandInServer;

import dagger.Lazy;

import io.reactivex.Single;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.CyclicBarrier;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.Retrofit;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

@RunWith(RobolectricTestRunner.class)
public class TokenRefreshTest {
    /**
     * A new server is started in setUp and closed in tearDown; the assertions index into its
     * requests() list.
     */
    private StandInServer server;

    /** A caller's own QQ music service. */
    interface SongService {
        /**
         * The absolute URL overrides the Retrofit base URL, so the call reaches this host whatever
         * base the SDK is configured with.
         */
        @GET("http://open.music.qq.com/music/songs")
        Single<BaseMusicResult<Object>> songs(@QueryMap Map<String, String> params);
    }

    static final class SongRequest extends BaseRequest {
        /**
         * The query is built from getCommonParams() when the call is made, so it carries whatever
         * token is current. doHttpDeal takes ret out of the BaseMusicResult through getRet and
         * puts it into result. await() blocks until that happens, so value is the final ret after
         * any refresh and retry.
         */
        TestSdk.Result<Integer> songs() throws InterruptedException {
            TestSdk.Result<Integer> result = new TestSdk.Result<>();
            mRepositoryManager.doHttpDeal(mRepositoryManager.obtainRetrofitService(SongService.class)
                    .songs(new QQMusicRequest().getCommonParams()), BaseMusicResult::getRet, result);
            return result.await();
        }

        /** The SDK's own HTTP client, the one its requests go through. */
        @SuppressWarnings("unchecked")
        OkHttpClient client() throws Exception {
            // Reads HttpRequestHandler's private mRetrofit field by reflection, so
            // mRepositoryManager must be such a handler. The Lazy is forced and its call factory
            // is cast to OkHttpClient, which throws if the field is absent or the factory is not
            // an OkHttpClient.
            Field retrofit = HttpRequestHandler.class.getDeclaredField("mRetrofit");
            retrofit.setAccessible(true);
            return (OkHttpClient) ((Lazy<Retrofit>) retrofit.get(mRepositoryManager)).get().callFactory();
        }
    }

    @Before
    public void setUp() throws Exception {
        TestSdk.newProcess();
        server = StandInServer.start();
        OpenSDK.getInstance().initSDK(TestSdk.app(TestSdk.APP_ID, TestSdk.APP_KEY));
    }

    @After
    public void tearDown() throws Exception {
        server.close();
    }

    /**
     * The fixed music id 5, union id union-1 and refresh token refresh-1 set here are the values
     * the tests later expect as music_id, open_id and wx_refresh_token.
     */
    private static void login(int type, String openId, String token, String musicKey) {
        TencentLoginResult login = new TencentLoginResult();
        login.setLoginType(type);
        login.setOpenId(openId);
        login.setToken(token);
        login.setMusicKey(musicKey);
        login.setMusicId(5);
        login.setUnionId("union-1");
        login.setRefreshToken("refresh-1");
        AccessTokenManager.getInstance().setCurrentAccessToken(new QQMusicAccessToken().refreshToken(login));
    }

    private HttpUrl request(int index) {
        return StandInServer.url(server.requests().get(index));
    }

    @Test
    public void expiredWeChatKeyIsRefreshedAndRetriedEachTime() throws Exception {
        server.issueMusicCredentials("wx-open");
        login(3, "wx-open", "old-token", "old-key");
        assertEquals(0, (int) new SongRequest().songs().value);

        // Three requests: the call with old-key, the refresh, and the retry.
        assertEquals(3, server.requests().size());
        assertEquals("old-key", request(0).queryParameter("music_key"));
        assertEquals("1", request(1).queryParameter("refresh_key"));
        assertEquals("wx-open", request(1).queryParameter("wx_openid"));
        QQMusicAccessToken stored = AccessTokenManager.getInstance().getQQMusicAccessToken();
        assertEquals(3, stored.getLoginType());
        assertFalse("old-key".equals(stored.getMusicKey()));
        assertEquals(stored.getMusicKey(), request(2).queryParameter("music_key"));
        // The retry replaces music_key instead of adding a second value.
        assertEquals(1, request(2).queryParameterValues("music_key").size());

        // the refresh answer carried no refresh token, so a second expiry still refreshes
        server.issueMusicCredentials("wx-open");
        assertEquals(0, (int) new SongRequest().songs().value);
        // Three more requests, at indexes 3 to 5: the call, a second refresh and its retry.
        assertEquals(6, server.requests().size());
        assertEquals("refresh-1", request(4).queryParameter("wx_refresh_token"));
        assertEquals(AccessTokenManager.getInstance().getQQMusicAccessToken().getMusicKey(),
                request(5).queryParameter("music_key"));
    }

    @Test
    public void expiredQQTokenIsRefreshedAndRetriedOnce() throws Exception {
        server.issueMusicCredentials("qq-open");
        // Login type 2 with no music key, so the refresh goes out with cmd=2 and qq_openid instead
        // of refresh_key and wx_openid.
        login(2, "qq-open", "old-token", null);
        assertEquals(0, (int) new SongRequest().songs().value);

        assertEquals(3, server.requests().size());
        assertEquals("2", request(1).queryParameter("cmd"));
        assertEquals("qq-open", request(1).queryParameter("qq_openid"));
        QQMusicAccessToken stored = AccessTokenManager.getInstance().getQQMusicAccessToken();
        assertEquals(2, stored.getLoginType());
        assertFalse("old-token".equals(stored.getToken()));
        // The retry carries the refreshed access token, while open_id still comes from the union
        // id set in login().
        assertEquals(stored.getToken(), request(2).queryParameter("access_token"));
        assertEquals("union-1", request(2).queryParameter("open_id"));
    }

    @Test
    public void concurrentExpiriesRefreshOnceAndBothRetry() throws Exception {
        server.issueMusicCredentials("wx-open");
        login(3, "wx-open", "old-token", "old-key");
        // each call's expired answer is held until the other call has one too
        CyclicBarrier bothExpired = new CyclicBarrier(2);
        // newBuilder() copies the SDK client with its own setup, and this interceptor is added to
        // the copy. Only answers to requests that still carry old-key wait at the barrier, so each
        // retry with the new key passes straight through.
        OkHttpClient client = new SongRequest().client().newBuilder().addInterceptor(chain -> {
            okhttp3.Response response = chain.proceed(chain.request());
            if ("old-key".equals(chain.request().url().queryParameter("music_key"))) {
                try {
                    // If the other call does not reach the barrier within 10 seconds, the wait
                    // fails and is rethrown as an IOException, which fails this call.
                    bothExpired.await(10, TimeUnit.SECONDS);
                } catch (Exception e) {
                    throw new IOException(e);
                }
            }
            return response;
        }).build();
        HttpUrl.Builder url = HttpUrl.get("http://open.music.qq.com/music/songs").newBuilder();
        new QQMusicRequest().getCommonParams().forEach(url::addQueryParameter);
        Request request = new Request.Builder().url(url.build()).build();
        // This call goes straight through the client and not through doHttpDeal, so reading
        // {"ret":0} shows that the refresh and the retry happen inside the client.
        Callable<String> call = () -> client.newCall(request).execute().body().string();
        ExecutorService pool = Executors.newFixedThreadPool(2);
        for (Future<String> answer : pool.invokeAll(Arrays.asList(call, call))) {
            assertEquals("{\"ret\":0}", answer.get());
        }
        pool.shutdown();
        // Only one request under /auth/ reached the server, so the two expiries shared one
        // refresh.
        assertEquals(1, server.requests().stream()
                .filter(r -> StandInServer.url(r).encodedPath().startsWith("/auth/")).count());
    }

    @Test
    public void failedRefreshLeavesTheTokenAndRetriesOnce() throws Exception {
        // a refresh the server refuses with an expired code is not itself refreshed
        login(3, "unknown-open", "old-token", "old-key");
        // No credentials were issued for unknown-open, so the refresh fails, and songs() returns
        // the retry's ret, 10300, not 0.
        assertEquals(10300, (int) new SongRequest().songs().value);
        assertEquals(3, server.requests().size());
        // The retry after the failed refresh goes out once and still carries old-key.
        assertEquals("old-key", request(2).queryParameter("music_key"));
        assertEquals("old-key", AccessTokenManager.getInstance().getQQMusicAccessToken().getMusicKey());
    }

    @Test
    public void currentCredentialsPassUntouched() throws Exception {
        // Returns the issued pair, token first and music key second, which login() stores as
        // current.
        String[] credentials = server.issueMusicCredentials("wx-open");
        login(3, "wx-open", credentials[0], credentials[1]);
        assertEquals(0, (int) new SongRequest().songs().value);
        // Only one request: current credentials draw no refresh.
        assertEquals(1, server.requests().size());
    }

    @Test
    public void commonParametersCarryTheLoginFieldsByType() {
        // Before any login, the parameters carry app id, app key, sign and device id, but no login
        // fields.
        Map<String, String> params = new QQMusicRequest().getCommonParams();
        assertEquals("1001", params.get("app_id"));
        assertEquals("qq-key", params.get("app_key"));
        assertNotNull(params.get("sign"));
        assertNotNull(params.get("device_id"));
        assertNull(params.get("login_type"));

        login(2, "qq-open", "token-2", "key-2");
        params = new QQMusicRequest().getCommonParams();
        // For login type 2: login_type 5 and user_login_type 2; open_id comes from the union id
        // and open_app_id from the open id; the token goes out as access_token and music_key is
        // absent.
        assertEquals("5", params.get("login_type"));
        assertEquals("2", params.get("user_login_type"));
        assertEquals("union-1", params.get("open_id"));
        assertEquals("qq-open", params.get("open_app_id"));
        assertEquals("token-2", params.get("access_token"));
        assertNull(params.get("music_key"));

        login(3, "wx-open", "token-3", "key-3");
        params = new QQMusicRequest().getCommonParams();
        // For login type 3, music id and music key go out instead, and access_token is left out.
        assertEquals("3", params.get("user_login_type"));
        assertEquals("5", params.get("music_id"));
        assertEquals("key-3", params.get("music_key"));
        assertNull(params.get("access_token"));
    }
}
