package com.pelvolio.report.event;

/**
 * 闪退上报
 */
public class CrashReportEvent extends BaseReportEventBean {
    private String message;

    public CrashReportEvent() {
        super();
        setEventcode("999999");
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
