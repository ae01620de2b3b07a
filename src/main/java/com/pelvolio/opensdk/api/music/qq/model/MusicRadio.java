/*
 * Gson model for one radio station: id, name, picture link and play count from the station JSON.
 */
package com.pelvolio.opensdk.api.music.qq.model;

import com.google.gson.annotations.SerializedName;

/**
 * 电台信息 <p><p><p>
 */
public class MusicRadio {

    /**
     * Play count as int; a key missing from the JSON leaves it at 0.
     */
    @SerializedName("listen_num")
    private int listenNum;

    /**
     * Numeric id only; no string id is read for stations.
     */
    @SerializedName("radio_id")
    private int radioId;

    @SerializedName("radio_name")
    private String radioName;

    /**
     * Picture link as received.
     */
    @SerializedName("radio_pic")
    private String radioPic;

    public int getListenNum() {
        return listenNum;
    }

    public int getRadioId() {
        return radioId;
    }

    public String getRadioName() {
        return radioName;
    }

    public String getRadioPic() {
        return radioPic;
    }

    public void setListenNum(int listenNum) {
        this.listenNum = listenNum;
    }

    public void setRadioId(int radioId) {
        this.radioId = radioId;
    }

    public void setRadioName(String radioName) {
        this.radioName = radioName;
    }

    public void setRadioPic(String radioPic) {
        this.radioPic = radioPic;
    }

}
