/*
 * Runs in the background and drives report uploads: each start command and each timer tick queues
 * a send task for ReportTaskHelper, built from the data that ReportDBHelper reads. On creation it
 * also hooks network changes so ReportParameterManager refreshes its network fields, and it turns
 * crashes caught by CrashHandler into CrashReportEvents. onDestroy stops the timer, releases
 * ReportHelper and removes the listener.
 */
package com.pelvolio.report.util;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.pelvolio.base.util.NetworkMonitor;
import com.pelvolio.base.util.NetworkUtil;
import com.pelvolio.report.ReportHelper;
import com.pelvolio.report.event.CrashReportEvent;
import com.pelvolio.report.model.ReportTask;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 * 后台服务
 */
public class ReportService extends Service {

    /**
     * Handle of the running timer. A non-null value means runTimer has subscribed, which keeps
     * onCreate from starting a second timer.
     */
    private Disposable mDisposable;

    public ReportService() {
        mDisposable = null;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.i(ReportConstants.REPORT_TAG,"xxxxxx reportService oncreate ...");
        NetworkMonitor.getInstance(this).registerNetworkStatusChangeListener(onNetworkStatusChangedListener);
        initCrashHandler();
        if (mDisposable == null)
            runTimer();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.i(ReportConstants.REPORT_TAG,"开启service");
        addSendTask();
        return super.onStartCommand(intent, flags, startId);
    }

    private void runTimer() {
        Log.e(ReportConstants.REPORT_TAG, " run timer...");
        // The period is read once here, so a later timer change applies only after the service is
        // created again. interval waits one full period before its first tick, and ticks are
        // handled on the main thread and skipped while there is no network.
        Observable.interval(getTimer(), TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {

            @Override
            public void onSubscribe(Disposable d) {
                mDisposable = d;
            }

            @Override
            public void onNext(Long aLong) {
                Log.e(ReportConstants.REPORT_TAG, "timer is running...");
                if (NetworkUtil.isNetworkAvailable(ReportService.this))
                    addSendTask();
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Does nothing while a send task is already queued, so ticks that arrive during an upload add
     * no duplicate task.
     */
    private void addSendTask() {
        if (ReportTaskHelper.getInstance().isHasSendTask()) return;
        ReportTask task = new ReportTask();
        task.setType(ReportConstants.TASK_TYPE_SEND_DATA);
        task.setSingleTask(ReportDBHelper.getInstance().read());
        ReportTaskHelper.getInstance().insertTask(task);
    }

    private void release() {
        ReportHelper.getInstance().release();
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
            mDisposable = null;
        }
    }

    /**
     * Static, so the same instance is passed both to register and to remove.
     */
    private static NetworkMonitor.OnNetworkStatusChangedListener onNetworkStatusChangedListener = (newStatus, oldStatus) -> {
        ReportParameterManager.getInstance().initNetwork();
    };

    @Override
    public void onDestroy() {
        Log.e("logx", "xxxxxxxxx service onDestroy");
        super.onDestroy();
        release();
        NetworkMonitor.getInstance(this).removeNetworkStatusChangeListener(onNetworkStatusChangedListener);
    }

    /**
     * 设置捕捉闪退信息
     */
    public void initCrashHandler(){
        CrashHandler crashHandler = CrashHandler.getInstance();
        //注册crashHandler 此处为单例模式
        crashHandler.programStart(ReportService.this);
        //设置错误回调
        crashHandler.setOnCrashListener(ex -> {
            CrashReportEvent event = new CrashReportEvent();
            event.setMessage(ex.getMessage());
            ReportHelper.getInstance().addEvent(event);
        });
    }

    /**
     * Keeps the configured period within READ_DATA_BASE_TIMER to READ_DATA_BASE_MAX_TIMER. An
     * out-of-range value, for example 0 from a car record, becomes READ_DATA_BASE_TIMER even when
     * the maximum is the nearer bound.
     */
    public int getTimer() {
        int result = ReportParameterManager.getInstance().getTimer();
        if (result < ReportConstants.READ_DATA_BASE_TIMER || result > ReportConstants.READ_DATA_BASE_MAX_TIMER)
            result = ReportConstants.READ_DATA_BASE_TIMER;
        Log.d(ReportConstants.REPORT_TAG,"timer = " + result);
        return result;
    }
}
