/*
 * Holds one column slot entry that points at a live program by id, on top of what ColumnMember
 * supplies.
 */
package com.pelvolio.opensdk.api.operation.model.column;

/**
 * 点播分类运营位。 运营位内容元素，类型为“活动详情”，对应的分类为“点播”时使用。
 */
public class LiveProgramDetailColumnMember extends ColumnMember {
    /**
     * 节目ID
     */
    private long liveProgramId;

    @Override
    public String toString() {
        // Shows the id, then appends the parent's toString output.
        return "LiveProgramDetailColumnMember{" +
                "liveProgramId=" + liveProgramId +
                "} " + super.toString();
    }

    public long getLiveProgramId() {
        return liveProgramId;
    }

    public void setLiveProgramId(long liveProgramId) {
        this.liveProgramId = liveProgramId;
    }
}
