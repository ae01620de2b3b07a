package com.pelvolio.opensdk.api.operation.model.category;

/**
 * 直播分类运营位。 运营位内容元素，类型为“直播”，对应的分类为“直播”时使用。
 */
public class RadioCategoryMember extends CategoryMember {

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
     * Only radioId and playTimes are printed; fields inherited from CategoryMember are left out of
     * this output.
     */
    @Override
    public String toString() {
        return "RadioCategoryMember{"
                + "radioId=" + radioId
                + ", playTimes=" + playTimes
                + '}';
    }
}
