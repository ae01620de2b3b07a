package com.pelvolio.opensdk.api.music.qq.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 搜索结果
 */
public class MusicSearchResult extends BaseMusicResult<List<Song>> {

    /**
     * 当前页
     */
    @SerializedName("cur_page")
    private int curPage;

    /**
     * 当前返回首数
     */
    @SerializedName("cur_num")
    private int curNum;

    /**
     * 搜索结果总首数
     */
    @SerializedName("total_num")
    private int totalNum;

    /**
     * 用户搜索输入的关键字
     */
    @SerializedName("keyword")
    private String keyword;


}
