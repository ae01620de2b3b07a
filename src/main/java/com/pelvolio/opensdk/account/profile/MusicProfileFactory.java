/*
 * A Dagger Factory for MusicProfile. create returns the single shared factory, while get and
 * newInstance each return a new, empty MusicProfile on every call.
 */
package com.pelvolio.opensdk.account.profile;

import dagger.internal.Factory;

public final class MusicProfileFactory implements Factory<MusicProfile> {
    private static final MusicProfileFactory INSTANCE = new MusicProfileFactory();

    @Override
    public final MusicProfile get() {
        return new MusicProfile();
    }

    private static MusicProfile newInstance() {
        return new MusicProfile();
    }

    public static MusicProfileFactory create() {
        return INSTANCE;
    }

}
