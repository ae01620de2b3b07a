/*
 * Abstract column group holding an image map with no getter, so the map shows only through
 * toString.
 */
package com.pelvolio.opensdk.api.operation.model.column;

import com.pelvolio.opensdk.api.operation.model.ImageFile;

import java.util.Map;

/**
 * 运营位栏目组
 */
public abstract class ColumnGrp {

    /**
     * 图片，键为 icon、cover 等
     */
    private Map<String, ImageFile> imageFiles;

    @Override
    public String toString() {
        return "ColumnGrp{" + "imageFiles=" + imageFiles + '}';
    }
}
