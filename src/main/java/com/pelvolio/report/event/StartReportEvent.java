package com.pelvolio.report.event;

/**
 * 启动上报
 */
public class StartReportEvent extends BaseReportEventBean {
    private String type;

    public StartReportEvent() {
        super();
        setEventcode("100010");
    }

    public void setType(String type) {
        this.type = type;
    }
}
