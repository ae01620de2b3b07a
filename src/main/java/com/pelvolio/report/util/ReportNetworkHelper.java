/*
 * Sends a JSON report string to the reporting API through one Retrofit client that is built when
 * getInstance first creates the helper. request makes the blocking HTTP call on an I/O thread and
 * hands a true or false outcome to the caller's callback on the Android main thread.
 */
package com.pelvolio.report.util;

import android.util.Log;

import com.pelvolio.report.api.ReportApiService;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 网络请求工具
 */
class ReportNetworkHelper {

    private ReportApiService mReportApiService;
    private Retrofit mRetrofit;
    private static ReportNetworkHelper reportNetworkHelper;
    private ReportNetworkHelper() {
        init();
    }

    /**
     * The double-checked lock builds the instance once, and the constructor's init sets up
     * Retrofit before any request can run.
     */
    public static ReportNetworkHelper getInstance() {
        if (reportNetworkHelper == null)
            synchronized (ReportNetworkHelper.class) {
                if (reportNetworkHelper == null)
                    reportNetworkHelper = new ReportNetworkHelper();
            }
        return reportNetworkHelper;
    }

    private void init() {
        mRetrofit = new Retrofit.Builder()
                .baseUrl(ReportConstants.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        mReportApiService = mRetrofit.create(ReportApiService.class);
    }

    /**
     * The callback gets true only when the HTTP response is successful (2xx). A non-2xx status
     * gives false through the first branch, and any exception thrown while building or executing
     * the call gives false through the error branch, so the callback runs once per call.
     */
    public void request(final String json, final IRequestCallBack iRequestCallBack) {
        Single.fromCallable(() -> {
            Log.d(ReportConstants.REPORT_TAG,"发送数据 = " + json);
            RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
            return mReportApiService.reportComment(body).execute().isSuccessful();
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(success -> {
                    Log.e(ReportConstants.REPORT_TAG,"执行网络请求 返回结果: " + success);
                    iRequestCallBack.result(success);
                }, throwable -> {
                    Log.e(ReportConstants.REPORT_TAG,"执行网络请求 返回结果为 false");
                    iRequestCallBack.result(false);
                });
    }

    public interface IRequestCallBack {
        void result(boolean success);
    }
}
