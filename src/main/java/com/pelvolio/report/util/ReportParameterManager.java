/*
 * Holds, as one shared instance, the common parameters attached to reports: device and network
 * details, location, page and play ids, and three records stored through ConfigDBHelper. init
 * keeps the caller's ReportParameter, fills the device fields at once, then reads the stored
 * records asynchronously. Only when that read finishes is the session id raised, an update or
 * start event queued, the play record handed to PlayReportManager and isInit set. Record types are
 * fixed: 1 is the play record, 2 the private record (session, app version, action id, first-listen
 * flag) and 3 the car record holding the upload timer. Changes made here to types 2 and 3 are
 * written back to the store.
 */
package com.pelvolio.report.util;

import android.os.Build;
import android.util.Log;

import com.google.gson.Gson;
import com.pelvolio.base.util.NetworkUtil;
import com.pelvolio.base.util.StringUtils;
import com.pelvolio.report.ReportHelper;
import com.pelvolio.report.database.ConfigData;
import com.pelvolio.report.event.StartReportEvent;
import com.pelvolio.report.event.UpdateReportEvent;
import com.pelvolio.report.model.PlayReportParameter;
import com.pelvolio.report.model.ReportCarParameter;
import com.pelvolio.report.model.ReportParameter;
import com.pelvolio.report.model.ReportPrivateParameter;

import java.util.List;

/**
 * ReportParameter管理
 */
public class ReportParameterManager {

    /**
     * 需要上报的通用参数
     */
    private String imsi;
    private String os;
    private String screen_height;
    private String screen_width;
    private String os_version;
    private String wifi;
    private String network_type;
    private String carrier;
    /**
     * Stays "0" unless setScreen_direction is called; nothing here reads the real orientation.
     */
    private String screen_direction = "0";
    private String page;
    private String manufacturer;           // 手机厂商
    private String playId = "0000";
    private String lon;
    private String lat;
    private String appStartType;           //启动方式
    private String model;
    /**
     * A one-shot flag consumed by getStartFirst.
     */
    private String mStartFirst = "1";
    /**
     * Set only at the end of the asynchronous record read. setAppStartType checks it so that a
     * start type given before then is reported once, by initDBRecord, and not twice.
     */
    private boolean isInit = false;

    private ReportParameter mReportParameter;
    private static ReportParameterManager reportParameterManager;

    /**
     * The constructor's car and private records stay in place when no stored record exists or its
     * JSON fails to parse.
     */
    private ReportCarParameter mReportCarParameter;
    private ReportPrivateParameter mPrivateParameter;

    private ReportParameterManager() {
        mReportParameter = new ReportParameter();
        mReportCarParameter = new ReportCarParameter();
        mPrivateParameter = new ReportPrivateParameter();
    }

    public static ReportParameterManager getInstance() {
        if (reportParameterManager == null)
            synchronized (ReportParameterManager.class) {
                if (reportParameterManager == null)
                    reportParameterManager = new ReportParameterManager();
            }
        return reportParameterManager;
    }

    /*
        初始化通用参数
     */
    public void init(ReportParameter reportParameter, PlayReportManager playReportManager) {
        this.mReportParameter = reportParameter;
        initOther();
        initDBRecord(playReportManager);
    }

    /**
     * readAll delivers either the list or an error. Both paths reach the list overload, with null
     * on error, so a failed read still finishes init with the default records.
     */
    private void initDBRecord(PlayReportManager playReportManager) {
        ConfigDBHelper.getInstance().readAll().subscribe(configData -> {
            Log.e(ReportConstants.REPORT_TAG, "读取配置成功...");
            initDBRecord(configData, playReportManager);
        }, throwable -> {
            Log.e(ReportConstants.REPORT_TAG, "读取配置失败...");
            initDBRecord(null, playReportManager);
        });
    }


    private void initDBRecord(List<ConfigData> list, PlayReportManager playReportManager) {
        // Stays null when no type-1 record parses, and PlayReportManager then receives null.
        PlayReportParameter playReportParameter = null;
        if (list != null) {
            // Records are applied in list order, so when a type appears twice, the last one that
            // parses wins.
            for (int i = 0, size = list.size(); i < size; i++) {
                ConfigData configData = list.get(i);
                if (configData != null) {
                    if (configData.getType() == 3) {
                        try {
                            mReportCarParameter = new Gson().fromJson(configData.getJson(), ReportCarParameter.class);
                        } catch (Exception e) {
                            //解析异常
                        }

                    }
                    if (configData.getType() == 2) {
                        try {
                            mPrivateParameter = new Gson().fromJson(configData.getJson(), ReportPrivateParameter.class);
                        } catch (Exception e) {
                            //解析异常
                        }
                    }
                    if (configData.getType() == 1) {
                        try {
                            playReportParameter = new Gson().fromJson(configData.getJson(), PlayReportParameter.class);
                        } catch (Exception e) {
                            //解析异常
                        }
                    }
                }
            }
        }
        // Each completed init raises the session id by one; for example, a stored 4 becomes 5.
        // initUpdate below saves the type-2 record, which stores the new value.
        int sessionId = mPrivateParameter.getSessionId();
        mPrivateParameter.setSessionId(++sessionId);

        // Must follow the session increment so the saved record carries it. The start event is
        // queued only after the stored state is loaded.
        initUpdate();
        initAppStart();

        playReportManager.initPlayReportParameter(playReportParameter);
        isInit = true;
    }

    public void initOther() {
        os = ReportConstants.VALUE_OS_ANDROID;
        os_version = ReportParameterUtil.getOsVersion();
        imsi = ReportParameterUtil.getIMSI(ReportHelper.getInstance().getContext());
        manufacturer = Build.MANUFACTURER;
        screen_height = ReportParameterUtil.getScreenHeight();
        screen_width = ReportParameterUtil.getScreenWidth();
        carrier = ReportParameterUtil.getOperator(ReportHelper.getInstance().getContext());
        initNetwork();
        initModel();
    }

    /**
     * Called at init and again from ReportService's network-change listener, so wifi ("1" or "0")
     * and network_type follow the current connection.
     */
    public void initNetwork() {
        if (NetworkUtil.isWifiNetworkAvailable(ReportHelper.getInstance().getContext()))
            wifi = "1";
        else wifi = "0";
        network_type = String.valueOf(NetworkUtil.getNetwork(ReportHelper.getInstance().getContext()));
    }

    /**
     * Returns 1 when no private record is held.
     */
    public int getSessionId() {
        if (mPrivateParameter != null)
            return mPrivateParameter.getSessionId();
        return 1;
    }

    /**
     * The upload period read by ReportService. It falls back to READ_DATA_BASE_TIMER without a car
     * record, and ReportService clamps the value again.
     */
    public int getTimer() {
        if (mReportCarParameter != null)
            return mReportCarParameter.getTimer();
        return ReportConstants.READ_DATA_BASE_TIMER;
    }

    public String getImsi() {
        return imsi;
    }

    public void setImsi(String imsi) {
        this.imsi = imsi;
    }

    public String getOs() {
        return os;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public String getScreen_height() {
        return screen_height;
    }

    public void setScreen_height(String screen_height) {
        this.screen_height = screen_height;
    }

    public String getScreen_width() {
        return screen_width;
    }

    public void setScreen_width(String screen_width) {
        this.screen_width = screen_width;
    }

    public String getOs_version() {
        return os_version;
    }

    public void setOs_version(String os_version) {
        this.os_version = os_version;
    }

    /**
     * Prefers the version stored in the private record, which initUpdate keeps current, over
     * asking the package manager.
     */
    public String getApp_version() {
        if (mPrivateParameter != null) {
            return mPrivateParameter.getApp_version();
        }
        return ReportParameterUtil.getVersionName();
    }

    public String getWifi() {
        return wifi;
    }

    public String getNetwork_type() {
        return network_type;
    }

    public String getCarrier() {
        return carrier;
    }

    public void setCarrier(String carrier) {
        this.carrier = carrier;
    }

    public String getScreen_direction() {
        return screen_direction;
    }

    public void setScreen_direction(String screen_direction) {
        this.screen_direction = screen_direction;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public ReportParameter getReportParameter() {
        return mReportParameter;
    }

    /**
     * 设置 ReportParameter
     * @param reportParameter
     */
    public void setReportParameter(ReportParameter reportParameter) {
        this.mReportParameter = reportParameter;
    }

    public void setWifi(String wifi) {
        this.wifi = wifi;
    }

    public void setNetwork_type(String network_type) {
        this.network_type = network_type;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public ReportCarParameter getReportCarParameter() {
        return mReportCarParameter;
    }

    /**
     * Stores the new car record at once under type 3 and id 3, so the next init reads it back. A
     * timer that ReportService has already started keeps its old period.
     */
    public void setReportCarParameter(ReportCarParameter reportCarParameter) {
        this.mReportCarParameter = reportCarParameter;
        saveCarParameter();
    }

    public String getLon() {
        return lon;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    /**
     * Each call rewrites the type-2 record after reading the action id. Returns 0 when no private
     * record is held.
     */
    public long getActionId() {
        if (mPrivateParameter != null) {
            long actionId = mPrivateParameter.getAction_id();
            savePrivateParameter();
            return actionId;
        }
        return 0;
    }

    /**
     * True while the session id is 1 or less, which after init's increment means the stored count
     * was 0 or less.
     */
    public boolean isFirstStart() {
        if (mPrivateParameter != null) {
            if (mPrivateParameter.getSessionId() <= 1)
                return true;
            else return false;
        }
        return false;
    }

    private void initModel(){
        model = Build.MODEL;
    }

    public String getModel(){
        return model;
    }

    /**
     * Returns "1" on the first call in the process and "0" on every later call.
     */
    public String getStartFirst() {
        String finalStartFirst = mStartFirst;
        mStartFirst = "0";
        return finalStartFirst;
    }

    /**
     * Queues an UpdateReportEvent only when the stored and current versions differ, and always
     * saves the private record afterwards.
     */
    public void initUpdate(){
        String version = ReportParameterUtil.getVersionName();
        if (isNeedReportUpdate(version)) {
            String lastVersion = mPrivateParameter.getApp_version();
            mPrivateParameter.setApp_version(version);
            UpdateReportEvent updateReportEvent = new UpdateReportEvent();
            updateReportEvent.setRemarks2(version);
            updateReportEvent.setRemarks1(lastVersion);
            ReportHelper.getInstance().addEvent(updateReportEvent);
        }
        savePrivateParameter();
    }

    private boolean isNeedReportUpdate(String version) {
        if (mPrivateParameter == null) return false;
        // On a first run no version is stored yet, so the current one is adopted and no update
        // event is raised.
        if (StringUtils.isEmpty(mPrivateParameter.getApp_version())) {
            mPrivateParameter.setApp_version(version);
            return false;
        }
        // Example: stored "1.2.0" and current "1.3.0" gives true, and initUpdate then stores
        // "1.3.0" and reports remarks1 "1.2.0" and remarks2 "1.3.0". An empty current version
        // never triggers an update.
        if (!StringUtils.isEmpty(version) && !mPrivateParameter.getApp_version().equals(version)) {
            return true;
        }
        return false;
    }

    public String getPlayId() {
        return playId;
    }

    public void setPlayId(String playId) {
        this.playId = playId;
    }

    /**
     * 同步uid
     * @param uid
     */
    public void setUid(String uid) {
        // Ignored when no ReportParameter is held, for example after init was given null.
        if (mReportParameter != null) {
            mReportParameter.setUid(uid);
        }
    }

    /**
     * Always uses id 2 and type 2, the values that the init read maps back to the private record.
     * The write runs asynchronously and only logs its outcome.
     */
    private void savePrivateParameter() {
        ConfigData configData = new ConfigData();
        configData.setId(2L);
        configData.setType(2);
        String json = new Gson().toJson(mPrivateParameter);
        configData.setJson(json);
        ConfigDBHelper.getInstance().insertData(configData).subscribe(aLong-> {
            Log.e(ReportConstants.REPORT_TAG,"存储取配置成功... 大小 = " + aLong);
        }, throwable -> {
            Log.e(ReportConstants.REPORT_TAG,"存储取配置失败...");
        });
    }

    /**
     * Uses id 3 and type 3, which the init read maps back to the car record, and only logs the
     * outcome of the asynchronous write.
     */
    private void saveCarParameter() {
        ConfigData configData = new ConfigData();
        configData.setId(3L);
        configData.setType(3);
        String json = new Gson().toJson(mReportCarParameter);
        configData.setJson(json);
        ConfigDBHelper.getInstance().insertData(configData).subscribe(aLong-> {
            Log.e(ReportConstants.REPORT_TAG,"存储取配置成功car... 大小 = " + aLong);
        }, throwable -> {
            Log.e(ReportConstants.REPORT_TAG,"存储取配置失败car...");
        });
    }

    public String getAppStartType() {
        return appStartType;
    }

    /**
     * Before init finishes, the type is only stored and later reported by initDBRecord. After
     * that, every call queues a StartReportEvent at once.
     */
    public void setAppStartType(String appStartType) {
        this.appStartType = appStartType;
        if (isInit) {
            initAppStart();
        }
    }

    public void initAppStart() {
        // Without a start type, no event is queued.
        if (StringUtils.isEmpty(appStartType)) return;
        StartReportEvent startReportEvent = new StartReportEvent();
        startReportEvent.setType(appStartType);
        ReportHelper.getInstance().addEvent(startReportEvent);
    }

    /**
     * The first call returns true, clears the flag and saves the record, so later calls, and later
     * inits that reload the saved record, return false.
     */
    public boolean isFirstListen() {
        if (mPrivateParameter != null) {
            boolean isFirstListen = mPrivateParameter.isFirstListen();
            if (isFirstListen) {
                mPrivateParameter.setFirstListen(false);
                savePrivateParameter();
            }
            return isFirstListen;
        }
        return false;
    }
}
