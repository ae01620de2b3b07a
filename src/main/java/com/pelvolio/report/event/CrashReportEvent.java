/*
 * Crash report event whose constructor fixes the code to EVENT_ID_CRASH; message holds whatever
 * crash text the caller supplies.
 */
package com.pelvolio.report.event;

import com.pelvolio.report.util.ReportConstants;

/**
 * 闪退上报
 */
public class CrashReportEvent extends BaseReportEventBean {
    private String message;

    public CrashReportEvent() {
        super();
        setEventcode(ReportConstants.EVENT_ID_CRASH);
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
