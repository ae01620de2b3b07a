/*
 * Fixed ignition scene: every instance reports the same code and type, and since the class and
 * both getters are final, no subclass can change them.
 */
package com.pelvolio.opensdk.api.scene;

/**
 * ACC 场景，点火、熄火
 */

public final class AccScene extends Scene {

    private static final String TYPE = "1";
    private static final String CODE = "100001";

    @Override
    public final String getCode() {
        return CODE;
    }

    @Override
    public final String getType() {
        return TYPE;
    }
}
