/*
 * A Dagger Factory that builds a QqMusicAccount with its no-argument constructor. It sets the
 * application field directly and sets musicProfile through
 * QqMusicAccountMembersInjector.injectMusicProfile. Each get call builds a new account and asks
 * both providers once. loadCredentials is not called here, so the credentials start out unset.
 */
package com.pelvolio.opensdk.account.profile;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QqMusicAccountFactory implements Factory<QqMusicAccount> {
    private final Provider<Application> applicationProvider;
    private final Provider<MusicProfile> musicProfileProvider;

    private QqMusicAccountFactory(Provider<Application> applicationProvider, Provider<MusicProfile> musicProfileProvider) {
        this.applicationProvider = applicationProvider;
        this.musicProfileProvider = musicProfileProvider;
    }

    @Override
    public final QqMusicAccount get() {
        QqMusicAccount instance = newInstance();
        instance.application = applicationProvider.get();
        // The profile is handed over as a plain object and cast back to MusicProfile inside
        // injectMusicProfile.
        QqMusicAccountMembersInjector.injectMusicProfile(instance, musicProfileProvider.get());
        return instance;
    }

    /**
     * Does the same steps as get, using the providers passed in.
     */
    private static QqMusicAccount provideInstance(Provider<Application> applicationProvider, Provider<MusicProfile> musicProfileProvider) {
        QqMusicAccount instance = new QqMusicAccount();
        instance.application = applicationProvider.get();
        QqMusicAccountMembersInjector.injectMusicProfile(instance, musicProfileProvider.get());
        return instance;
    }

    public static QqMusicAccountFactory create(Provider<Application> applicationProvider, Provider<MusicProfile> musicProfileProvider) {
        return new QqMusicAccountFactory(applicationProvider, musicProfileProvider);
    }

    private static QqMusicAccount newInstance() {
        return new QqMusicAccount();
    }
}
