/*
 * Speed scene whose code is fixed and whose type is the level passed to the constructor.
 */
package com.pelvolio.opensdk.api.scene;

/**
 * 车速场景
 */

public final class SpeedScene extends Scene {

    /**
     * Level values sent as the type in the events map: 1 low, 2 medium, 3 high.
     */
    public static final String TYPE_LOW_SPEED = "1";
    public static final String TYPE_MEDIUM_SPEED = "2";
    public static final String TYPE_HIGH_SPEED = "3";

    public @interface SpeedType {
    }

    private static final String CODE = "100002";
    /**
     * The only constructor always overwrites this default, so a null argument leaves type null.
     */
    private String type = TYPE_LOW_SPEED;

    /**
     * @param type 车速级别
     *             {@link #TYPE_LOW_SPEED}
     *             {@link #TYPE_MEDIUM_SPEED}
     *             {@link #TYPE_HIGH_SPEED}
     */
    public SpeedScene(@SpeedType String type) {
        this.type = type;
    }

    @Override
    public final String getCode() {
        return CODE;
    }

    @Override
    public final String getType() {
        return type;
    }
}
