// Stand-in for the vehicle SDK's entry point (outside code, not served by any registry): it keeps
// what it is given and, once initialised, connects the player service.
package com.pelvolio.sdk.vehicle;

import android.content.Context;

import com.pelvolio.sdk.core.mediaplayer.PlayerManager;

public final class KlSdkVehicle {

    private static KlSdkVehicle sInstance;

    private Context context;
    private String autoId;
    private String accessToken;
    private String openUid;
    private String appId;
    private String appKey;
    private String channel;

    private KlSdkVehicle() {
    }

    public static synchronized KlSdkVehicle getInstance() {
        if (sInstance == null) {
            sInstance = new KlSdkVehicle();
        }
        return sInstance;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setAutoId(String autoId) {
        this.autoId = autoId;
    }

    public void setAccess_token(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setOpen_uid(String openUid) {
        this.openUid = openUid;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    /**
     * 初始化：连接播放服务，之后回调 onSuccess(true)
     */
    public void initKlSdkVehicle(Context context, GeneralCallback<Boolean> callback) {
        this.context = context;
        PlayerManager.getInstance(context).connect();
        if (callback != null) {
            callback.onSuccess(true);
        }
    }
}
