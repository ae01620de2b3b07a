package com.pelvolio.opensdk.api.operation.model.category;

/**
 * 点播分类运营位。 运营位内容元素，类型为“专辑”，对应的分类为“点播”时使用。
 */
public class AlbumCategoryMember extends CategoryMember {

    /**
     * 专辑 id
     */
    private long albumId;

    /**
     * 播放次数
     */
    private int playTimes;

    /**
     * 专辑 Id
     *
     * @return 专辑 Id
     */
    public long getAlbumId() {
        return albumId;
    }

    /**
     * 专辑 Id
     *
     * @param albumId 专辑 Id
     */
    public void setAlbumId(long albumId) {
        this.albumId = albumId;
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
     * Prints this class's fields first, then appends the parent's toString output directly after
     * the closing brace, with no separator.
     */
    @Override
    public String toString() {
        return "AlbumCategoryMember{"
                + "albumId=" + albumId
                + ", playTimes=" + playTimes
                + '}'
                + super.toString();
    }
}
