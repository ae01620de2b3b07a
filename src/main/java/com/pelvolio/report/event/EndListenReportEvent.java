/*
 * Builds the end-of-listening report event. The constructor sets the listen-end event code, and
 * playParameterToEvent copies one play's ids, position, timing and context out of a
 * PlayReportParameter. Along the way it turns milliseconds into whole seconds and works out the
 * played ratio. Fields with defaults keep them unless that method or a setter replaces them; type
 * is never copied from the parameter, so it stays "1" unless it is set directly.
 */
package com.pelvolio.report.event;

import com.pelvolio.base.util.StringUtils;
import com.pelvolio.report.model.PlayReportParameter;
import com.pelvolio.report.util.ReportConstants;

/**
 * <pre>
 *     desc   : 播放结束上报
 * </pre>
 */
public class EndListenReportEvent extends BaseReportEventBean {
    private String audioid;
    private String radioid;
    private String albumid;
    // 默认值就是音频
    private String type = "1";
    // 默认是1 就是车机内
    private String position = ReportConstants.POSITION_INNER_APP;
    private String playtime;
    private String playrate;
    private String length;
    private String remarks2;
    /**
     * Starts as "0", but playParameterToEvent overwrites it with the parameter's isFirst, which
     * itself defaults to "0".
     */
    private String remarks4 = "0";
    private String remarks6;
    // 音频切换方式 详见 ReportConstants 类 里面PLAY_CHANGE_BY_OTHER
    private String remarks7 = ReportConstants.PLAY_CHANGE_BY_OTHER;
    // 内容获取类型 1音频播放列表 2 搜索界面 3其他
    private String remarks8;
    // 搜索返回内容
    private String remarks9;


    public EndListenReportEvent() {
        super();
        setEventcode(ReportConstants.EVENT_ID_LISTEN_END);
    }

    /**
     * Expects a non-null parameter, since the first call dereferences it and null throws
     * NullPointerException. PlayReportManager calls it just before queuing the event, so it reads
     * whatever progress setPosition last stored.
     */
    public void playParameterToEvent(PlayReportParameter parameter) {
        setAlbumid(parameter.getAlbumid());
        setAudioid(parameter.getAudioid());

        // Integer division drops the fraction: 90500 ms becomes 90 s and anything under 1000 ms
        // becomes 0, so playtime and length are whole-second strings.
        long totalLength = parameter.getTotalLength();
        totalLength = totalLength / 1000;
        long playPosition = parameter.getPlayPosition();
        playPosition = playPosition / 1000;
        setLength(String.valueOf(totalLength));
        setPlaytime(String.valueOf(playPosition));
        setRadioid(parameter.getRadioid());
        setPosition(parameter.getPosition());
        try {
            // Computed from the already truncated seconds, for example 90 / 180 gives "0.50"; a
            // length under one second, such as a live stream's, gives 0.
            float rate = totalLength > 0 ? playPosition / (float) totalLength : 0;
            setPlayrate(String.format("%.2f", rate));
        } catch (Exception e) {
        }

        // remarks2 carries the millisecond start time that PlayReportManager stamped as a string
        // when the play began.
        setRemarks2(parameter.getStartTime());
        setRemarks4(parameter.getIsFirst());
        setRemarks6(parameter.getIsStartFirstPlay());

        // Only a non-empty change type replaces the default; null or "" leaves remarks7 at
        // PLAY_CHANGE_BY_OTHER.
        if (!StringUtils.isEmpty(parameter.getChangeType())) {
            setRemarks7(parameter.getChangeType());
        }
        setRemarks8(parameter.getContentObtainType());
        setRemarks9(parameter.getSearchResultContent());
        // setPlayid is inherited. It carries the hashed id that PlayReportManager.makePlayId made
        // when the play started, or null if that play's audio id was empty.
        setPlayid(parameter.getPlayId());
    }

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

    public String getPlaytime() {
        return playtime;
    }

    public void setPlaytime(String playtime) {
        this.playtime = playtime;
    }

    public String getPlayrate() {
        return playrate;
    }

    public void setPlayrate(String playrate) {
        this.playrate = playrate;
    }

    public String getLength() {
        return length;
    }

    public void setLength(String length) {
        this.length = length;
    }

    public String getRemarks2() {
        return remarks2;
    }

    public void setRemarks2(String remarks2) {
        this.remarks2 = remarks2;
    }

    public String getRemarks4() {
        return remarks4;
    }

    public void setRemarks4(String remarks4) {
        this.remarks4 = remarks4;
    }

    public String getRemarks6() {
        return remarks6;
    }

    public void setRemarks6(String remarks6) {
        this.remarks6 = remarks6;
    }

    public String getRemarks7() {
        return remarks7;
    }

    public void setRemarks7(String remarks7) {
        this.remarks7 = remarks7;
    }

    public String getRemarks8() {
        return remarks8;
    }

    public void setRemarks8(String remarks8) {
        this.remarks8 = remarks8;
    }

    public String getRemarks9() {
        return remarks9;
    }

    public void setRemarks9(String remarks9) {
        this.remarks9 = remarks9;
    }
}
