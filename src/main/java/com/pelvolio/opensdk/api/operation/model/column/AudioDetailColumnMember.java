package com.pelvolio.opensdk.api.operation.model.column;

/**
 * 专辑详情页运营位。 运营位内容元素，类型为“音频”，对应的页面为“专辑详情页”时使用。
 */
public class AudioDetailColumnMember extends ColumnMember {

    /**
     * 音频 id
     */
    private long audioId;

    /**
     * 播放次数
     */
    private int playTimes;

    /**
     * 音频 id
     *
     * @return 音频 id
     */
    public long getAudioId() {
        return audioId;
    }

    /**
     * 音频 id
     *
     * @param audioId 音频 id
     */
    public void setAudioId(long audioId) {
        this.audioId = audioId;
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
     * Prints only the audio id and play count; fields inherited from ColumnMember are not shown.
     */
    @Override
    public String toString() {
        return "AudioDetailColumnMember{"
                + "audioId=" + audioId
                + ", playTimes=" + playTimes
                + '}';
    }
}
