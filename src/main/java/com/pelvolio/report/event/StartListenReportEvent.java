/*
 * Report event for the start of listening, with its code set to EVENT_ID_LISTEN_START by the
 * constructor. The caller fills in the audio, radio and album ids, type, position and the numbered
 * remark fields through setters. Every field is a String that stays null until it is set, and the
 * class declares no getters of its own.
 */
package com.pelvolio.report.event;

import com.pelvolio.report.util.ReportConstants;

/**
 * 开始收听上报
 */
public class StartListenReportEvent extends BaseReportEventBean {
    private String audioid;
    private String radioid;
    private String albumid;
    private String type;
    private String position;
    private String remarks1;
    private String remarks2;
    private String remarks4;
    private String remarks9;

    public StartListenReportEvent() {
        super();
        // setEventcode is public on the base class, so a caller can still replace this code after
        // construction.
        setEventcode(ReportConstants.EVENT_ID_LISTEN_START);
    }

    public void setAudioid(String audioid) {
        this.audioid = audioid;
    }

    public void setRadioid(String radioid) {
        this.radioid = radioid;
    }

    public void setAlbumid(String albumid) {
        this.albumid = albumid;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setRemarks1(String remarks1) {
        this.remarks1 = remarks1;
    }

    public void setRemarks2(String remarks2) {
        this.remarks2 = remarks2;
    }

    public void setRemarks4(String remarks4) {
        this.remarks4 = remarks4;
    }

    public void setRemarks9(String remarks9) {
        this.remarks9 = remarks9;
    }
}
