/*
 * A Dagger MembersInjector that fills the application and appProfile fields of an existing
 * AccountConfig from two providers. injectMembers asks each provider once per call, so whether the
 * profile is shared depends on how the AppProfile provider is scoped.
 */
package com.pelvolio.opensdk.account.profile;

import android.app.Application;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountConfigMembersInjector implements MembersInjector<AccountConfig> {
    private final Provider<Application> applicationProvider;
    private final Provider<AppProfile> profileProvider;

    private AccountConfigMembersInjector(Provider<Application> applicationProvider, Provider<AppProfile> profileProvider) {
        this.applicationProvider = applicationProvider;
        this.profileProvider = profileProvider;
    }

    private static MembersInjector<AccountConfig> create(Provider<Application> applicationProvider, Provider<AppProfile> profileProvider) {
        return new AccountConfigMembersInjector(applicationProvider, profileProvider);
    }

    @Override
    public final void injectMembers(AccountConfig instance) {
        // Overwrites any values already in these fields.
        instance.application = this.applicationProvider.get();
        instance.appProfile = this.profileProvider.get();
    }

    /**
     * These helpers each set one field from a given value, without using a provider.
     */
    private static void injectApplication(AccountConfig instance, Application application) {
        instance.application = application;
    }

    private static void injectProfile(AccountConfig instance, AppProfile appProfile) {
        instance.appProfile = appProfile;
    }
}
