package com.pelvolio.opensdk.api.music.qq;

import com.pelvolio.opensdk.api.music.qq.model.TencentLoginResult;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/**
 * QQ音乐凭证服务
 */
interface QQMusicService {

    /**
     * 刷新QQ登录的凭证
     */
    @GET("http://open.music.qq.com/auth/qq/refresh")
    Call<TencentLoginResult> refreshQQToken(@QueryMap Map<String, String> params);

    /**
     * 刷新微信登录的凭证
     */
    @GET("http://open.music.qq.com/auth/wechat/refresh")
    Call<TencentLoginResult> refreshWeChatToken(@QueryMap Map<String, String> params);
}
