/*
 * Holds the app's identity, device and location values as plain mutable strings.
 * DaggerAppComponent reaches it through AccountConfig.getAppProfile() and hands it to the signed,
 * timestamped and device parameter factories.
 */
package com.pelvolio.opensdk.account.profile;

import javax.inject.Inject;

/**
 * 应用配置信息。AccountConfig 写入，ApiModule 与参数工厂读取。
 */
public final class AppProfile {
    private String appId;
    private String appKey;
    private String channel;
    private String packageName;
    private String sdkVersion;
    /**
     * Three setters use names unlike their fields: setUdid fills deviceId, setRandomCode fills
     * nonce and setVersionName fills version.
     */
    private String deviceId;
    private String nonce;
    private String version;
    /**
     * Longitude and latitude are kept as the text given, with no parsing or range check.
     */
    private String longitude;
    private String latitude;

    /**
     * The injectable constructor leaves every field null.
     */
    @Inject
    public AppProfile() {
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getSdkVersion() {
        return sdkVersion;
    }

    public void setSdkVersion(String sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setUdid(String udid) {
        this.deviceId = udid;
    }

    public String getNonce() {
        return nonce;
    }

    public void setRandomCode(String randomCode) {
        this.nonce = randomCode;
    }

    public String getVersion() {
        return version;
    }

    public void setVersionName(String versionName) {
        this.version = versionName;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }
}
