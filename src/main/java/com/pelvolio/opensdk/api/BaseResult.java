/*
 * Envelope whose JSON "result" field fills result; getResult is null when that field is absent.
 */
package com.pelvolio.opensdk.api;

import com.google.gson.annotations.SerializedName;

/**
 * 平台接口返回的基本对象
 */
public class BaseResult<T> {

    @SerializedName("result")
    private T result;

    public T getResult() {
        return result;
    }
}
