/*
 * Holds one Kaola account's login state as five nullable strings and can travel in a Parcel.
 * isLogin needs both token and userId to be non-empty. logout drops only those two fields and
 * resets the report uid, while clear also wipes openId, autoId and wechatDeviceId. The Kaola store
 * saves this object as Gson JSON and restores it either from that JSON or from separate preference
 * keys. Expiry is never reported, so login state depends only on the two string fields.
 */
package com.pelvolio.opensdk.account.token;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.pelvolio.report.ReportHelper;

import javax.inject.Inject;

/**
 * Kaola Token
 */
public final class KaolaAccessToken implements IAccessToken {
    /**
     * 应用内用户唯一ID
     */
    private String openId;

    /**
     * 车载ID
     */
    private String autoId;

    /**
     * 用户ID
     */
    private String userId;

    /**
     * Token值
     */
    private String token;

    /**
     * 微信绑定，主机ID
     */
    private String wechatDeviceId;

    /**
     * The public no-argument constructor lets the factory and the store create an empty token with
     * every field null.
     */
    @Inject
    public KaolaAccessToken() {
    }

    /**
     * 获取应用内用户唯一标识
     *
     * @return 唯一标识
     */
    public final String getOpenId() {
        return openId;
    }

    /**
     * 是否已登录
     *
     * @return true/false
     */
    @Override
    public final boolean isLogin() {
        // TextUtils.isEmpty treats null and "" alike. A token restored from preferences with ""
        // defaults therefore counts as logged out, just like a fresh one.
        if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(userId)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 注销登录
     */
    @Override
    public final void logout() {
        // Leaves openId, autoId and wechatDeviceId intact, so those identifiers survive a logout;
        // only clear removes them.
        setToken(null);
        setUserId(null);
        //重置usrId
        ReportHelper.getInstance().initUid(null);
    }

    /**
     * 清除所有设置信息，包括openId，autoId等
     */
    @Override
    public final void clear() {
        // Reuses logout, so clearing also resets the report uid before the other three fields are
        // set to null.
        logout();
        setOpenId(null);
        setAutoId(null);
        setWechatDeviceId(null);
    }

    /**
     * Token是否已经过期，一般这个时候需要重新登录。
     *
     * @return 该Token是否已过期
     */
    @Override
    public final boolean isExpires() {
        // Always false, so nothing in this class forces a new login by expiry.
        return false;
    }

    /**
     * 设置应用内用户唯一标识
     *
     * @param openId 用户唯一标识
     */
    public final void setOpenId(String openId) {
        this.openId = openId;
    }

    /**
     * 获取车载ID
     *
     * @return 车载ID
     */
    public final String getAutoId() {
        return autoId;
    }

    /**
     * 设置车载id
     *
     * @param autoId 车载id
     */
    public final void setAutoId(String autoId) {
        this.autoId = autoId;
    }

    /**
     * 获取用户id
     *
     * @return 用户id
     */
    public final String getUserId() {
        return userId;
    }

    /**
     * 设置用户id
     *
     * @param userId 用户id
     */
    public final void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * 获取Token
     *
     * @return token
     */
    public final String getToken() {
        return token;
    }

    /**
     * 设置Token
     *
     * @param token Token
     */
    public final void setToken(String token) {
        this.token = token;
    }

    /**
     * 获取微信绑定的设备id
     *
     * @return 设备id
     */
    public final String getWechatDeviceId() {
        return wechatDeviceId;
    }

    /**
     * 设置微信绑定的设备id
     *
     * @param wechatDeviceId 设备id
     */
    public final void setWechatDeviceId(String wechatDeviceId) {
        this.wechatDeviceId = wechatDeviceId;
    }

    @Override
    public final String toString() {
        // wechatDeviceId is left out of this text. The hex identity hash appended at the end tells
        // instances with equal fields apart.
        StringBuilder sb = new StringBuilder("KaolaAccessToken{");
        sb.append("openId='").append(openId).append('\'');
        sb.append(", autoId='").append(autoId).append('\'');
        sb.append(", userId='").append(userId).append('\'');
        sb.append(", token='").append(token).append('\'');
        sb.append('}');
        return sb.toString() + "@" + Integer.toHexString(hashCode());
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Changing one order without
     * the other shifts every value into the wrong field.
     */
    private KaolaAccessToken(Parcel in) {
        openId = in.readString();
        autoId = in.readString();
        userId = in.readString();
        token = in.readString();
        wechatDeviceId = in.readString();
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(openId);
        dest.writeString(autoId);
        dest.writeString(userId);
        dest.writeString(token);
        dest.writeString(wechatDeviceId);
    }

    /**
     * A raw Creator. createFromParcel builds through the private Parcel constructor, and newArray
     * returns a KaolaAccessToken array of the requested size.
     */
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        @Override
        public final KaolaAccessToken createFromParcel(Parcel source) {
            return new KaolaAccessToken(source);
        }

        @Override
        public final Object[] newArray(int size) {
            return new KaolaAccessToken[size];
        }
    };
}
