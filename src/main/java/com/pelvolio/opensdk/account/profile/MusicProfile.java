/*
 * A package-private holder for the music service AppId and AppKey, which
 * QqMusicAccount.loadCredentials fills from the manifest. Both fields stay null until they are
 * set.
 */
package com.pelvolio.opensdk.account.profile;

import javax.inject.Inject;

final class MusicProfile {
    private String appId;

    private String appKey;

    @Inject
    public MusicProfile() {
    }

    public final String getAppId() {
        return appId;
    }

    public final void setAppId(String appId) {
        this.appId = appId;
    }

    public final String getAppKey() {
        return appKey;
    }

    public final void setAppKey(String appKey) {
        this.appKey = appKey;
    }
}
