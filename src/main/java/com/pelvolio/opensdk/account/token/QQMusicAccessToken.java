/*
 * Holds the QQMusic login credentials, merges login or refresh results into them, and reports
 * login state to IAccessToken callers. It travels as a Parcelable whose reader mirrors
 * writeToParcel field by field. logout, which clear also uses, returns every field to its initial
 * value.
 */
package com.pelvolio.opensdk.account.token;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.pelvolio.opensdk.api.music.qq.model.TencentLoginResult;

import javax.inject.Inject;

/**
 * QQ音乐 Token
 */
public final class QQMusicAccessToken implements IAccessToken {
    /**
     * QQ或微信的访问令牌
     */
    private String token;

    /**
     * QQ或微信的openId
     */
    private String openId;

    /**
     * 刷新令牌
     */
    private String refreshToken;

    /**
     * QQ音乐用户id
     */
    private long musicId;

    /**
     * QQ音乐凭证
     */
    private String musicKey;

    /**
     * 微信unionId
     */
    private String unionId;

    /**
     * 凭证刷新时间
     */
    private long refreshTime;

    /**
     * 登录类型，-1为未设置；2为QQ登录，3为微信登录
     */
    private int loginType = -1;

    /**
     * Starts logged out: strings null, numbers 0 and loginType -1.
     */
    @Inject
    public QQMusicAccessToken() {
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

    public long getMusicId() {
        return musicId;
    }

    public String getMusicKey() {
        return musicKey;
    }

    public String getUnionId() {
        return unionId;
    }

    public int getLoginType() {
        return loginType;
    }

    /**
     * 用登录或刷新的结果更新凭证，结果里没有的值保留原值
     *
     * @param result 登录结果
     * @return 更新后的token
     */
    public QQMusicAccessToken refreshToken(TencentLoginResult result) {
        // result must not be null. Empty strings and zero numbers count as absent and keep the old
        // value; with token "a" in the result and openId empty, token becomes "a" while openId
        // stays as before.
        token = orKept(result.getToken(), token);
        openId = orKept(result.getOpenId(), openId);
        refreshToken = orKept(result.getRefreshToken(), refreshToken);
        musicId = result.getMusicId() != 0 ? result.getMusicId() : musicId;
        musicKey = orKept(result.getMusicKey(), musicKey);
        unionId = orKept(result.getUnionId(), unionId);
        refreshTime = result.getRefreshTime() != 0 ? result.getRefreshTime() : refreshTime;
        // Zero counts as absent for loginType, while the field's own unset marker is -1.
        loginType = result.getLoginType() != 0 ? result.getLoginType() : loginType;
        // The instance itself is changed and returned, not a copy.
        return this;
    }

    private static String orKept(String value, String kept) {
        // TextUtils.isEmpty treats null and the empty string alike.
        return TextUtils.isEmpty(value) ? kept : value;
    }

    @Override
    public boolean isLogin() {
        // Both token and openId must be non-empty; musicKey and the refresh token play no part.
        return !TextUtils.isEmpty(token) && !TextUtils.isEmpty(openId);
    }

    @Override
    public void logout() {
        token = null;
        openId = null;
        refreshToken = null;
        musicId = 0;
        musicKey = null;
        unionId = null;
        refreshTime = 0;
        // -1 matches the field's initial value, the unset login type.
        loginType = -1;
    }

    @Override
    public void clear() {
        logout();
    }

    @Override
    public boolean isExpires() {
        return false;
    }

    /**
     * The read order must match writeToParcel exactly.
     */
    private QQMusicAccessToken(Parcel in) {
        // Strings may be null, since Parcel's writeString and readString carry null through.
        token = in.readString();
        openId = in.readString();
        refreshToken = in.readString();
        musicId = in.readLong();
        musicKey = in.readString();
        unionId = in.readString();
        refreshTime = in.readLong();
        loginType = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(token);
        dest.writeString(openId);
        dest.writeString(refreshToken);
        dest.writeLong(musicId);
        dest.writeString(musicKey);
        dest.writeString(unionId);
        dest.writeLong(refreshTime);
        dest.writeInt(loginType);
    }

    public static final Parcelable.Creator<QQMusicAccessToken> CREATOR = new Parcelable.Creator<QQMusicAccessToken>() {
        @Override
        public QQMusicAccessToken createFromParcel(Parcel source) {
            return new QQMusicAccessToken(source);
        }

        @Override
        public QQMusicAccessToken[] newArray(int size) {
            return new QQMusicAccessToken[size];
        }
    };
}
