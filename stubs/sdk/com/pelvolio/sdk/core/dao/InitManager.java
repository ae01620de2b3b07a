// Stand-in for the vehicle SDK's init store (outside code, not served by any registry): it keeps the
// open id.
package com.pelvolio.sdk.core.dao;

public final class InitManager {

    private static InitManager sInstance;

    private String openId;

    private InitManager() {
    }

    public static synchronized InitManager getInstance() {
        if (sInstance == null) {
            sInstance = new InitManager();
        }
        return sInstance;
    }

    public void saveOpenId(String openId) {
        this.openId = openId;
    }
}
