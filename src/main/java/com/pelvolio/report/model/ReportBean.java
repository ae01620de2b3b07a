/*
 * Collects a batch of report rows for one upload. addData appends each row's id and JSON string at
 * the same index, so getIdList matches getReportValue entry for entry and can drive deletion after
 * sending.
 */
package com.pelvolio.report.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class ReportBean {
    private List<Long> mIdList = new ArrayList<>();
    // 1 表示一条条发送 2表示从数据库读取上报队列
    private int mType;

    JSONArray jsonArray = new JSONArray();

    public ReportBean() {

    }

    public void addData(Long id, String json) {
        mIdList.add(id);
        jsonArray.put(json);
    }

    public List getIdList() {
        return mIdList;
    }

    public String getReportValue() {
        return jsonArray.toString();
    }

    public int getType() {
        return mType;
    }

    public void setType(int mType) {
        this.mType = mType;
    }

}
