/*
 * Declares the Dagger bindings for the QQ Music request parameters. It provides the token read
 * from AccessTokenManager, a fresh empty map, and four qualified maps that each fill that map with
 * one call's fields. Each map provider receives its own map through @EmptyParamsQualifier, writes
 * into it and returns the same object. provideEmptyParams therefore has to stay unscoped, or the
 * four maps would share their entries.
 */
package com.pelvolio.opensdk.di.providers;

import android.util.Log;

import com.pelvolio.opensdk.account.profile.QqMusicAccount;
import com.pelvolio.opensdk.account.token.AccessTokenManager;
import com.pelvolio.opensdk.account.token.QQMusicAccessToken;
import com.pelvolio.opensdk.di.scopes.AppScope;
import com.pelvolio.opensdk.di.qualifiers.QqMusicCommonParamsQualifier;
import com.pelvolio.opensdk.di.qualifiers.EmptyParamsQualifier;
import com.pelvolio.opensdk.di.qualifiers.AccessTokenQualifier;
import com.pelvolio.opensdk.di.qualifiers.QqSessionParamsQualifier;
import com.pelvolio.opensdk.di.qualifiers.WxRefreshParamsQualifier;
import com.pelvolio.opensdk.di.qualifiers.QqLoginParamsQualifier;
import com.pelvolio.opensdk.utils.DeviceUtil;
import com.pelvolio.base.util.MD5;

import dagger.Module;
import dagger.Provides;

import java.util.HashMap;
import java.util.Map;

/**
 * Builds the request parameter maps for QQ Music calls: common, session, QQ login and WeChat
 * refresh.
 */
@Module
public abstract class QQMusicModule {
    /**
     * Asks the manager on each injection and caches nothing. The result may be null, which only
     * provideCommonParams checks for.
     */
    @Provides
    @AccessTokenQualifier
    static QQMusicAccessToken provideQQMusicAccessToken(@AppScope AccessTokenManager accessTokenManager) {
        return accessTokenManager.getQQMusicAccessToken();
    }

    /**
     * Being unscoped, it yields a new map at each injection point, and the providers below change
     * the map they receive.
     */
    @Provides
    @EmptyParamsQualifier
    static Map<String, String> provideEmptyParams() {
        return new HashMap<>();
    }

    @Provides
    @QqMusicCommonParamsQualifier
    static Map<String, String> provideCommonParams(@AppScope QqMusicAccount qqMusicAccount,
                                                           @EmptyParamsQualifier Map<String, String> params,
                                                           @AccessTokenQualifier QQMusicAccessToken accessToken) {
        params.put("app_id", qqMusicAccount.getAppId());
        params.put("app_key", qqMusicAccount.getAppKey());
        params.put("sign", qqMusicAccount.computeSignature());
        params.put("device_id", qqMusicAccount.getDeviceId());
        params.put("client_ip", DeviceUtil.getClientIP());
        params.put("timestamp", QqMusicAccount.getServerTime());
        // The token may be null here, so login fields are written only when all three nested
        // checks pass.
        if (accessToken != null) {
            if (accessToken.isLogin()) {//已经登录
                int loginType = accessToken.getLoginType();
                if (loginType != -1) {//设置过登录类型
                    // login_type is always "5" when login fields are present, while
                    // user_login_type holds the token's own type; for example, type 3 gives
                    // user_login_type "3".
                    params.put("login_type", "5");
                    params.put("user_login_type", String.valueOf(loginType));
                    // Type 2 sends the union id as open_id and the openid as open_app_id. Type 3
                    // sends the music credentials, and other types add nothing more.
                    if (2 == loginType) {
                        params.put("open_id", accessToken.getUnionId());
                        params.put("open_app_id", accessToken.getOpenId());
                        params.put("access_token", accessToken.getToken());
                    } else if (3 == loginType) {
                        params.put("music_id", String.valueOf(accessToken.getMusicId()));
                        params.put("music_key", accessToken.getMusicKey());
                    }
                }
            }
        }

        // Logs key names only, at error level, on every injection.
        Log.e("QQMusicModule", "provideQQMusicCommonParam: " + params.keySet());

        // Unlike the factory version, this returns the map with no null check.
        return params;
    }

    /**
     * Session request with cmd 3. There is no null check on the token, so a null token throws
     * NullPointerException here.
     */
    @Provides
    @QqSessionParamsQualifier
    static Map<String, String> provideQqSessionParams(@AccessTokenQualifier QQMusicAccessToken accessToken,
                                                              @EmptyParamsQualifier Map<String, String> params) {
        params.put("cmd", "3");
        params.put("qq_access_token", accessToken.getToken());
        params.put("qq_openid", accessToken.getOpenId());
        return params;
    }

    @Provides
    @QqLoginParamsQualifier
    static Map<String, String> provideQqLoginParams(@AccessTokenQualifier QQMusicAccessToken accessToken,
                                                            @EmptyParamsQualifier Map<String, String> params) {
        params.put("cmd", "2");
        params.put("qq_access_token", accessToken.getToken());
        params.put("qq_openid", accessToken.getOpenId());
        params.put("qq_refresh_token", accessToken.getRefreshToken());
        // The secret is the MD5 of the openid plus a fixed salt, lowercased. A null openid becomes
        // the text "null" in the hashed input.
        params.put("secret", MD5.getMD5Str(accessToken.getOpenId() + "<QQ_CONNECT_LOGIN_SALT>").toLowerCase());
        return params;
    }

    /**
     * WeChat refresh: refresh_key "1", the stored music id and key, and the WeChat openid and
     * refresh token. A null token throws NullPointerException.
     */
    @Provides
    @WxRefreshParamsQualifier
    static Map<String, String> provideWxRefreshParams(@AccessTokenQualifier QQMusicAccessToken accessToken,
                                                            @EmptyParamsQualifier Map<String, String> params) {
        params.put("refresh_key", "1");
        params.put("music_id", String.valueOf(accessToken.getMusicId()));
        params.put("music_key", accessToken.getMusicKey());
        params.put("wx_openid", accessToken.getOpenId());
        params.put("wx_refresh_token", accessToken.getRefreshToken());
        // This secret hashes the music id, not the openid, with a different fixed salt. String
        // concatenation turns the id into text before the salt is appended.
        params.put("secret", MD5.getMD5Str(accessToken.getMusicId() + "<WX_LOGIN_SALT>").toLowerCase());

        return params;
    }
}
