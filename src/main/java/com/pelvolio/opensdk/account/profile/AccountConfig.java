/*
 * Collects the host app's identity into the shared AppProfile: the package name and version, the
 * AppId, AppKey and channel from manifest meta-data, a device udid, the SDK version and a
 * six-digit random code. Dagger fills the application and appProfile fields, and initialize must
 * run before the getters return meaningful values. readPackageInfo has to come before
 * loadMetaData, because the meta-data lookup and the optional channel suffix both use the
 * packageName field it sets. An unknown package or a missing AppId or AppKey stops initialization
 * with a RuntimeException.
 */
package com.pelvolio.opensdk.account.profile;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.pelvolio.opensdk.BuildConfig;
import com.pelvolio.opensdk.di.scopes.AppScope;
import com.pelvolio.opensdk.utils.DeviceUtil;

import java.util.Random;

import javax.inject.Inject;

/**
 * 账号配置类
 */
@AppScope
public final class AccountConfig {
    /**
     * These keys are read from the application's meta-data in AndroidManifest.xml. Suffix is read
     * as a boolean and the other three as strings.
     */
    private static final String CHANNEL_META_KEY = "com.pelvolio.open.sdk.Channel";
    private static final String APP_ID_META_KEY = "com.pelvolio.open.sdk.AppId";
    private static final String APP_KEY_META_KEY = "com.pelvolio.open.sdk.AppKey";
    private static final String SUFFIX_META_KEY = "com.pelvolio.open.sdk.Suffix";

    @Inject
    @AppScope
    Application application;
    @Inject
    AppProfile appProfile;
    /**
     * readPackageInfo sets this field, and it stays null until then, so loadMetaData relies on
     * that call coming first.
     */
    private String packageName;

    @Inject
    public AccountConfig() {
    }

    /**
     * 初始化
     */
    public final void initialize() {
        readPackageInfo();
        loadMetaData();
        appProfile.setUdid(DeviceUtil.getUdid(application));
        appProfile.setSdkVersion(BuildConfig.VERSION_NAME);
        // Each call to initialize replaces the stored random code with a new one.
        generateCode();
    }

    /**
     * 获取随机6位数字
     */
    private void generateCode() {
        // Produces exactly six characters, each one a digit from 0 to 9; for example "305819".
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 6; i++) {
            sb.append(new Random().nextInt(10));
        }
        appProfile.setRandomCode(sb.toString());
    }

    /**
     * 读取包的信息
     */
    private void readPackageInfo() {
        packageName = application.getPackageName();
        // The profile starts with the plain package name. loadMetaData may later replace it with a
        // channel-suffixed name.
        appProfile.setPackageName(packageName);
        PackageManager pm = application.getPackageManager();
        try {
            // Only versionName is read from the result.
            PackageInfo pi = pm.getPackageInfo(packageName, PackageManager.GET_CONFIGURATIONS);
            appProfile.setVersionName(pi.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // Failing here aborts initialize before any meta-data is read.
            throw new RuntimeException(e);
        }
    }

    /**
     * 加载metadata
     */
    private void loadMetaData() {
        // When both AppId and AppKey are already in the profile, the manifest is not read at all,
        // so the channel and the suffix are left as they were.
        if (!TextUtils.isEmpty(appProfile.getAppId())
                && !TextUtils.isEmpty(appProfile.getAppKey())) {
            return;
        }

        try {
            ApplicationInfo ai = application.getPackageManager()
                    .getApplicationInfo(packageName, PackageManager.GET_META_DATA);
            Bundle metaData = ai.metaData;
            String appId = metaData.getString(APP_ID_META_KEY);
            String appKey = metaData.getString(APP_KEY_META_KEY);
            String channel = metaData.getString(CHANNEL_META_KEY);
            // A missing Suffix key reads as false, so no suffix is added.
            boolean suffix = metaData.getBoolean(SUFFIX_META_KEY);
            // Only AppId and AppKey are required here. A missing Channel is stored as null.
            if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(appKey)) {
                throw new RuntimeException("必须在AndroidManifest.xml中设置AppId、AppKey、Channel");
            }
            applyAppId(appId);
            applyAppKey(appKey);
            applyChannel(channel);
            // For example, package "com.example.app" with channel "store" and Suffix true gives
            // the profile package name "com.example.app.store". Only the profile's copy changes;
            // the packageName field keeps the plain value.
            if (suffix && !TextUtils.isEmpty(channel)) {
                appProfile.setPackageName(packageName + "." + channel);
            }
        } catch (PackageManager.NameNotFoundException | NullPointerException e) {
            // The NullPointerException case covers an app whose manifest has no meta-data block,
            // where metaData is null. It gets the same message as missing keys.
            e.printStackTrace();
            throw new RuntimeException("必须在AndroidManifest.xml中设置AppId、AppKey、Channel");
        }
    }

    public final AppProfile getAppProfile() {
        return appProfile;
    }

    private void applyAppId(String appId) {
        appProfile.setAppId(appId);
    }

    private void applyAppKey(String appKey) {
        appProfile.setAppKey(appKey);
    }

    private void applyChannel(String channel) {
        appProfile.setChannel(channel);
    }

    /**
     * 设置经度
     *
     * @param longitude 经度值
     */
    public final void setLongitude(String longitude) {
        appProfile.setLongitude(longitude);
    }

    /**
     * 设置纬度
     *
     * @param latitude 纬度值
     */
    public final void setLatitude(String latitude) {
        appProfile.setLatitude(latitude);
    }

    /**
     * These getters read straight from the shared profile, so they return null before initialize
     * runs, unless the profile was filled elsewhere.
     */
    public final String getAppId() {
        return appProfile.getAppId();
    }

    public final String getAppKey() {
        return appProfile.getAppKey();
    }

    public final String getChannel() {
        return appProfile.getChannel();
    }
}
