/*
 * A Dagger Factory for AppProfile. create always returns the one shared factory, but get
 * constructs a new AppProfile on every call.
 */
package com.pelvolio.opensdk.account.profile;

import dagger.internal.Factory;

public final class AppProfileFactory implements Factory<AppProfile> {
    private static final AppProfileFactory INSTANCE = new AppProfileFactory();

    @Override
    public final AppProfile get() {
        return new AppProfile();
    }

    private static AppProfile newInstance() {
        return new AppProfile();
    }

    public static AppProfileFactory create() {
        return INSTANCE;
    }

}
