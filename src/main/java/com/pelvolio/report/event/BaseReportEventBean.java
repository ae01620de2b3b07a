/*
 * Holds the event code and play id carried by every report event; each subclass sets the code in
 * its constructor.
 */
package com.pelvolio.report.event;

/**
 * 上报事件的基类
 */
public class BaseReportEventBean {
    private String eventcode;
    private String playid;

    public void setEventcode(String eventcode) {
        this.eventcode = eventcode;
    }

    public String getPlayid() {
        return playid;
    }

    public void setPlayid(String playid) {
        this.playid = playid;
    }
}
