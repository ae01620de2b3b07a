/*
 * Loads the music service AppId and AppKey from manifest meta-data into a MusicProfile, and signs
 * with an MD5 of those credentials plus the server time in seconds. Dagger sets the application
 * and musicProfile fields. loadCredentials should run before computeSignature or the getters,
 * which otherwise see null credentials. The device id and client IP come from DeviceUtil.
 */
package com.pelvolio.opensdk.account.profile;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.pelvolio.opensdk.di.scopes.AppScope;
import com.pelvolio.opensdk.utils.DateUtil;
import com.pelvolio.opensdk.utils.DeviceUtil;
import com.pelvolio.base.util.MD5;

import javax.inject.Inject;

@AppScope
public final class QqMusicAccount {
    private static final String QQ_APP_ID_META_KEY = "com.pelvolio.open.sdk.qqmusic.AppId";
    private static final String QQ_APP_KEY_META_KEY = "com.pelvolio.open.sdk.qqmusic.AppKey";
    @Inject
    Application application;
    @Inject
    MusicProfile musicProfile;

    @Inject
    public QqMusicAccount() {
    }

    private static String getClientIp() {
        return DeviceUtil.getClientIP();
    }

    public final String getDeviceId() {
        return DeviceUtil.getDeviceId(application);
    }

    public static String getServerTime() {
        // DateUtil.getServerTime is divided by 1000, so it is taken as milliseconds and truncated
        // to whole seconds. For example, 5999 becomes "5".
        return String.valueOf(DateUtil.getServerTime() / 1000L);
    }

    public final void loadCredentials() {
        // Returns early once both values are present, so later calls do not read the manifest
        // again.
        if (!TextUtils.isEmpty(musicProfile.getAppId())
                && !TextUtils.isEmpty(musicProfile.getAppKey())) {
            return;
        }

        try {
            ApplicationInfo ai = application.getPackageManager()
                    .getApplicationInfo(application.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = ai.metaData;
            // The AppId is read as an int, so a missing key gives 0 and the app id becomes "0"
            // with no error.
            String appId = String.valueOf(metaData.getInt(QQ_APP_ID_META_KEY));
            // Unlike the AppId, a missing AppKey is not checked; it is stored as null.
            String appKey = metaData.getString(QQ_APP_KEY_META_KEY);

            applyAppId(appId);
            applyAppKey(appKey);

        } catch (PackageManager.NameNotFoundException | NullPointerException e) {
            // A manifest with no meta-data block gives a null metaData and lands here through
            // NullPointerException, as does an unknown package.
            e.printStackTrace();
            throw new RuntimeException("必须在AndroidManifest.xml中设置AppId、AppKey");
        }
    }

    private void applyAppId(String appId) {
        musicProfile.setAppId(appId);
    }

    private void applyAppKey(String appKey) {
        musicProfile.setAppKey(appKey);
    }

    public final String getAppId() {
        return musicProfile.getAppId();
    }

    public final String getAppKey() {
        return musicProfile.getAppKey();
    }

    /**
     * 用应用信息和服务器时间计算MD5签名
     */
    public final String computeSignature() {
        // getServerTime changes every second, so the same app id and key give a different
        // signature in different seconds. Null credentials become the text "null" in the signed string.
        String signSource = "SIGN_PREFIX_PLACEHOLDER_" + musicProfile.getAppId() + "_" +
                musicProfile.getAppKey() + "_SIGN_SALT_PLACEHOLDER_" + getServerTime();
        return MD5.getMD5Str(signSource);
    }
}
