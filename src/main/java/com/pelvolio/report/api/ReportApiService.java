package com.pelvolio.report.api;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 上报服务
 */
public interface ReportApiService {

    /**
     * 上报一批事件，body 为事件 JSON 字符串的数组
     */
    @POST("report")
    Call<ResponseBody> reportComment(@Body RequestBody body);
}
