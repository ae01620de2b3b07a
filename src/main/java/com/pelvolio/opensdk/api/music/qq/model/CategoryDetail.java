/*
 * Gson model for one category entry, holding its ids, names, image links and display settings as
 * read from JSON; keys absent from the reply leave the field at 0 or null.
 */
package com.pelvolio.opensdk.api.music.qq.model;

import com.google.gson.annotations.SerializedName;

/**
 * 返回分类详细数据 <p><p><p>
 */
public class CategoryDetail {

    @SerializedName("category_desc")
    private String categoryDesc;

    /**
     * Numeric id held as int, so a JSON value beyond int range fails parsing.
     */
    @SerializedName("category_id")
    private int categoryId;

    /**
     * Stored as the link string sent by the server; nothing here checks or parses it.
     */
    @SerializedName("category_imgurl")
    private String categoryImgurl;

    /**
     * The hot, new and parent flags are kept as the raw JSON ints, not converted to booleans, so
     * callers compare the numbers themselves.
     */
    @SerializedName("category_is_hot")
    private int categoryIsHot;

    @SerializedName("category_is_new")
    private int categoryIsNew;

    @SerializedName("category_is_parent")
    private int categoryIsParent;

    @SerializedName("category_name")
    private String categoryName;

    /**
     * Share image link, kept apart from categoryImgurl.
     */
    @SerializedName("category_share_pic")
    private String categorySharePic;

    /**
     * Both display settings are raw ints with no mapping in this class.
     */
    @SerializedName("category_show_detail")
    private int categoryShowDetail;

    @SerializedName("category_show_type")
    private int categoryShowType;

    /**
     * Read from the same "group_id" key that CategoryLabel uses for its groups.
     */
    @SerializedName("group_id")
    private int groupId;

    public String getCategoryDesc() {
        return categoryDesc;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public String getCategoryImgurl() {
        return categoryImgurl;
    }

    public int getCategoryIsHot() {
        return categoryIsHot;
    }

    public int getCategoryIsNew() {
        return categoryIsNew;
    }

    public int getCategoryIsParent() {
        return categoryIsParent;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getCategorySharePic() {
        return categorySharePic;
    }

    public int getCategoryShowDetail() {
        return categoryShowDetail;
    }

    public int getCategoryShowType() {
        return categoryShowType;
    }

    public int getGroupId() {
        return groupId;
    }

    /**
     * Setters assign without checks, so null strings and any int are accepted.
     */
    public void setCategoryDesc(String categoryDesc) {
        this.categoryDesc = categoryDesc;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategoryImgurl(String categoryImgurl) {
        this.categoryImgurl = categoryImgurl;
    }

    public void setCategoryIsHot(int categoryIsHot) {
        this.categoryIsHot = categoryIsHot;
    }

    public void setCategoryIsNew(int categoryIsNew) {
        this.categoryIsNew = categoryIsNew;
    }

    public void setCategoryIsParent(int categoryIsParent) {
        this.categoryIsParent = categoryIsParent;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setCategorySharePic(String categorySharePic) {
        this.categorySharePic = categorySharePic;
    }

    public void setCategoryShowDetail(int categoryShowDetail) {
        this.categoryShowDetail = categoryShowDetail;
    }

    public void setCategoryShowType(int categoryShowType) {
        this.categoryShowType = categoryShowType;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }
}
