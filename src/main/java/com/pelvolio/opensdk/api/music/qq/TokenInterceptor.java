/*
 * Sends each request, and for calls to the music API host whose JSON reply carries one of a fixed
 * set of "ret" codes, refreshes the stored access token and resends the request with fresh common
 * query parameters. isTokenExpires reads the body without consuming it, refreshToken stores a new
 * token through the token manager, and mMusicRequest supplies the retry parameters. A refresh
 * counter checked under the instance lock lets concurrent expired calls share one refresh.
 */
package com.pelvolio.opensdk.api.music.qq;

import android.support.annotation.NonNull;

import com.pelvolio.opensdk.account.token.AccessTokenManager;
import com.pelvolio.opensdk.account.token.QQMusicAccessToken;
import com.pelvolio.opensdk.api.music.qq.model.TencentLoginResult;
import com.pelvolio.opensdk.di.scopes.AppScope;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.Util;

import okio.Buffer;
import okio.BufferedSource;

import org.json.JSONObject;

/**
 * 网络请求拦截器，QQ音乐摘你参数，但是凭证过期后，需要拦截器里刷新令牌之后，再从新请求一次 <p><p><p>
 */
public final class TokenInterceptor implements Interceptor {

    /**
     * Set after construction through this package-visible field by
     * TokenInterceptorMembersInjector, so it is null until injection has run.
     */
    @Inject
    @AppScope
    AccessTokenManager mTokenManager;

    /**
     * Null until the first refresh; each refresh replaces it, and its common parameters are read
     * under the instance lock.
     */
    private QQMusicRequest mMusicRequest;

    /**
     * Refreshes done so far. A call that finds it changed since it was sent retries with the new
     * token instead of refreshing again.
     */
    private volatile int mRefreshCount;

    @Inject
    public TokenInterceptor() {
    }

    /**
     * 请求方法
     *
     * @param chain 拦截器链
     * @return 请求后的返回结果
     * @throws IOException IO 异常
     */
    @Override
    public final Response intercept(@NonNull Chain chain) throws IOException {
        Request request = chain.request();
        // Taken before the request goes out, so a refresh that another thread finishes while this
        // one is in flight shows up as a changed count.
        int refreshCount = mRefreshCount;
        Response response = chain.proceed(request);
        final String url = request.url().toString();
        // Other hosts and the refresh endpoints themselves pass straight through, so a refresh
        // call never starts another refresh.
        if (!url.startsWith("http://open.music.qq.com") || url.contains("refresh_key") ||
                url.contains("qq_refresh_token")) {
            return response;
        }
        if (isTokenExpires(response)) {
            Map<String, String> commonParams;
            // Concurrent expiries refresh one at a time, and each reads the parameters under the
            // same lock.
            synchronized (this) {
                //需要刷新凭证
                if (refreshCount == mRefreshCount) {
                    refreshToken();
                    mRefreshCount++;
                }
                commonParams = mMusicRequest.getCommonParams();
            }

            //重新拼成URL
            HttpUrl.Builder httpUrlBuilder = request.url().newBuilder();
            if (commonParams != null && !commonParams.isEmpty()) {
                for (String key : commonParams.keySet()) {
                    // Removing first replaces every existing value of the key instead of adding a
                    // second value beside the stale one.
                    httpUrlBuilder.removeAllQueryParameters(key);
                    httpUrlBuilder.addQueryParameter(key, commonParams.get(key));
                }
            }

            //关闭上一个请求的response
            response.body().close();

            // The retried response is returned unchecked, so each call is resent at most once.
            return chain.proceed(request.newBuilder().url(httpUrlBuilder.build()).build());
        } else { //令牌未过期，返回当前请求的Response
            return response;
        }
    }

    /**
     * 所用的凭证过期
     */
    private void refreshToken() {
        mMusicRequest = new QQMusicRequest();
        QQMusicAccessToken currentAccessToken = mTokenManager.getQQMusicAccessToken();
        TencentLoginResult loginResult = null;
        int loginType = currentAccessToken.getLoginType();
        // Login types other than 2 and 3 leave loginResult null, so the stored token stays
        // unchanged.
        switch (loginType) {
            case 2: //发送刷新QQ音乐凭证请求
                loginResult = mMusicRequest.refreshQQTokenForLogin();
                break;
            case 3://发送刷新微信音乐凭证请求
                loginResult = mMusicRequest.refreshWeChatTokenForLogin();
                break;
        }
        if (loginResult != null) {
            loginResult.setLoginType(loginType);
            currentAccessToken = currentAccessToken.refreshToken(loginResult);
            mTokenManager.setCurrentAccessToken(currentAccessToken);
        }
    }

    /**
     * 判断是否是令牌过期
     *
     * @param response 请求返回的结果
     * @return true或者false
     */
    private boolean isTokenExpires(Response response) {
        ResponseBody body = response.newBuilder().build().body();

        try {
            BufferedSource source = body.source();
            // Buffers the whole body; reading a clone of the buffer leaves the original bytes in
            // place for the caller.
            source.request(Long.MAX_VALUE);
            Buffer buffer = source.buffer().clone();

            Charset charset = charset(body);
            JSONObject result = new JSONObject(buffer.readString(charset));
            // Only these five ret codes count as an expired token; every other value falls through
            // to false.
            switch (result.getInt("ret")) {
                case 10300:
                    return true;
                case 10500:
                    return true;
                case 10600:
                    return true;
                case 11104:
                    return true;
                case 10203:
                    return true;

            }
        } catch (Exception e) {
            // Non-JSON bodies, a missing "ret" key or read errors all end here and are treated as
            // not expired.
            e.printStackTrace();
        }

        return false;
    }

    /**
     * 返回数据字符集
     *
     * @param body 请求返回结果的BODY
     * @return 字符集
     */
    private Charset charset(ResponseBody body) {
        MediaType contentType = body.contentType();
        if (contentType != null) {
            // Uses the charset named in the content type, falling back to UTF-8 when the type
            // names none.
            return contentType.charset(Util.UTF_8);
        } else {
            return Util.UTF_8;
        }
    }

    /**
     * 判断类型是否为文本
     *
     * @param mediaType mediaType
     * @return true or false
     */
    private boolean isText(MediaType mediaType) {
        if (mediaType.type() != null && mediaType.type().equals("text")) {
            return true;
        }
        if (mediaType.subtype() != null) {
            if (mediaType.subtype().equals("json") ||
                    mediaType.subtype().equals("xml") ||
                    mediaType.subtype().equals("html") ||
                    mediaType.subtype().equals("webviewhtml")
                    ) {
                return true;
            }
        }
        return false;
    }
}
