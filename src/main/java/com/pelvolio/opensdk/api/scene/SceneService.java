package com.pelvolio.opensdk.api.scene;

import com.pelvolio.opensdk.api.BaseResult;

import io.reactivex.Single;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * 智能场景服务类
 */

interface SceneService {

    /**
     * 获取智能场景
     */
    @Headers({"Domain-Name:open_kaola"})
    @POST("/v2/kradio/recommend/scene")
    Single<BaseResult<SceneInfo>> getSceneInfo(@Body RequestBody requestBody);
}
