/*
 * App start report event: the constructor sets EVENT_ID_START, and type is the only extra field.
 */
package com.pelvolio.report.event;

import com.pelvolio.report.util.ReportConstants;

/**
 * 启动上报
 */
public class StartReportEvent extends BaseReportEventBean {
    private String type;

    public StartReportEvent() {
        super();
        setEventcode(ReportConstants.EVENT_ID_START);
    }

    public void setType(String type) {
        this.type = type;
    }
}
