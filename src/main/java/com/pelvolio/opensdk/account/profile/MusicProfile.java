package com.pelvolio.opensdk.account.profile;

import javax.inject.Inject;

/**
 * Holds the QQ music credentials, and both start as null until loadCredentials fills them.
 */
final class MusicProfile {
    private String sessionKey;

    private String sessionSecret;

    @Inject
    public MusicProfile() {
    }

    public final String getSessionKey() {
        return sessionKey;
    }

    public final void setSessionKey(String sessionKey) {
        this.sessionKey = sessionKey;
    }

    public final String getSessionSecret() {
        return sessionSecret;
    }

    public final void setSessionSecret(String sessionSecret) {
        this.sessionSecret = sessionSecret;
    }
}
