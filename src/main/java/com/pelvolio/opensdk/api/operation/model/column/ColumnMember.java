/*
 * Shared base for column members: an image map keyed by name, exposed by a getter and printed by
 * toString.
 */
package com.pelvolio.opensdk.api.operation.model.column;

import com.pelvolio.opensdk.api.operation.model.ImageFile;

import java.util.Map;

/**
 * 运营位内容元素（栏目）
 */
public abstract class ColumnMember {

    /**
     * 图片，键为 icon、cover 等
     */
    private Map<String, ImageFile> imageFiles;

    public Map<String, ImageFile> getImageFiles() {
        return imageFiles;
    }

    @Override
    public String toString() {
        return "ColumnMember{" + "imageFiles=" + imageFiles + '}';
    }
}
