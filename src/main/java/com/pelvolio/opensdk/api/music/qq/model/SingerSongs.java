/*
 * Gson model for a singer's song list: the songs arrive in the inherited result as a list of Song,
 * and singer details and counts sit beside them.
 */
package com.pelvolio.opensdk.api.music.qq.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 歌手相关音乐 <p><p><p>
 */
public class SingerSongs extends BaseMusicResult<List<Song>> {

    /**
     * Filled by Gson reflection; this class declares no getters for them.
     */
    @SerializedName("album_sum")
    private int albumSum;

    @SerializedName("area")
    private String area;

    @SerializedName("singer_id")
    private int singerId;

    @SerializedName("singer_mid")
    private String singerMid;

    @SerializedName("singer_name")
    private String singerName;

    @SerializedName("singer_pic")
    private String singerPic;

    @SerializedName("singer_translator_name")
    private String singerTranslatorName;

    @SerializedName("song_sum")
    private int songSum;
}
