package com.pelvolio.opensdk.api.init;

import com.pelvolio.opensdk.account.token.KaolaAccessToken;
import com.pelvolio.opensdk.api.BaseResult;

import io.reactivex.Single;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.QueryMap;

/**
 * 激活服务
 */
interface InitService {

    /**
     * 激活，返回 openId 与 autoId
     */
    @Headers({"Domain-Name:open_kaola"})
    @GET("/v2/app/active")
    Single<BaseResult<KaolaAccessToken>> activate(@QueryMap Map<String, String> deviceInfo);
}
