package com.pelvolio.opensdk.api.operation.model.column;

/**
 * 专辑详情页运营位。 运营位内容元素，类型为“专辑”，对应的页面为“专辑详情页”时使用。
 */
public class AlbumDetailColumnMember extends ColumnMember {

    /**
     * 专辑 id
     */
    private long albumId;

    /**
     * 播放次数
     */
    private int playTimes;

    /**
     * 专辑Id
     *
     * @return 专辑Id
     */
    public long getAlbumId() {
        return albumId;
    }

    /**
     * 专辑 id
     *
     * @param albumId 专辑 id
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
     * Prints only the album id and play count; fields inherited from ColumnMember are not shown.
     */
    @Override
    public String toString() {
        return "AlbumDetailColumnMember{"
                + "albumId=" + albumId
                + ", playTimes=" + playTimes
                + '}';
    }
}
