package com.pelvolio.opensdk.account.token;

import android.os.Parcelable;

/**
 * Token接口
 */
interface IAccessToken extends Parcelable {
    /**
     * 该Token是否有用户登录
     *
     * @return 是否已登录
     */
    boolean isLogin();

    /**
     * 注销Token。该注销并非退出登录，而是对本地Token清除操作
     */
    void logout();

    /**
     * 清除Token
     */
    void clear();

    /**
     * 该Token是否已经过期
     *
     * @return 是否过期
     */
    boolean isExpires();
}
