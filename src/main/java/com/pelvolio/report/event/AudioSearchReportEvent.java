/*
 * Describes one voice-search report event: the constructor stamps the audio-search event code, and
 * callers then fill in the recognized text, an outcome code and the other fields through setters
 * before the event is reported.
 */
package com.pelvolio.report.event;

import com.pelvolio.report.util.ReportConstants;

/**
 * <pre>
 *     desc   : 语音搜索上报实体类
 * </pre>
 */
public class AudioSearchReportEvent extends BaseReportEventBean {
    // 识别超时
    public static final String RESULT_TIME_OUT = "0";
    // 识别失败
    public static final String RESULT_ERROR = "1";
    // 识别结果为空
    public static final String RESULT_EMPTY = "2";
    // 识别成功
    public static final String RESULT_SUCCESS = "3";

    private String text;
    /**
     * Meant to hold one of the RESULT_* codes above, but the setter takes any string without
     * checking it.
     */
    private String result;
    private String playtype;
    private String remarks1;
    private String remarks9;

    /**
     * Sets the code here so every instance carries EVENT_ID_AUDIO_SEARCH without callers setting
     * it; setEventcode comes from BaseReportEventBean.
     */
    public AudioSearchReportEvent() {
        super();
        setEventcode(ReportConstants.EVENT_ID_AUDIO_SEARCH);
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getPlaytype() {
        return playtype;
    }

    public void setPlaytype(String playtype) {
        this.playtype = playtype;
    }

    public String getRemarks1() {
        return remarks1;
    }

    public void setRemarks1(String remarks1) {
        this.remarks1 = remarks1;
    }

    public String getRemarks9() {
        return remarks9;
    }

    public void setRemarks9(String remarks9) {
        this.remarks9 = remarks9;
    }
}
