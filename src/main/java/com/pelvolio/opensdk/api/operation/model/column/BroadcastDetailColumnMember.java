/*
 * Column member that adds a broadcast id, read-only with no setter.
 */
package com.pelvolio.opensdk.api.operation.model.column;

/**
 * 广播详情页运营位。 运营位内容元素，类型为“广播”时使用。
 */
public class BroadcastDetailColumnMember extends ColumnMember {

    /**
     * 广播 id
     */
    private long broadcastId;

    public long getBroadcastId() {
        return broadcastId;
    }
}
