/*
 * A Dagger MembersInjector that sets the application and musicProfile fields of an existing
 * QqMusicAccount from two providers. injectMusicProfile is public because QqMusicAccountFactory
 * uses it as well, so both paths set the profile the same way.
 */
package com.pelvolio.opensdk.account.profile;

import android.app.Application;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QqMusicAccountMembersInjector implements MembersInjector<QqMusicAccount> {
    private final Provider<Application> applicationProvider;
    private final Provider<MusicProfile> musicProfileProvider;

    private QqMusicAccountMembersInjector(Provider<Application> applicationProvider, Provider<MusicProfile> musicProfileProvider) {
        this.applicationProvider = applicationProvider;
        this.musicProfileProvider = musicProfileProvider;
    }

    private static MembersInjector<QqMusicAccount> create(Provider<Application> applicationProvider, Provider<MusicProfile> musicProfileProvider) {
        return new QqMusicAccountMembersInjector(applicationProvider, musicProfileProvider);
    }

    @Override
    public final void injectMembers(QqMusicAccount instance) {
        instance.application = this.applicationProvider.get();
        injectMusicProfile(instance, this.musicProfileProvider.get());
    }

    private static void injectApplication(QqMusicAccount instance, Application application) {
        instance.application = application;
    }

    /**
     * The parameter is an Object and is cast here. A non-null value that is not a MusicProfile
     * throws ClassCastException at this call, while null simply clears the field.
     */
    public static void injectMusicProfile(QqMusicAccount instance, Object musicProfile) {
        instance.musicProfile = (MusicProfile) musicProfile;
    }
}
