/*
 * JSON body for the scene request: events maps each scene code to its type, and extInfo carries
 * caller-supplied extras unchanged.
 */
package com.pelvolio.opensdk.api.scene;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

/**
 * 智能场景请求body
 */

final class SceneRequestBody {

    @SerializedName("events")
    private Map<String, String> events;
    @SerializedName("extInfo")
    private Map<String, String> extInfo;

    public SceneRequestBody() {
        this.events = new HashMap<>();
    }

    public final void addScene(Scene scene) {
        // scene must not be null, because getCode is called on it directly.
        this.events.put(scene.getCode(), scene.getType());
    }

    public final void setExtInfo(Map<String, String> extInfo) {
        this.extInfo = extInfo;
    }
}
