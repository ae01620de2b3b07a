/*
 * Gson model for a singer with numeric and string ids, name, title, translated name and country,
 * each read from its own JSON key.
 */
package com.pelvolio.opensdk.api.music.qq.model;

import com.google.gson.annotations.SerializedName;

/**
 * 歌手 <p><p><p>
 */
public class Singer {

    /**
     * Country is free text as sent; this class does not check it against any code list.
     */
    @SerializedName("country")
    private String country;

    /**
     * singerId and singerMid are two separate ids from separate keys; nothing here ties one to the
     * other.
     */
    @SerializedName("singer_id")
    private int singerId;

    @SerializedName("singer_mid")
    private String singerMid;

    @SerializedName("singer_name")
    private String singerName;

    /**
     * Title is stored apart from the name and stays null when its key is absent.
     */
    @SerializedName("singer_title")
    private String singerTitle;

    @SerializedName("singer_translator_name")
    private String singerTranslatorName;

    public String getCountry() {
        return country;
    }

    public int getSingerId() {
        return singerId;
    }

    public String getSingerMid() {
        return singerMid;
    }

    public String getSingerName() {
        return singerName;
    }

    public String getSingerTitle() {
        return singerTitle;
    }

    public String getSingerTranslatorName() {
        return singerTranslatorName;
    }

    /**
     * Setters take any value, including null, without checks.
     */
    public void setCountry(String country) {
        this.country = country;
    }

    public void setSingerId(int singerId) {
        this.singerId = singerId;
    }

    public void setSingerMid(String singerMid) {
        this.singerMid = singerMid;
    }

    public void setSingerName(String singerName) {
        this.singerName = singerName;
    }

    public void setSingerTitle(String singerTitle) {
        this.singerTitle = singerTitle;
    }

    public void setSingerTranslatorName(String singerTranslatorName) {
        this.singerTranslatorName = singerTranslatorName;
    }
}
