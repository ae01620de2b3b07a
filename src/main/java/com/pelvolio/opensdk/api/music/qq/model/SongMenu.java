/*
 * Describes one playlist as Gson reads it: id, name, introduction, counts and times as longs, a
 * picture URL, a type code and a nested Creator for the owning user. Absent keys leave numbers at
 * 0 and strings and objects at null, and the accessors just read and write the fields.
 */
package com.pelvolio.opensdk.api.music.qq.model;

import com.google.gson.annotations.SerializedName;

/**
 * 歌单信息
 */
public class SongMenu {

    /**
     * The commit, create and update times are stored as raw longs exactly as sent; this class does
     * not convert or compare them.
     */
    @SerializedName("commit_time")
    private long commitTime;
    @SerializedName("create_time")
    private long createTime;
    /**
     * Gson builds a Creator from the nested JSON object; the field is null when the key is
     * missing, so check it before reading creator values.
     */
    @SerializedName("creator")
    private Creator creator;
    @SerializedName("diss_id")
    private long dissId;
    @SerializedName("diss_name")
    private String dissName;
    @SerializedName("introduction")
    private String introduction;
    @SerializedName("listen_num")
    private long listenNum;
    /**
     * Deserialization accepts either pic_url or diss_pic; if both appear, each overwrites the
     * field as it is read, so the later key in the JSON wins. Serialization writes pic_url only.
     */
    @SerializedName(value = "pic_url", alternate = "diss_pic")
    private String picUrl;


    @SerializedName("diss_type")
    private int dissType;

    @SerializedName("song_num")
    private long songNum;

    @SerializedName("update_time")
    private long updateTime;

    public long getCommitTime() {
        return commitTime;
    }

    public long getCreateTime() {
        return createTime;
    }

    public Creator getCreator() {
        return creator;
    }

    public long getDissId() {
        return dissId;
    }

    public String getDissName() {
        return dissName;
    }

    public String getIntroduction() {
        return introduction;
    }

    public long getListenNum() {
        return listenNum;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setCommitTime(long commitTime) {
        this.commitTime = commitTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setCreator(Creator creator) {
        this.creator = creator;
    }

    public void setDissId(long dissId) {
        this.dissId = dissId;
    }

    public void setDissName(String dissName) {
        this.dissName = dissName;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public void setListenNum(long listenNum) {
        this.listenNum = listenNum;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public int getDissType() {
        return dissType;
    }

    public void setDissType(int dissType) {
        this.dissType = dissType;
    }

    public long getSongNum() {
        return songNum;
    }

    public void setSongNum(long songNum) {
        this.songNum = songNum;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * Static nested so Gson can instantiate it alone; uin is held as a long and isVip as an int
     * that stays 0 when its key is absent.
     */
    public static class Creator {

        @SerializedName("avatar_url")
        private String avatarUrl;
        @SerializedName("is_vip")
        private int isVip;
        @SerializedName("name")
        private String name;
        @SerializedName("uin")
        private long uin;

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public int getIsVip() {
            return isVip;
        }

        public String getName() {
            return name;
        }

        public long getUin() {
            return uin;
        }

        public void setAvatarUrl(String avatarUrl) {
            this.avatarUrl = avatarUrl;
        }

        public void setIsVip(int isVip) {
            this.isVip = isVip;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setUin(long uin) {
            this.uin = uin;
        }
    }
}
