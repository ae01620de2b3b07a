/*
 * Gson model shared by music API replies: it adds the "sub_ret" code to BaseResponse and maps the
 * payload into result, whose type each subclass fixes, for example a list of Song in SingerSongs.
 */
package com.pelvolio.opensdk.api.music.qq.model;

import com.google.gson.annotations.SerializedName;
import com.pelvolio.opensdk.http.core.BaseResponse;

/**
 * 返回基本对象 <p><p><p>
 */
public class BaseMusicResult<RESULT> extends BaseResponse {

    @SerializedName("sub_ret")
    private int subRet;

    /**
     * Whichever of these keys the JSON carries fills result.
     */
    @SerializedName(value = "songlist", alternate = {
            "data",
            "order_list",
            "group_list",
            "album_list",
            "singer_list",
            "groups",
            "category_detail",
            "category_ablum",
            "song_list",
            "song_lyric",
            "vip_info"
    })
    private RESULT result;

    public int getSubRet() {
        return subRet;
    }

    public void setSubRet(int subRet) {
        this.subRet = subRet;
    }

    public RESULT getResult() {
        return result;
    }

    public void setResult(RESULT data) {
        this.result = data;
    }

}
