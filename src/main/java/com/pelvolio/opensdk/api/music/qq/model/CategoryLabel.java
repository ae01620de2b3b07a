/*
 * Gson model for one category group: its id and name plus the CategoryDetail entries listed under
 * "category_list".
 */
package com.pelvolio.opensdk.api.music.qq.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 分类节点 <p><p><p>
 */
public class CategoryLabel {

    /**
     * Null when the reply has no "category_list"; the getter returns this same list, not a copy.
     */
    @SerializedName("category_list")
    private List<CategoryDetail> categoryList;

    @SerializedName("group_id")
    private int groupId;

    @SerializedName("group_name")
    private String groupName;

    public List<CategoryDetail> getCategoryList() {
        return categoryList;
    }

    public int getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setCategoryList(List<CategoryDetail> categoryList) {
        this.categoryList = categoryList;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }
}
