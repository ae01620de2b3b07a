package com.pelvolio.opensdk.api.operation.model.column;

/**
 * 分类页运营位。 运营位内容元素，类型为“分类”，对应的页面为“分类页”时使用。
 */
public class CategoryColumnMember extends ColumnMember {

    /**
     * 分类 id，多个使用英文逗号隔开
     */
    private String categoryCode;

    /**
     * 内容类型 1：点播 2：直播 3：专辑详情页 4：音频详情页 当跳转到详情页如 专辑详情页及音频详情页时候， contentType 为 3,4
     */
    private int contentType;

    /**
     * 分类 id，多个使用英文逗号隔开
     *
     * @return 分类 id，多个使用英文逗号隔开
     */
    public String getCategoryCode() {
        // May be a comma-separated list, so callers must split it rather than parse it as one
        // number.
        return categoryCode;
    }

    /**
     * 分类 id，多个使用英文逗号隔开
     *
     * @param categoryCode 分类 id，多个使用英文逗号隔开
     */
    public void setCategoryCode(String categoryCode) {
        this.categoryCode = categoryCode;
    }

    /**
     * 内容类型 1：点播 2：直播 3：专辑详情页 4：音频详情页 当跳转到详情页如 专辑详情页及音频详情页时候， contentType 为 3,4
     *
     * @return 内容类型 1：点播 2：直播 3：专辑详情页 4：音频详情页 当跳转到详情页如 专辑详情页及音频详情页时候， contentType 为 3,4
     */
    public int getContentType() {
        return contentType;
    }

    /**
     * 内容类型 1：点播 2：直播 3：专辑详情页 4：音频详情页 当跳转到详情页如 专辑详情页及音频详情页时候， contentType 为 3,4
     *
     * @param contentType 内容类型 1：点播 2：直播 3：专辑详情页 4：音频详情页 当跳转到详情页如 专辑详情页及音频详情页时候，
     *                    contentType 为 3,4
     */
    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    @Override
    public String toString() {
        // The categoryCode value is printed under the label "ids". It may hold several
        // comma-separated codes, so the text is quoted as it stands.
        return "CategoryColumnMember{" + "ids='" + categoryCode + '\'' + ", contentType="
                + contentType + "} " + super.toString();
    }
}
