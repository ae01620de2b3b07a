package com.pelvolio.opensdk.account.profile;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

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
     * Keys read from the application's manifest meta-data in loadMetaData.
     */
    private static final String CHANNEL_META_KEY = "com.pelvolio.open.sdk.Channel";
    private static final String APP_ID_META_KEY = "com.pelvolio.open.sdk.AppId";
    private static final String APP_KEY_META_KEY = "com.pelvolio.open.sdk.AppKey";
    private static final String SUFFIX_META_KEY = "com.pelvolio.open.sdk.Suffix";

    @Inject
    @AppScope
    Application application;
    @Inject
    AppProfile userProfile;
    private String packageName;

    @Inject
    public AccountConfig() {
    }

    /**
     * 初始化
     */
    public final void initialize() {
        // Order matters: loadMetaData reads packageName, which readPackageInfo sets first.
        readPackageInfo();
        loadMetaData();
        userProfile.setUdid(DeviceUtil.getUdid(application));
        userProfile.setSdkVersion("1.4.0");
        // Runs on every initialize, so the random code is replaced each time.
        generateCode();
    }

    /**
     * 获取随机6位数字
     */
    private void generateCode() {
        // Produces exactly six characters, each one a digit from 0 to 9; for example "305819".
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 6; i++) {
            Random random = new Random();
            int vcode = random.nextInt(10);
            sb.append(vcode);
        }
        userProfile.setRandomCode(sb.toString());
    }

    /**
     * 读取包的信息
     */
    private void readPackageInfo() {
        packageName = application.getPackageName();
        userProfile.setPackageName(packageName);
        PackageManager pm = application.getPackageManager();
        try {
            // Flag 16384 is passed unchanged to getPackageInfo; only versionName is read from the
            // result.
            PackageInfo pi = pm.getPackageInfo(packageName, 16384);
            String versionName = pi.versionName;
            userProfile.setVersionName(versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // The app cannot fail to find its own package in normal use, so the failure is
            // rethrown unchecked and initialize stops.
            throw new RuntimeException(e);
        }
    }

    /**
     * 加载metadata
     */
    private void loadMetaData() {
        // If AppId and AppKey are already set on the profile, the manifest is not read at all.
        if (!TextUtils.isEmpty(userProfile.getAppId())
                && !TextUtils.isEmpty(userProfile.getAppKey())) {
            return;
        }

        try {
            ApplicationInfo ai = application.getPackageManager()
                    .getApplicationInfo(packageName, PackageManager.GET_META_DATA);
            Bundle metaData = ai.metaData;
            // metaData is null when the manifest has no meta-data entries; the
            // NullPointerException is caught below and turned into the same error.
            String appId = metaData.getString(APP_ID_META_KEY);
            String appKey = metaData.getString(APP_KEY_META_KEY);
            String channel = metaData.getString(CHANNEL_META_KEY);
            boolean suffix = metaData.getBoolean(SUFFIX_META_KEY);
            // Channel may be missing; only AppId and AppKey are required.
            if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(appKey)) {
                throw new RuntimeException("必须在AndroidManifest.xml中设置AppId、AppKey、Channel");
            }
            applyAppId(appId);
            applyAppKey(appKey);
            applyChannel(channel);
            // The suffix flag changes the reported package name; with channel "abc" and package
            // "x.y" the result is "x.y.abc".
            if (suffix && !TextUtils.isEmpty(channel)) {
                userProfile.setPackageName(packageName + "." + channel);
            }
        } catch (PackageManager.NameNotFoundException | NullPointerException e) {
            e.printStackTrace();
            throw new RuntimeException("必须在AndroidManifest.xml中设置AppId、AppKey、Channel");
        }
    }

    public final AppProfile getUserProfile() {
        return userProfile;
    }

    private void applyAppId(String appId) {
        userProfile.setAppId(appId);
    }

    private void applyAppKey(String appKey) {
        userProfile.setAppKey(appKey);
    }

    private void applyChannel(String channel) {
        userProfile.setChannel(channel);
    }

    /**
     * 设置用户访问令牌
     *
     * @param userToken 用户访问令牌
     */
    public final void setUserToken(String userToken) {
        userProfile.setUserToken(userToken);
    }

    /**
     * 设置用户密钥
     *
     * @param userSecret 用户密钥
     */
    public final void setUserSecret(String userSecret) {
        userProfile.setUserSecret(userSecret);
    }

    public final String getAppId() {
        return userProfile.getAppId();
    }

    public final String getAppKey() {
        return userProfile.getAppKey();
    }

    public final String getChannel() {
        return userProfile.getChannel();
    }
}
