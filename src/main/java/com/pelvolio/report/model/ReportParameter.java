/*
 * Mutable holder for the app-level report parameters: app id, open id, user id and library
 * version. Each is a plain String read and written through getters and setters with no checks, so
 * any field may be null until it is set.
 */
package com.pelvolio.report.model;

/**
 * 上报的应用参数
 */
public class ReportParameter {
    private String appid;
    private String openid;
    private String uid;
    private String lib_version;

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getLib_version() {
        return lib_version;
    }

    public void setLib_version(String lib_version) {
        this.lib_version = lib_version;
    }
}
