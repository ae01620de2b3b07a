package com.pelvolio.opensdk.api.report;

import com.pelvolio.opensdk.api.BaseResult;
import com.pelvolio.opensdk.api.report.model.CarInfoData;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Headers;

/**
 * 埋点服务
 */

interface ReportService {
    /**
     * 获取车机信息
     */
    @Headers({"Domain-Name:open_kaola"})
    @GET("/v2/app/carInfo")
    Single<BaseResult<CarInfoData>> getReportInfo();

}
