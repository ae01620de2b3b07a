/*
 * One image entry holding its URL, read-only since url has no setter.
 */
package com.pelvolio.opensdk.api.operation.model;

/**
 * 运营位图片
 */
public class ImageFile {

    /**
     * 图片地址
     */
    private String url;

    public String getUrl() {
        return url;
    }
}
