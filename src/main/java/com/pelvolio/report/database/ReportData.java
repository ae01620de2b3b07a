/*
 * greenDAO entity for one queued report event.
 */
package com.pelvolio.report.database;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 待上报的事件，sendStr 为事件的 JSON
 */
@Entity
public class ReportData {
    /**
     * Pass null, as ReportHelper does, so the database assigns the next auto-increment ID on
     * insert.
     */
    @Id(autoincrement = true)
    private Long id;
    /**
     * One event's JSON text, as ReportHelper builds it.
     */
    private String sendStr;

    public ReportData(Long id, String sendStr) {
        this.id = id;
        this.sendStr = sendStr;
    }

    public ReportData() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getSendStr() {
        return this.sendStr;
    }

    public void setSendStr(String sendStr) {
        this.sendStr = sendStr;
    }
}
