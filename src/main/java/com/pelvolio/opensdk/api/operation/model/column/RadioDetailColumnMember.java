package com.pelvolio.opensdk.api.operation.model.column;

/**
 * 直播详情页运营位。 运营位内容元素，类型为“直播”，对应的页面为“直播详情页”时使用。
 */
public class RadioDetailColumnMember extends ColumnMember {

    /**
     * 直播 id
     */
    private long radioId;

    /**
     * 播放次数
     */
    private int playTimes;

    /**
     * 直播 id
     *
     * @return 直播 id
     */
    public long getRadioId() {
        return radioId;
    }

    /**
     * 直播 id
     *
     * @param radioId 直播 id
     */
    public void setRadioId(long radioId) {
        this.radioId = radioId;
    }

    /**
     * 播放次数
     *
     * @return 播放次数
     */
    public int getPlayTimes() {
        return playTimes;
    }

    /**
     * 播放次数
     *
     * @param playTimes 播放次数
     */
    public void setPlayTimes(int playTimes) {
        this.playTimes = playTimes;
    }

    /**
     * Prints only radioId and playTimes; inherited ColumnMember fields are left out.
     */
    @Override
    public String toString() {
        return "RadioDetailColumnMember{"
                + "radioId=" + radioId
                + ", playTimes=" + playTimes
                + '}';
    }
}
