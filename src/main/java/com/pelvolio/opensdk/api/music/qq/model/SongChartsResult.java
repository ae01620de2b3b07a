/*
 * Holds the header of one chart response (id, name, type, description, pictures and listen count),
 * read by Gson from the snake_case keys in the annotations, with absent keys leaving 0 or null. It
 * extends BaseMusicResult with List<Song> as the type argument, pairing this header with the full
 * Song model rather than the name-only SongBean of SongCharts. The accessors only read and write
 * fields.
 */
package com.pelvolio.opensdk.api.music.qq.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 排行榜结果
 */

public class SongChartsResult extends BaseMusicResult<List<Song>> {

    /**
     * Read as int, so a JSON number outside the int range fails Gson parsing instead of wrapping;
     * SongMenu reads its listen_num as long.
     */
    @SerializedName("listen_num")
    private int listenNum;
    @SerializedName("top_banner_pic")
    private String topBannerPic;
    @SerializedName("top_desc")
    private String topDesc;
    @SerializedName("top_header_pic")
    private String topHeaderPic;
    @SerializedName("top_id")
    private int topId;
    @SerializedName("top_name")
    private String topName;
    @SerializedName("top_type")
    private int topType;

    public int getListenNum() {
        return listenNum;
    }

    public String getTopBannerPic() {
        return topBannerPic;
    }

    public String getTopDesc() {
        return topDesc;
    }

    public String getTopHeaderPic() {
        return topHeaderPic;
    }

    public int getTopId() {
        return topId;
    }

    public String getTopName() {
        return topName;
    }

    public int getTopType() {
        return topType;
    }

    public void setListenNum(int listenNum) {
        this.listenNum = listenNum;
    }

    public void setTopBannerPic(String topBannerPic) {
        this.topBannerPic = topBannerPic;
    }

    public void setTopDesc(String topDesc) {
        this.topDesc = topDesc;
    }

    public void setTopHeaderPic(String topHeaderPic) {
        this.topHeaderPic = topHeaderPic;
    }

    public void setTopId(int topId) {
        this.topId = topId;
    }

    public void setTopName(String topName) {
        this.topName = topName;
    }

    public void setTopType(int topType) {
        this.topType = topType;
    }
}
