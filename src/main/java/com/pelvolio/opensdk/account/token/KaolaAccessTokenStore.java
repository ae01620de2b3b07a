/*
 * Keeps the current Kaola token in memory and mirrors it into a private SharedPreferences file
 * named from the package name plus a fixed suffix. Writes store the whole token as Gson JSON under
 * one key. Reads prefer that JSON and otherwise rebuild the token from four separate field keys.
 * All preference edits use apply, so they complete asynchronously. The cache starts as the
 * injected empty token and becomes null only through clear.
 */
package com.pelvolio.opensdk.account.token;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.pelvolio.opensdk.di.json.GsonQualifier;

import dagger.Lazy;

import javax.inject.Inject;

public final class KaolaAccessTokenStore implements AccessTokenStore<KaolaAccessToken> {
    private static final String PREFS_NAME_SUFFIX = "sdk.KaolaAccessToken.SharedPreferences";
    private static final String KEY_TOKEN_JSON = "com.pelvolio.open.sdk.KaolaAccessToken";

    /**
     * restoreToken reads these per-field keys when the JSON key is absent or parses to null. The
     * suffixes keep them distinct from the JSON key itself.
     */
    private static final String KEY_OPEN_ID = KEY_TOKEN_JSON + ".OpenId";
    private static final String KEY_AUTO_ID = KEY_TOKEN_JSON + ".AutoId";
    private static final String KEY_USER_ID = KEY_TOKEN_JSON + ".UserId";
    private static final String KEY_TOKEN_VALUE = KEY_TOKEN_JSON + ".Token";


    private final SharedPreferences prefs;

    @Inject
    KaolaAccessToken cachedToken;
    @Inject
    @GsonQualifier
    Lazy<Gson> gsonLazy;

    @Inject
    public KaolaAccessTokenStore(Application application) {
        prefs = application.getSharedPreferences(application.getPackageName() + PREFS_NAME_SUFFIX, Context.MODE_PRIVATE);
    }

    @Override
    public final boolean isSupported(IAccessToken accessToken) {
        return accessToken instanceof KaolaAccessToken;
    }

    private KaolaAccessToken getCachedToken() {
        return cachedToken;
    }

    /**
     * A null token is treated as a logout rather than stored, so setToken(null) keeps the cached
     * object but empties its token and userId. The JSON is written only when it is non-empty.
     */
    private void saveToken(KaolaAccessToken token) {
        if (token != null) {
            this.cachedToken = token;
            String json = gsonLazy.get().toJson(token);
            if (!TextUtils.isEmpty(json)) {
                prefs.edit().putString(KEY_TOKEN_JSON, json).apply();
            }
        } else {
            // Cannot loop, because logout only calls saveToken with a non-null cached object.
            logout();
        }
    }

    private void putPref(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    private void saveOpenId(String openId) {
        cachedToken.setOpenId(openId);
        putPref(KEY_OPEN_ID, openId);
    }

    private void saveAutoId(String autoId) {
        cachedToken.setAutoId(autoId);
        putPref(KEY_AUTO_ID, autoId);
    }

    private void saveUserId(String userId) {
        cachedToken.setUserId(userId);
        putPref(KEY_USER_ID, userId);
    }

    private void saveTokenValue(String token) {
        cachedToken.setToken(token);
        putPref(KEY_TOKEN_VALUE, token);
    }

    /**
     * 恢复token，实现兼容逻辑
     */
    private KaolaAccessToken restoreToken() {
        if (prefs.contains(KEY_TOKEN_JSON)) {
            String json = prefs.getString(KEY_TOKEN_JSON, "");
            KaolaAccessToken fromJson;
            // A non-null JSON result replaces the cache object entirely, so references handed out
            // earlier by getToken no longer track the store.
            if ((fromJson = gsonLazy.get().fromJson(json, KaolaAccessToken.class)) != null) {
                cachedToken = fromJson;
                return cachedToken;
            }
        }
        // Missing keys come back as "". For example, a file holding only an open id yields a token
        // whose userId and token are "", which isLogin reports as logged out.
        String openId = prefs.getString(KEY_OPEN_ID, "");
        String autoId = prefs.getString(KEY_AUTO_ID, "");
        String userId = prefs.getString(KEY_USER_ID, "");
        String token = prefs.getString(KEY_TOKEN_VALUE, "");
        // After clear() the cache is null, so the fields then go into a new token.
        if (cachedToken == null) {
            cachedToken = new KaolaAccessToken();
        }
        cachedToken.setOpenId(openId);
        cachedToken.setAutoId(autoId);
        cachedToken.setUserId(userId);
        cachedToken.setToken(token);
        return cachedToken;
    }

    @Override
    public final void clear() {
        // After clear, getToken returns null until setToken or loadToken is called again.
        cachedToken = null;
        // Removes the JSON and every per-field key in one apply, so a later loadToken builds a new
        // token from empty defaults.
        prefs.edit().remove(KEY_TOKEN_JSON)
                .remove(KEY_OPEN_ID)
                .remove(KEY_AUTO_ID)
                .remove(KEY_USER_ID)
                .remove(KEY_TOKEN_VALUE)
                .apply();
    }

    @Override
    public final void logout() {
        // Drops the per-field user and token keys, then empties the cached token and rewrites its
        // JSON. Both read paths of restoreToken then agree that the user is logged out, while
        // openId and autoId survive.
        prefs.edit().remove(KEY_USER_ID)
                .remove(KEY_TOKEN_VALUE)
                .apply();
        // After clear the cache is null, so logout then only edits the preferences and does not
        // reset the report uid.
        KaolaAccessToken kaolaAccessToken = getCachedToken();
        if (kaolaAccessToken != null) {
            kaolaAccessToken.logout();
            saveToken(kaolaAccessToken);
        }
    }

    @Override
    public final KaolaAccessToken loadToken() {
        return restoreToken();
    }

    @Override
    public final void setToken(KaolaAccessToken token) {
        saveToken(token);
    }

    @Override
    public final KaolaAccessToken getToken() {
        return getCachedToken();
    }

}
