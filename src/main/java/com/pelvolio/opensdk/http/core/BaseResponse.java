/*
 * Gson base type for replies; ret stays 0 when the JSON has no "ret" key.
 */
package com.pelvolio.opensdk.http.core;

import com.google.gson.annotations.SerializedName;

/**
 * 返回基本对象，携带返回码
 */
public class BaseResponse {

    @SerializedName("ret")
    private int ret;

    public int getRet() {
        return ret;
    }
}
