/*
 * Keeps the current QQ Music token in memory and persists it as one Gson JSON entry in a private
 * SharedPreferences file named from the package name. Unlike the Kaola store, both logout and
 * clear drop the cache and remove the entry. After either, getToken returns null until setToken or
 * a successful loadToken supplies a token again.
 */
package com.pelvolio.opensdk.account.token;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.pelvolio.opensdk.di.json.GsonQualifier;

import dagger.Lazy;

import javax.inject.Inject;

public final class QQMusicAccessTokenStore implements AccessTokenStore<QQMusicAccessToken> {
    private static final String PREFS_NAME_SUFFIX = "sdk.QQMusicAccessToken.SharedPreferences";
    private static final String KEY_TOKEN = "com.pelvolio.open.sdk.QQMusicAccessToken";


    private final SharedPreferences prefs;
    @Inject
    QQMusicAccessToken cachedToken;
    @Inject
    @GsonQualifier
    Lazy<Gson> gsonLazy;

    @Inject
    public QQMusicAccessTokenStore(Application application) {
        prefs = application.getSharedPreferences(application.getPackageName() + PREFS_NAME_SUFFIX, Context.MODE_PRIVATE);
    }

    @Override
    public boolean isSupported(IAccessToken accessToken) {
        return accessToken instanceof QQMusicAccessToken;
    }

    private QQMusicAccessToken getCachedToken() {
        return cachedToken;
    }

    /**
     * A null token triggers logout, which sets the cache to null and removes the entry. The JSON
     * is written without checking whether it is empty.
     */
    private void saveToken(QQMusicAccessToken token) {
        if (token != null) {
            cachedToken = token;
            String json = gsonLazy.get().toJson(token);
            prefs.edit().putString(KEY_TOKEN, json).apply();
        } else {
            logout();
        }
    }

    /**
     * 恢复token，实现兼容逻辑
     */
    private QQMusicAccessToken restoreToken() {
        // When no entry exists or it parses to null, the current cache is returned unchanged. That
        // is the injected token on first load, or null after logout or clear.
        if (prefs.contains(KEY_TOKEN)) {
            String json = prefs.getString(KEY_TOKEN, "");
            QQMusicAccessToken fromJson;
            if ((fromJson = gsonLazy.get().fromJson(json, QQMusicAccessToken.class)) != null) {
                cachedToken = fromJson;
            }
        }
        return cachedToken;
    }

    @Override
    public void clear() {
        cachedToken = null;
        prefs.edit().remove(KEY_TOKEN)
                .apply();
    }

    @Override
    public void logout() {
        // Because the cache becomes null, AccessTokenManager.getQQMusicAccessToken then returns a
        // new empty token instead.
        cachedToken = null;
        prefs.edit().remove(KEY_TOKEN).apply();
    }

    @Override
    public QQMusicAccessToken loadToken() {
        return restoreToken();
    }

    @Override
    public void setToken(QQMusicAccessToken token) {
        saveToken(token);
    }

    @Override
    public QQMusicAccessToken getToken() {
        return getCachedToken();
    }
}
