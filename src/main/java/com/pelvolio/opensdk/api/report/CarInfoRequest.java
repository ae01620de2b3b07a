/*
 * Requests head-unit info from the server through a service built once in the constructor from the
 * shared repository manager.
 */
package com.pelvolio.opensdk.api.report;

import com.pelvolio.opensdk.api.BaseRequest;
import com.pelvolio.opensdk.api.BaseResult;
import com.pelvolio.opensdk.api.report.model.CarInfoData;
import com.pelvolio.opensdk.http.core.HttpCallback;

public class CarInfoRequest extends BaseRequest {

    private ReportService reportInfoService;

    public CarInfoRequest() {
        this.reportInfoService = mRepositoryManager.obtainRetrofitService(ReportService.class);
    }

    /**
     * 获取车机信息
     *
     * @param callback 请求结果回调
     */
    public void getReportInfo(HttpCallback<CarInfoData> callback) {
        // The manager runs the call, and BaseResult::getResult unwraps the CarInfoData payload
        // before it reaches the callback.
        mRepositoryManager.doHttpDeal(reportInfoService.getReportInfo(), BaseResult::getResult, callback);
    }
}
