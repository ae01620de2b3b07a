/*
 * Holds one song's data as Gson reads it from a JSON object: each annotated field takes the value
 * of the snake_case key named in its @SerializedName, and keys absent from the JSON leave ints and
 * longs at 0 and strings and lists at null. The getters and setters only read and write those
 * fields, with no checks or conversions. transform2PlayItem is the one method that combines them,
 * copying a subset into a new PlayItem for the media player. Everything else, such as the other
 * quality URLs, picture sizes and trial range, stays on this object for callers to read directly.
 */
package com.pelvolio.opensdk.api.music.qq.model;

import com.google.gson.annotations.SerializedName;
import com.pelvolio.sdk.core.mediaplayer.PlayItem;

import java.util.List;

/**
 * 歌曲的一些相关信息，播放地址，图片，mv等
 */
public class Song {

    @SerializedName("album_id")
    private int albumId;
    @SerializedName("album_mid")
    private String albumMid;
    @SerializedName("album_name")
    private String albumName;
    /**
     * The base picture URL; the three sized variants below come from their own keys and are not
     * derived from this one.
     */
    @SerializedName("album_pic")
    private String albumPic;
    @SerializedName("album_pic_150x150")
    private String albumPic150x150;
    @SerializedName("album_pic_300x300")
    private String albumPic300x300;
    @SerializedName("album_pic_500x500")
    private String albumPic500x500;
    @SerializedName("album_title")
    private String albumTitle;
    @SerializedName("copyright")
    private int copyright;
    @SerializedName("genre")
    private String genre;
    @SerializedName("hot")
    private int hot;
    /**
     * Gson matches JSON keys case-sensitively, so "isOnly" and "isonly" (next field) are read into
     * separate fields and neither fills the other.
     */
    @SerializedName("isOnly")
    private int isOnly;
    @SerializedName("isonly")
    private int isonly;
    @SerializedName("k_song_id")
    private int kSongId;
    @SerializedName("k_song_mid")
    private String kSongMid;
    @SerializedName("language")
    private String language;
    @SerializedName("mv_id")
    private int mvId;
    @SerializedName("opi_alertid")
    private int opiAlertid;
    @SerializedName("opi_msgid")
    private int opiMsgid;
    /**
     * Gson builds each array entry as a Singer because of the declared element type; the field is
     * null when the key is missing and an empty list when the JSON array is empty.
     */
    @SerializedName("other_singer_list")
    private List<Singer> otherSingerList;
    @SerializedName("pingpong")
    private String pingpong;
    @SerializedName("playable")
    private int playable;
    @SerializedName("public_time")
    private String publicTime;
    @SerializedName("recommend_reason")
    private String recommendReason;
    @SerializedName("singer_id")
    private int singerId;
    @SerializedName("singer_mid")
    private String singerMid;
    @SerializedName("singer_name")
    private String singerName;
    @SerializedName("singer_pic")
    private String singerPic;
    @SerializedName("singer_pic_150x150")
    private String singerPic150x150;
    @SerializedName("singer_pic_300x300")
    private String singerPic300x300;
    @SerializedName("singer_pic_500x500")
    private String singerPic500x500;
    @SerializedName("singer_title")
    private String singerTitle;
    @SerializedName("size_try")
    private int sizeTry;
    @SerializedName("song_h5_url")
    private String songH5Url;
    /**
     * Declared long, unlike the int ids around it, so values above 2147483647 still fit;
     * transform2PlayItem passes it on as the audio id.
     */
    @SerializedName("song_id")
    private long songId;
    @SerializedName("song_mid")
    private String songMid;
    @SerializedName("song_name")
    private String songName;
    @SerializedName("song_play_time")
    private int songPlayTime;
    /**
     * Four play URLs are kept side by side, this generic one plus the hq, sq and standard
     * variants; transform2PlayItem uses only the standard one.
     */
    @SerializedName("song_play_url")
    private String songPlayUrl;
    @SerializedName("song_play_url_hq")
    private String songPlayUrlHq;
    @SerializedName("song_play_url_sq")
    private String songPlayUrlSq;
    @SerializedName("song_play_url_standard")
    private String songPlayUrlStandard;
    /**
     * The four sizes pair one for one with the four URLs above; transform2PlayItem copies this
     * generic song_size value together with the standard URL.
     */
    @SerializedName("song_size")
    private int songSize;
    @SerializedName("song_size_hq")
    private int songSizeHq;
    @SerializedName("song_size_sq")
    private int songSizeSq;
    @SerializedName("song_size_standard")
    private int songSizeStandard;
    @SerializedName("song_title")
    private String songTitle;
    /**
     * Stored as raw ints next to sizeTry; this class does not relate them to each other or to
     * songPlayTime.
     */
    @SerializedName("try_begin")
    private int tryBegin;
    @SerializedName("try_end")
    private int tryEnd;
    @SerializedName("user_own_rule")
    private int userOwnRule;
    /**
     * Kept apart from playable above and unplayableMsg below; this class derives none of them from
     * another, so each reflects only its own JSON key.
     */
    @SerializedName("unplayable_code")
    private int unplayableCode;
    @SerializedName("unplayable_msg")
    private String unplayableMsg;

    private long timestamps;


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

    public String getAlbumPic150x150() {
        return albumPic150x150;
    }

    public String getAlbumPic300x300() {
        return albumPic300x300;
    }

    public String getAlbumPic500x500() {
        return albumPic500x500;
    }

    public String getAlbumTitle() {
        return albumTitle;
    }

    public int getCopyright() {
        return copyright;
    }

    public String getGenre() {
        return genre;
    }

    public int getHot() {
        return hot;
    }

    public int getIsOnly() {
        return isOnly;
    }

    public int getIsonly() {
        return isonly;
    }

    public int getKSongId() {
        return kSongId;
    }

    public String getKSongMid() {
        return kSongMid;
    }

    public String getLanguage() {
        return language;
    }

    public int getMvId() {
        return mvId;
    }

    public int getOpiAlertid() {
        return opiAlertid;
    }

    public int getOpiMsgid() {
        return opiMsgid;
    }

    /**
     * Returns the stored list object itself, typed as List<?>, so callers cast elements to Singer;
     * a null field gives null.
     */
    public List<?> getOtherSingerList() {
        return otherSingerList;
    }

    public String getPingpong() {
        return pingpong;
    }

    public int getPlayable() {
        return playable;
    }

    public String getPublicTime() {
        return publicTime;
    }

    public String getRecommendReason() {
        return recommendReason;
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

    public String getSingerPic() {
        return singerPic;
    }

    public String getSingerPic150x150() {
        return singerPic150x150;
    }

    public String getSingerPic300x300() {
        return singerPic300x300;
    }

    public String getSingerPic500x500() {
        return singerPic500x500;
    }

    public String getSingerTitle() {
        return singerTitle;
    }

    public int getSizeTry() {
        return sizeTry;
    }

    public String getSongH5Url() {
        return songH5Url;
    }

    public long getSongId() {
        return songId;
    }

    public String getSongMid() {
        return songMid;
    }

    public String getSongName() {
        return songName;
    }

    public int getSongPlayTime() {
        return songPlayTime;
    }

    public String getSongPlayUrl() {
        return songPlayUrl;
    }

    public String getSongPlayUrlHq() {
        return songPlayUrlHq;
    }

    public String getSongPlayUrlSq() {
        return songPlayUrlSq;
    }

    public String getSongPlayUrlStandard() {
        return songPlayUrlStandard;
    }

    public int getSongSize() {
        return songSize;
    }

    public int getSongSizeHq() {
        return songSizeHq;
    }

    public int getSongSizeSq() {
        return songSizeSq;
    }

    public int getSongSizeStandard() {
        return songSizeStandard;
    }

    public String getSongTitle() {
        return songTitle;
    }

    public int getTryBegin() {
        return tryBegin;
    }

    public int getTryEnd() {
        return tryEnd;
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

    /**
     * The setter name drops the x150 suffix but writes the same field getAlbumPic150x150 reads;
     * setAlbumPic300 and setAlbumPic500 below follow the same pattern.
     */
    public void setAlbumPic150(String albumPic150) {
        this.albumPic150x150 = albumPic150;
    }

    public void setAlbumPic300(String albumPic300) {
        this.albumPic300x300 = albumPic300;
    }

    public void setAlbumPic500(String albumPic500) {
        this.albumPic500x500 = albumPic500;
    }

    public void setAlbumTitle(String albumTitle) {
        this.albumTitle = albumTitle;
    }

    public void setCopyright(int copyright) {
        this.copyright = copyright;
    }

    public void setGenre(String genre) {
        this.genre = genre;
    }

    public void setHot(int hot) {
        this.hot = hot;
    }

    public void setIsOnly(int isOnly) {
        this.isOnly = isOnly;
    }

    public void setIsonly(int isonly) {
        this.isonly = isonly;
    }

    /**
     * kSongId and kSongMid each have two accessor pairs (getKSongId/getkSongId,
     * setKSongId/setkSongId and the same for the mid), all on the same field, so either spelling
     * sees the other's writes.
     */
    public void setKSongId(int kSongId) {
        this.kSongId = kSongId;
    }

    public void setKSongMid(String kSongMid) {
        this.kSongMid = kSongMid;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setMvId(int mvId) {
        this.mvId = mvId;
    }

    public void setOpiAlertid(int opiAlertid) {
        this.opiAlertid = opiAlertid;
    }

    public void setOpiMsgid(int opiMsgid) {
        this.opiMsgid = opiMsgid;
    }

    public void setOtherSingerList(List<Singer> otherSingerList) {
        this.otherSingerList = otherSingerList;
    }

    public void setPingpong(String pingpong) {
        this.pingpong = pingpong;
    }

    public void setPlayable(int playable) {
        this.playable = playable;
    }

    public void setPublicTime(String publicTime) {
        this.publicTime = publicTime;
    }

    public void setRecommendReason(String recommendReason) {
        this.recommendReason = recommendReason;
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

    public void setSingerPic(String singerPic) {
        this.singerPic = singerPic;
    }

    /**
     * As with the album picture setters, the short name writes the field read by
     * getSingerPic150x150; setSingerPic300 and setSingerPic500 match getSingerPic300x300 and
     * getSingerPic500x500.
     */
    public void setSingerPic150(String singerPic150) {
        this.singerPic150x150 = singerPic150;
    }

    public void setSingerPic300(String singerPic300) {
        this.singerPic300x300 = singerPic300;
    }

    public void setSingerPic500(String singerPic500) {
        this.singerPic500x500 = singerPic500;
    }

    public void setSingerTitle(String singerTitle) {
        this.singerTitle = singerTitle;
    }

    public void setSizeTry(int sizeTry) {
        this.sizeTry = sizeTry;
    }

    public void setSongH5Url(String songH5Url) {
        this.songH5Url = songH5Url;
    }

    /**
     * Takes a boxed Long that is unboxed into the long field, so passing null throws
     * NullPointerException; getSongId returns the primitive.
     */
    public void setSongId(Long songId) {
        this.songId = songId;
    }

    public void setSongMid(String songMid) {
        this.songMid = songMid;
    }

    public void setSongName(String songName) {
        this.songName = songName;
    }

    public void setSongPlayTime(int songPlayTime) {
        this.songPlayTime = songPlayTime;
    }

    public void setSongPlayUrl(String songPlayUrl) {
        this.songPlayUrl = songPlayUrl;
    }

    public void setSongPlayUrlHq(String songPlayUrlHq) {
        this.songPlayUrlHq = songPlayUrlHq;
    }

    public void setSongPlayUrlSq(String songPlayUrlSq) {
        this.songPlayUrlSq = songPlayUrlSq;
    }

    public void setSongPlayUrlStandard(String songPlayUrlStandard) {
        this.songPlayUrlStandard = songPlayUrlStandard;
    }

    public void setSongSize(int songSize) {
        this.songSize = songSize;
    }

    public void setSongSizeHq(int songSizeHq) {
        this.songSizeHq = songSizeHq;
    }

    public void setSongSizeSq(int songSizeSq) {
        this.songSizeSq = songSizeSq;
    }

    public void setSongSizeStandard(int songSizeStandard) {
        this.songSizeStandard = songSizeStandard;
    }

    public void setSongTitle(String songTitle) {
        this.songTitle = songTitle;
    }

    public void setTryBegin(int tryBegin) {
        this.tryBegin = tryBegin;
    }

    public void setTryEnd(int tryEnd) {
        this.tryEnd = tryEnd;
    }

    public int getUserOwnRule() {
        return userOwnRule;
    }

    public void setUserOwnRule(int userOwnRule) {
        this.userOwnRule = userOwnRule;
    }

    public int getkSongId() {
        return kSongId;
    }

    public void setkSongId(int kSongId) {
        this.kSongId = kSongId;
    }

    public String getkSongMid() {
        return kSongMid;
    }

    public void setkSongMid(String kSongMid) {
        this.kSongMid = kSongMid;
    }

    public int getUnplayableCode() {
        return unplayableCode;
    }

    public void setUnplayableCode(int unplayableCode) {
        this.unplayableCode = unplayableCode;
    }

    public String getUnplayableMsg() {
        return unplayableMsg;
    }

    public void setUnplayableMsg(String unplayableMsg) {
        this.unplayableMsg = unplayableMsg;
    }

    public long getTimestamps() {
        return timestamps;
    }

    public void setTimestamps(long timestamps) {
        this.timestamps = timestamps;
    }

    /**
     * Builds a fresh PlayItem from the song's current values on each call, so later changes to
     * this song do not reach items already built. Mapping: songId to audio id, standard URL to
     * play URL, songName (not songTitle) to title, songPlayTime to total duration, songSize to
     * file size, album id, name and base picture, singerName to hosts and songMid to mid.
     */
    public PlayItem transform2PlayItem() {
        PlayItem item = new PlayItem();
        item.setAudioId(getSongId());
        // Only the standard-quality URL is read; if it is null the item gets a null play URL even
        // when songPlayUrl or the hq and sq URLs are set.
        item.setPlayUrl(getSongPlayUrlStandard());
        item.setTitle(getSongName());
        item.setTotalDuration(getSongPlayTime());
        item.setFileSize(getSongSize());
        item.setAlbumId(getAlbumId());
        item.setAlbumName(getAlbumName());
        // The base album_pic value is used, not the 150, 300 or 500 sized variants.
        item.setAlbumPic(getAlbumPic());
        // Only the main singer name goes in; otherSingerList is not copied.
        item.setHosts(getSingerName());
        item.setMid(getSongMid());
        return item;
    }

}
