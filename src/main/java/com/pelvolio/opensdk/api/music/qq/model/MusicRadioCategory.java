/*
 * Gson model for a group of radio stations: a name, a type id and the MusicRadio entries under
 * "radio_list".
 */
package com.pelvolio.opensdk.api.music.qq.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 电台分类信息 <p><p><p>
 */
public class MusicRadioCategory {

    @SerializedName("group_name")
    private String groupName;

    @SerializedName("group_type_id")
    private int groupTypeId;

    /**
     * Null when the JSON has no "radio_list"; the getter hands back this same list.
     */
    @SerializedName("radio_list")
    private List<MusicRadio> radioList;

    public String getGroupName() {
        return groupName;
    }

    public int getGroupTypeId() {
        return groupTypeId;
    }

    public List<MusicRadio> getRadioList() {
        return radioList;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setGroupTypeId(int groupTypeId) {
        this.groupTypeId = groupTypeId;
    }

    public void setRadioList(List<MusicRadio> radioList) {
        this.radioList = radioList;
    }
}
