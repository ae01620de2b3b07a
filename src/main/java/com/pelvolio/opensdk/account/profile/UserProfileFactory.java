package com.pelvolio.opensdk.account.profile;

import dagger.internal.Factory;

/**
 * Each get() returns a new AppProfile; only the factory itself is shared.
 */
public final class UserProfileFactory implements Factory<AppProfile> {
    private static final UserProfileFactory INSTANCE = new UserProfileFactory();

    @Override
    public final AppProfile get() {
        return new AppProfile();
    }

    private static AppProfile newInstance() {
        return new AppProfile();
    }

    public static UserProfileFactory create() {
        return INSTANCE;
    }

    private static AppProfile newProfile() {
        return new AppProfile();
    }
}
