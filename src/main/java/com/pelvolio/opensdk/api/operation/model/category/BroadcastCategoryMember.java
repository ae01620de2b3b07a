/*
 * Category member with a broadcast id and a play count; its toString is inherited, so it prints
 * only the image map.
 */
package com.pelvolio.opensdk.api.operation.model.category;

/**
 * 广播分类运营位。 运营位内容元素，类型为“广播”时使用。
 */
public class BroadcastCategoryMember extends CategoryMember {

    /**
     * 广播 id
     */
    private long broadcastId;

    /**
     * 播放次数
     */
    private int playTimes;

    public long getBroadcastId() {
        return broadcastId;
    }

    public int getPlayTimes() {
        return playTimes;
    }
}
