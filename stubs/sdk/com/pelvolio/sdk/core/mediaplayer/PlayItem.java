// Stand-in for the vehicle SDK's play item (outside code, not served by any registry).
package com.pelvolio.sdk.core.mediaplayer;

public class PlayItem {

    private long audioId;
    private long liveId;
    private String playUrl;
    private String title;
    private long totalDuration;
    private long fileSize;
    private long albumId;
    private String albumName;
    private String albumPic;
    private String hosts;
    private String mid;
    private int position;

    public void setAudioId(long audioId) {
        this.audioId = audioId;
    }

    public long getLiveId() {
        return liveId;
    }

    public void setLiveId(long liveId) {
        this.liveId = liveId;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTotalDuration(long totalDuration) {
        this.totalDuration = totalDuration;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public long getAlbumId() {
        return albumId;
    }

    public void setAlbumId(long albumId) {
        this.albumId = albumId;
    }

    public void setAlbumName(String albumName) {
        this.albumName = albumName;
    }

    public void setAlbumPic(String albumPic) {
        this.albumPic = albumPic;
    }

    public void setHosts(String hosts) {
        this.hosts = hosts;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * 现场直播的地址：带有直播id的播放项
     */
    public boolean isLivingUrl() {
        return liveId != 0;
    }
}
