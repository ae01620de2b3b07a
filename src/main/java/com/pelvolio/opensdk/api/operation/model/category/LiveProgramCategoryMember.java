/*
 * Holds one category slot entry that points at a live program by its id, adding that id to the
 * fields it inherits from CategoryMember.
 */
package com.pelvolio.opensdk.api.operation.model.category;

/**
 * 点播分类运营位。 运营位内容元素，类型为“活动详情”，对应的分类为“点播”时使用。
 */
public class LiveProgramCategoryMember extends CategoryMember {
    /**
     * 节目ID
     */
    private long liveProgramId;

    @Override
    public String toString() {
        // Prints the id in braces, then appends whatever the parent's toString returns.
        return "LiveProgramCategoryMember{" +
                "liveProgramId=" + liveProgramId +
                "} " + super.toString();
    }

    /**
     * @return 节目ID
     */
    public long getLiveProgramId() {
        return liveProgramId;
    }

    /**
     * 节目ID
     */
    public void setLiveProgramId(long liveProgramId) {
        this.liveProgramId = liveProgramId;
    }

}
