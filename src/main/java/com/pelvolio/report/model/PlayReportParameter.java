/*
 * Holds the state of the current play, which PlayReportManager keeps from the start of listening
 * to its end. Setters fill in the ids, progress and context. addStartEvent reads some fields into
 * the start event, and EndListenReportEvent.playParameterToEvent copies most of them into the end
 * event. The whole object is also serialized with Gson for the periodic progress save, so field
 * names become the stored JSON keys and renaming one changes that format.
 */
package com.pelvolio.report.model;

import com.pelvolio.report.util.ReportConstants;

public class PlayReportParameter {

    private String audioid;
    private String radioid;
    private String albumid;
    // 默认值就是音频
    private String type = "1";
    // 默认是1 就是车机内
    private String position = ReportConstants.POSITION_INNER_APP;

    // 自动播放:1   手动播放:2
    private String isStartFirstPlay;
    // 内容获取类型 1音频播放列表 2 搜索界面 3其他
    private String contentObtainType = ReportConstants.CONTENT_BY_OTHER;
    // 搜索返回值id
    private String searchResultContent;
    // 是否是第一次播放 0 否 1 是
    private String isFirst = "0";
    // 播放进度(毫秒)
    private long playPosition;
    // 音频总长度(毫秒)
    private long totalLength;
    // 开始上报时间
    private String startTime;
    // 音频切换方式:1为自动向后播放、2为人为push/退出
    private String changeType;

    /**
     * Filled by PlayReportManager.makePlayId with a hash of the audio id and the current time;
     * stays null when the audio id is empty.
     */
    private String playId;

    public String getAudioid() {
        return audioid;
    }

    public void setAudioid(String audioid) {
        this.audioid = audioid;
    }

    public String getRadioid() {
        return radioid;
    }

    public void setRadioid(String radioid) {
        this.radioid = radioid;
    }

    public String getAlbumid() {
        return albumid;
    }

    public void setAlbumid(String albumid) {
        this.albumid = albumid;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public long getPlayPosition() {
        return playPosition;
    }

    /**
     * Milliseconds, as passed through PlayReportManager.setPosition; playParameterToEvent divides
     * by 1000, so the report loses sub-second precision.
     */
    public void setPlayPosition(long playPosition) {
        this.playPosition = playPosition;
    }

    public long getTotalLength() {
        return totalLength;
    }

    /**
     * A value of 0 or less makes the end event's play rate 0 instead of a division by zero.
     */
    public void setTotalLength(long totalLength) {
        this.totalLength = totalLength;
    }

    public String getIsStartFirstPlay() {
        return isStartFirstPlay;
    }

    public void setIsStartFirstPlay(String isStartFirstPlay) {
        this.isStartFirstPlay = isStartFirstPlay;
    }

    public String getContentObtainType() {
        return contentObtainType;
    }

    public void setContentObtainType(String contentObtainType) {
        this.contentObtainType = contentObtainType;
    }

    public String getSearchResultContent() {
        return searchResultContent;
    }

    public void setSearchResultContent(String searchResultContent) {
        this.searchResultContent = searchResultContent;
    }

    public String getIsFirst() {
        return isFirst;
    }

    public void setIsFirst(String isFirst) {
        this.isFirst = isFirst;
    }

    public String getStartTime() {
        return startTime;
    }

    /**
     * PlayReportManager.setPlayReportParameter overwrites this with the current millisecond time,
     * so any earlier value is lost.
     */
    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getChangeType() {
        return changeType;
    }

    public void setChangeType(String changeType) {
        this.changeType = changeType;
    }

    public String getPlayId() {
        return playId;
    }

    public void setPlayId(String playId) {
        this.playId = playId;
    }
}
