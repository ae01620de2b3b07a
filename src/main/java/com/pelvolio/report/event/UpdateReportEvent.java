/*
 * Upgrade report event whose code is fixed to EVENT_ID_UPDATE at construction; both remark fields
 * are strings the caller sets, and they stay null otherwise.
 */
package com.pelvolio.report.event;

import com.pelvolio.report.util.ReportConstants;

/**
 * 升级上报：remarks1 为旧版本，remarks2 为新版本
 */
public class UpdateReportEvent extends BaseReportEventBean {
    private String remarks1;
    private String remarks2;

    public UpdateReportEvent() {
        super();
        setEventcode(ReportConstants.EVENT_ID_UPDATE);
    }

    public void setRemarks1(String remarks1) {
        this.remarks1 = remarks1;
    }

    public void setRemarks2(String remarks2) {
        this.remarks2 = remarks2;
    }
}
