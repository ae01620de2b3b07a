package com.pelvolio.opensdk.api.operation.model.column;

import java.util.List;

/**
 * 栏目。运营位列表中的栏目信息，对应 "columnType" 为 1。
 */
public class Column extends ColumnGrp {

    /**
     * 1: 既显示更多，又包含运营位内容 2: 显示更多，若有更多，直接跳转到 moreColumnMember 对应页面； 若无更多直接跳转 moreBtn 填写的按钮跳转项 3:
     * 显示更多，若有更多，直接跳转到 “更多”页面； 若无更多直接跳转 moreBtn 填写的按钮跳转项
     */
    private int forwardToMore;

    /**
     * 更多运营位内容
     */
    private ColumnMember moreColumnMember;

    /**
     * A wildcard list, so callers can read members as ColumnMember but cannot add to it; it may be
     * null if never set.
     */
    private List<? extends ColumnMember> columnMembers;

    /**
     * 1: 既显示更多，又包含运营位内容 2: 显示更多，若有更多，直接跳转到 moreColumnMember 对应页面； 若无更多直接跳转 moreBtn 填写的按钮跳转项 3:
     * 显示更多，若有更多，直接跳转到 “更多”页面； 若无更多直接跳转 moreBtn 填写的按钮跳转项
     *
     * @return 1: 既显示更多，又包含运营位内容 2: 显示更多，若有更多，直接跳转到 moreColumnMember 对应页面； 若无更多直接跳转 moreBtn 填写的按钮跳转项
     * 3: 显示更多，若有更多，直接跳转到 “更多”页面； 若无更多直接跳转 moreBtn 填写的按钮跳转项
     */
    public int getForwardToMore() {
        return forwardToMore;
    }

    /**
     * 1: 既显示更多，又包含运营位内容 2: 显示更多，若有更多，直接跳转到 moreColumnMember 对应页面； 若无更多直接跳转 moreBtn 填写的按钮跳转项 3:
     * 显示更多，若有更多，直接跳转到 “更多”页面； 若无更多直接跳转 moreBtn 填写的按钮跳转项
     *
     * @param forwardToMore 1: 既显示更多，又包含运营位内容 2: 显示更多，若有更多，直接跳转到 moreColumnMember 对应页面； 若无更多直接跳转
     *                      moreBtn 填写的按钮跳转项 3: 显示更多，若有更多，直接跳转到 “更多”页面； 若无更多直接跳转 moreBtn 填写的按钮跳转项
     */
    public void setForwardToMore(int forwardToMore) {
        this.forwardToMore = forwardToMore;
    }

    /**
     * 当 forwardToMore 取值为 2 时（显示更多，若有更多，直接跳转到 moreColumnMember 对应页面；若无更多直接跳转 moreBtn
     * 填写的按钮跳转项），此处提供更多运营位内容。
     *
     * @return 运营位内容
     */
    public ColumnMember getMoreColumnMember() {
        // Only meaningful when forwardToMore is 2; otherwise it may be null.
        return moreColumnMember;
    }

    /**
     * 当 forwardToMore 取值为 2 时（显示更多，若有更多，直接跳转到 moreColumnMember 对应页面；若无更多直接跳转 moreBtn
     * 填写的按钮跳转项），此处需要提供更多运营位内容。
     *
     * @param moreColumnMember 运营位内容
     */
    public void setMoreColumnMember(ColumnMember moreColumnMember) {
        this.moreColumnMember = moreColumnMember;
    }

    /**
     * 运营位内容。
     *
     * @return 运营位内容。
     */
    public List<? extends ColumnMember> getColumnMembers() {
        return columnMembers;
    }

    /**
     * 运营位内容。
     *
     * @param columnMembers 运营位内容。
     */
    public void setColumnMembers(
            List<? extends ColumnMember> columnMembers) {
        this.columnMembers = columnMembers;
    }

    @Override
    public String toString() {
        // Nested members are printed through their own toString, so a large list makes this string
        // long.
        return "Column{" + "forwardToMore=" + forwardToMore + ", moreColumnMember="
                + moreColumnMember + ", columnMembers=" + columnMembers + "} "
                + super.toString();
    }
}
