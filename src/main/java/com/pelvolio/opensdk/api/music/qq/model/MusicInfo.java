/*
 * Plain holder for a playable item's id, name, cover, play count, description, type, song mids and
 * lyric setting; it carries no Gson annotations, so fields are set through the setters, and clear
 * resets it for reuse.
 */
package com.pelvolio.opensdk.api.music.qq.model;

import java.util.Arrays;

/**
 * 音乐信息对象

 */
public class MusicInfo {

    /**
     * ID
     */
    private long id;

    /**
     * 名称
     */
    private String name;

    /**
     * 封面图片地址
     */
    private String cover;

    /**
     * 播放量
     */
    private long listenNum;

    /**
     * 描述
     */
    private String desc;

    /**
     * 类型
     */
    private int type;

    /**
     * 歌曲mid列表
     */
    private String[] songMids;

    /**
     * 最后一首歌的mid
     */
    private long latestSongMid;

    /**
     * 是否打开歌词
     */
    private boolean isLyricOpen;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public long getListenNum() {
        return listenNum;
    }

    public void setListenNum(long listenNum) {
        this.listenNum = listenNum;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Returns the array itself, so changes the caller makes show up in this object.
     */
    public String[] getSongMids() {
        return songMids;
    }

    /**
     * Stores the array reference given, without copying.
     */
    public void setSongMids(String[] songMids) {
        this.songMids = songMids;
    }

    public long getLatestSongMid() {
        return latestSongMid;
    }

    public void setLatestSongMid(long latestSongMid) {
        this.latestSongMid = latestSongMid;
    }

    public boolean isLyricOpen() {
        return isLyricOpen;
    }

    public void setLyricOpen(boolean lyricOpen) {
        isLyricOpen = lyricOpen;
    }

    /**
     * Strings become empty rather than null, so after clear the name, cover and desc read as ""
     * while a new instance has null; songMids goes back to null.
     */
    public void clear() {
        id = 0;
        name = "";
        cover = "";
        listenNum = 0;
        desc = "";
        type = 0;
        songMids = null;
        latestSongMid = 0;
        isLyricOpen = false;
    }

    @Override
    public String toString() {
        // Arrays.toString prints the song mids element by element, or "null" when none are set.
        return "MusicInfo{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", cover='" + cover + '\'' +
                ", listenNum=" + listenNum +
                ", desc='" + desc + '\'' +
                ", type=" + type +
                ", songMids=" + Arrays.toString(songMids) +
                ", latestSongMid=" + latestSongMid +
                ", isLyricOpen=" + isLyricOpen +
                '}';
    }
}
