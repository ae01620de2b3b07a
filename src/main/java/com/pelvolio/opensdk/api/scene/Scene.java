/*
 * Base for scenes; each subclass supplies a code and a type string.
 */
package com.pelvolio.opensdk.api.scene;

import android.support.annotation.Keep;

/**
 * 场景定义
 */
@Keep
public abstract class Scene {

    public abstract String getCode();

    public abstract String getType();
}
