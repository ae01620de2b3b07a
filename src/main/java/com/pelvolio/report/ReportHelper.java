/*
 * Process-wide entry point of the reporting library. init opens the report database, hands the
 * parameters and a new PlayReportManager to ReportParameterManager, and starts ReportService;
 * addEvent relies on that state. addEvent serializes an event with Gson, adds the shared app,
 * device and optional car fields from ReportParameterManager, and stores the JSON in the report
 * database, directly for crashes and through ReportTaskHelper otherwise. The setters only forward
 * to ReportParameterManager.
 */
package com.pelvolio.report;

import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.pelvolio.base.util.StringUtils;
import com.pelvolio.report.database.ReportData;
import com.pelvolio.report.event.BaseReportEventBean;
import com.pelvolio.report.event.CrashReportEvent;
import com.pelvolio.report.model.ReportCarParameter;
import com.pelvolio.report.model.ReportParameter;
import com.pelvolio.report.model.ReportTask;
import com.pelvolio.report.util.PlayReportManager;
import com.pelvolio.report.util.ReportConstants;
import com.pelvolio.report.util.ReportDBHelper;
import com.pelvolio.report.util.ReportParameterManager;
import com.pelvolio.report.util.ReportService;
import com.pelvolio.report.util.ReportTaskHelper;

import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 上报入口：初始化上报、添加事件
 */
public class ReportHelper {

    /**
     * Lazily created in getInstance; the double null check takes the lock only while it is still
     * null.
     */
    private static ReportHelper reportHelper;

    private Context mContext;

    private PlayReportManager mPlayReportManager;

    private ReportHelper() {
    }

    public static ReportHelper getInstance() {
        if (reportHelper == null) {
            synchronized (ReportHelper.class) {
                if (reportHelper == null) {
                    reportHelper = new ReportHelper();
                }
            }
        }
        return reportHelper;
    }

    /**
     * 打开上报库，初始化上报参数，启动上报服务
     */
    public void init(Context context, ReportParameter reportParameter) {
        // Keeps the application context, so an Activity passed in is not held beyond its life.
        mContext = context.getApplicationContext();
        // Opened first, since addEvent and the crash path write through ReportDBHelper.
        ReportDBHelper.getInstance().init();
        // Shared with ReportParameterManager and returned by getPlayReportManager.
        mPlayReportManager = new PlayReportManager();
        ReportParameterManager.getInstance().init(reportParameter, mPlayReportManager);
        mContext.startService(new Intent(mContext, ReportService.class));
    }

    public Context getContext() {
        // null until init has run.
        return mContext;
    }

    /**
     * 播放上报：init 时创建，release 时停止保存进度
     */
    public PlayReportManager getPlayReportManager() {
        return mPlayReportManager;
    }

    /**
     * 填好公共字段后把事件写入上报库
     */
    public void addEvent(BaseReportEventBean event) {
        ReportParameterManager manager = ReportParameterManager.getInstance();
        // An event without its own play ID takes the current one from ReportParameterManager.
        if (StringUtils.isEmpty(event.getPlayid())) {
            event.setPlayid(manager.getPlayId());
        }
        try {
            // A new Gson per call turns the event's fields into JSON; the puts below then add or
            // overwrite the common keys.
            JSONObject json = new JSONObject(new Gson().toJson(event));
            ReportParameter parameter = manager.getReportParameter();
            // JSONObject.put with a null value removes the key, so unset parameters are left out
            // rather than written as null.
            json.put(ReportConstants.KEY_APPID, parameter.getAppid());
            json.put(ReportConstants.KEY_UID, parameter.getUid());
            json.put(ReportConstants.KEY_OPENID, parameter.getOpenid());
            json.put(ReportConstants.KEY_LIB_VERSION, parameter.getLib_version());
            // Timestamp, session ID and action ID are stored as decimal strings, not JSON numbers.
            json.put(ReportConstants.KEY_TIMESTAMP, String.valueOf(System.currentTimeMillis()));
            json.put(ReportConstants.KEY_LON, manager.getLon());
            json.put(ReportConstants.KEY_LAT, manager.getLat());
            json.put(ReportConstants.KEY_IMSI, manager.getImsi());
            json.put(ReportConstants.KEY_OS, manager.getOs());
            json.put(ReportConstants.KEY_OS_VERSION, manager.getOs_version());
            json.put(ReportConstants.KEY_SCREEN_HEIGHT, manager.getScreen_height());
            json.put(ReportConstants.KEY_SCREEN_WIDTH, manager.getScreen_width());
            json.put(ReportConstants.KEY_SCREEN_DIRECTION, manager.getScreen_direction());
            json.put(ReportConstants.KEY_PAGE, manager.getPage());
            json.put(ReportConstants.KEY_APP_VERSION, manager.getApp_version());
            json.put(ReportConstants.KEY_SESSION_ID, String.valueOf(manager.getSessionId()));
            json.put(ReportConstants.KEY_ACTION_ID, String.valueOf(manager.getActionId()));
            json.put(ReportConstants.KEY_WIFI, manager.getWifi());
            json.put(ReportConstants.KEY_NETWORK_TYPE, manager.getNetwork_type());
            json.put(ReportConstants.KEY_CARRIER, manager.getCarrier());
            json.put(ReportConstants.KEY_MANUFACTURER, manager.getManufacturer());
            json.put(ReportConstants.KEY_MODEL, manager.getModel());
            ReportCarParameter car = manager.getReportCarParameter();
            // Car fields are added only when a car parameter set is present.
            if (car != null) {
                json.put(ReportConstants.KEY_CAR_ID, car.getFirstAppId());
                json.put(ReportConstants.KEY_MARKET_TYPE, car.getMarketType());
                json.put(ReportConstants.KEY_APPID_TYPE, car.getAppIdType());
                json.put(ReportConstants.KEY_OEM, car.getOem());
                json.put(ReportConstants.KEY_CAR_BRAND, car.getCarBrand());
                json.put(ReportConstants.KEY_CAR_TYPE, car.getCarType());
            }
            if (event instanceof CrashReportEvent) {
                // 闪退后进程随即结束，直接写入上报库
                ReportDBHelper.getInstance().getDaoSession().getReportDataDao().insert(new ReportData(null, json.toString()));
                return;
            }
            ReportTask<Long> task = new ReportTask<>();
            task.setType(ReportConstants.TASK_TYPE_INSERT);
            // Other events go through ReportTaskHelper as an insert task carrying
            // ReportDBHelper.insertData's result.
            task.setSingleTask(ReportDBHelper.getInstance().insertData(json.toString()));
            ReportTaskHelper.getInstance().insertTask(task);
        } catch (JSONException e) {
            // A JSON failure only prints the stack trace; the event is not stored.
            e.printStackTrace();
        }
    }

    /**
     * 同步用户id
     */
    public void initUid(String uid) {
        ReportParameterManager.getInstance().setUid(uid);
    }

    public void setLon(String lon) {
        ReportParameterManager.getInstance().setLon(lon);
    }

    public void setLat(String lat) {
        ReportParameterManager.getInstance().setLat(lat);
    }

    /**
     * 保存车机参数
     */
    public void setCarParamers(ReportCarParameter reportCarParameter) {
        ReportParameterManager.getInstance().setReportCarParameter(reportCarParameter);
    }

    /**
     * 没有保存过车机参数，或保存的已超过 UPDATE_REPORT_INFO_MAX_DAY 天时需要更新
     */
    public boolean isNeedUpdateReportInfo(long serverTime) {
        ReportCarParameter car = ReportParameterManager.getInstance().getReportCarParameter();
        // Needs an update when nothing is saved, when the saved time is 0, or when it is more than
        // UPDATE_REPORT_INFO_MAX_DAY days older than serverTime. Example, if the constant were 7:
        // saved time 0 gives true, 8 days before serverTime gives true, and exactly 7 days gives
        // false, since the test is strict.
        return car == null || car.getSystemTime() == 0
                || serverTime - car.getSystemTime() > TimeUnit.DAYS.toMillis(ReportConstants.UPDATE_REPORT_INFO_MAX_DAY);
    }

    public void release() {
        // null before init, hence the check.
        if (mPlayReportManager != null) {
            mPlayReportManager.stopSave();
        }
    }
}
