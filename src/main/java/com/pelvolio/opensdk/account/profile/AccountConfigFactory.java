/*
 * A Dagger Factory that builds an AccountConfig with its no-argument constructor and then sets its
 * application and appProfile fields from the two providers. Each get call makes a new instance.
 * create is the only public way to obtain the factory.
 */
package com.pelvolio.opensdk.account.profile;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountConfigFactory implements Factory<AccountConfig> {
    private final Provider<Application> applicationProvider;
    private final Provider<AppProfile> profileProvider;

    private AccountConfigFactory(Provider<Application> applicationProvider, Provider<AppProfile> profileProvider) {
        this.applicationProvider = applicationProvider;
        this.profileProvider = profileProvider;
    }

    @Override
    public final AccountConfig get() {
        // The fields are set after construction because AccountConfig uses field injection.
        // initialize is not called here, so the caller must still run it.
        AccountConfig instance = newInstance();
        instance.application = applicationProvider.get();
        instance.appProfile = profileProvider.get();
        return instance;
    }

    /**
     * Builds the same object as get, from the providers passed in.
     */
    private static AccountConfig provideInstance(Provider<Application> applicationProvider, Provider<AppProfile> profileProvider) {
        AccountConfig instance = new AccountConfig();
        instance.application = applicationProvider.get();
        instance.appProfile = profileProvider.get();
        return instance;
    }

    public static AccountConfigFactory create(Provider<Application> applicationProvider, Provider<AppProfile> profileProvider) {
        return new AccountConfigFactory(applicationProvider, profileProvider);
    }

    private static AccountConfig newInstance() {
        return new AccountConfig();
    }
}
