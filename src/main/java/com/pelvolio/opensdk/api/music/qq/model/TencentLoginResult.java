/*
 * Carries the result of a login call as Gson reads it: a QR code string, a music id and key,
 * access and refresh tokens, open and union ids, an app id, a refresh time, user info and a
 * login-lost flag. Several fields accept two or three alternative JSON keys, so one class can read
 * responses that name the same value differently, while serialization writes only each primary
 * name. loginType has no annotation and is otherwise filled through setLoginType.
 */
package com.pelvolio.opensdk.api.music.qq.model;

import com.google.gson.annotations.SerializedName;

/**
 * 登录返回包括用户信息，登录token
 */

public class TencentLoginResult extends BaseMusicResult{

    /**
     * Filled from wx_two_dimension_code or qr_code; with both present, the later key in the JSON
     * overwrites the earlier. The other alternate-key fields below follow the same rule.
     */
    @SerializedName(value = "wx_two_dimension_code", alternate = "qr_code")
    private String qrCode;
    @SerializedName("music_id")
    private long musicId;
    @SerializedName("music_key")
    private String musicKey;
    /**
     * One long holds either refresh_time or expires_in, and nothing records which key supplied it,
     * so callers cannot tell the two apart afterwards.
     */
    @SerializedName(value = "refresh_time", alternate = "expires_in")
    private long refreshTime;
    @SerializedName("user_info")
    private TencentUserInfo userInfo;

    @SerializedName(value = "wx_access_token", alternate = "qq_access_token")
    private String token;

    /**
     * Three keys map here; the second alternate lets a response carrying wx_music_openid fill the
     * same field.
     */
    @SerializedName(value = "wx_openid", alternate = {"qq_openid", "wx_music_openid"})
    private String openId;
    @SerializedName(value = "wx_refresh_token", alternate = "qq_refresh_token")
    private String refreshToken;
    @SerializedName("qq_open_app_id")
    private String appId;
    @SerializedName(value = "wx_unionid", alternate = "wx_music_unionid")
    private String unionId;
    @SerializedName("is_login_lost")
    private int isLoginLost;

    private int loginType;

    public int getLoginType() {
        return loginType;
    }

    public void setLoginType(int loginType) {
        this.loginType = loginType;
    }

    public long getMusicId() {
        return musicId;
    }

    public String getMusicKey() {
        return musicKey;
    }

    public long getRefreshTime() {
        return refreshTime;
    }

    public TencentUserInfo getUserInfo() {
        return userInfo;
    }

    public String getToken() {
        return token;
    }

    public String getOpenId() {
        return openId;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public String getQrCode() {
        return qrCode;
    }

    public String getUnionId() {
        return unionId;
    }

    public void setMusicId(long musicId) {
        this.musicId = musicId;
    }

    public void setMusicKey(String musicKey) {
        this.musicKey = musicKey;
    }

    public void setRefreshTime(long refreshTime) {
        this.refreshTime = refreshTime;
    }

    public void setUserInfo(TencentUserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }

    public int getIsLoginLost() {
        return isLoginLost;
    }

    public void setIsLoginLost(int isLoginLost) {
        this.isLoginLost = isLoginLost;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    /**
     * Built by string concatenation, so null strings print as "null" and userInfo prints through
     * its own toString when not null; appId and fields of the base class are not included.
     */
    @Override
    public String toString() {
        return "TencentLoginResult{" +
                ", qrCode='" + qrCode + '\'' +
                ", musicId=" + musicId +
                ", musicKey='" + musicKey + '\'' +
                ", refreshTime=" + refreshTime +
                ", userInfo=" + userInfo +
                ", token='" + token + '\'' +
                ", openId='" + openId + '\'' +
                ", refreshToken='" + refreshToken + '\'' +
                ", unionId='" + unionId + '\'' +
                ", isLoginLost=" + isLoginLost +
                ", loginType=" + loginType +
                '}';
    }
}
