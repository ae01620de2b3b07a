/*
 * Gson model for an album as sent by the music API, with its ids, names, cover, publisher, play
 * count and singer; fields are filled only from the JSON keys named on them and otherwise stay 0
 * or null.
 */
package com.pelvolio.opensdk.api.music.qq.model;

import com.google.gson.annotations.SerializedName;

/**
 * 音乐专辑对象 <p><p><p>
 */
public class MusicAlbum {

    @SerializedName("album_desc")
    private String albumDesc;

    /**
     * albumId is the numeric id and albumMid the string id; they come from separate keys and
     * nothing here keeps them consistent.
     */
    @SerializedName("album_id")
    private int albumId;

    @SerializedName("album_mid")
    private String albumMid;

    @SerializedName("album_name")
    private String albumName;

    /**
     * Cover picture link as received.
     */
    @SerializedName("album_pic")
    private String albumPic;

    @SerializedName("album_translator_name")
    private String albumTranslatorName;

    @SerializedName("company_name")
    private String companyName;

    /**
     * Play count held as int, so a JSON value beyond int range fails parsing rather than being
     * clamped.
     */
    @SerializedName("listen_num")
    private int listenNum;

    /**
     * Kept as the string sent by the server; no date parsing happens in this class.
     */
    @SerializedName("public_time")
    private String publicTime;

    /**
     * Only the singer's numeric id and name are carried, not a Singer object.
     */
    @SerializedName("singer_id")
    private int singerId;

    @SerializedName("singer_name")
    private String singerName;

    /**
     * Held as one string exactly as received; nothing here splits it into separate ids.
     */
    @SerializedName("song_id_list")
    private String songIdList;

    @SerializedName("url")
    private String url;

    public String getAlbumDesc() {
        return albumDesc;
    }

    public int getAlbumId() {
        return albumId;
    }

    public String getAlbumMid() {
        return albumMid;
    }

    public String getAlbumName() {
        return albumName;
    }

    public String getAlbumPic() {
        return albumPic;
    }

    public String getAlbumTranslatorName() {
        return albumTranslatorName;
    }

    public String getCompanyName() {
        return companyName;
    }

    public int getListenNum() {
        return listenNum;
    }

    public String getPublicTime() {
        return publicTime;
    }

    public int getSingerId() {
        return singerId;
    }

    public String getSingerName() {
        return singerName;
    }

    public String getSongIdList() {
        return songIdList;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Setters assign without checks, so callers can also build or change an album by hand.
     */
    public void setAlbumDesc(String albumDesc) {
        this.albumDesc = albumDesc;
    }

    public void setAlbumId(int albumId) {
        this.albumId = albumId;
    }

    public void setAlbumMid(String albumMid) {
        this.albumMid = albumMid;
    }

    public void setAlbumName(String albumName) {
        this.albumName = albumName;
    }

    public void setAlbumPic(String albumPic) {
        this.albumPic = albumPic;
    }

    public void setAlbumTranslatorName(String albumTranslatorName) {
        this.albumTranslatorName = albumTranslatorName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setListenNum(int listenNum) {
        this.listenNum = listenNum;
    }

    public void setPublicTime(String publicTime) {
        this.publicTime = publicTime;
    }

    public void setSingerId(int singerId) {
        this.singerId = singerId;
    }

    public void setSingerName(String singerName) {
        this.singerName = singerName;
    }

    public void setSongIdList(String songIdList) {
        this.songIdList = songIdList;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
