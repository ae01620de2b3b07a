package com.pelvolio.opensdk;

import com.pelvolio.opensdk.account.profile.AccountConfig;
import com.pelvolio.opensdk.account.profile.QqMusicAccount;
import com.pelvolio.opensdk.account.token.AccessTokenManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OpenSDKMembersInjector implements MembersInjector<OpenSDK> {
  private final Provider<AccountConfig> locationManagerProvider;
  private final Provider<QqMusicAccount> accountManagerProvider;
  private final Provider<AccessTokenManager> accessTokenManagerProvider;

  private OpenSDKMembersInjector(Provider<AccountConfig> provider,
      Provider<QqMusicAccount> provider2, Provider<AccessTokenManager> provider3) {
    this.locationManagerProvider = provider;
    this.accountManagerProvider = provider2;
    this.accessTokenManagerProvider = provider3;
  }

  /**
   * Private and not called here; instances are built only by the constructor.
   */
  private static MembersInjector<OpenSDK> create(Provider<AccountConfig> provider,
      Provider<QqMusicAccount> provider2, Provider<AccessTokenManager> provider3) {
    return new OpenSDKMembersInjector(provider, provider2, provider3);
  }

  @Override
  public void injectMembers(OpenSDK instance) {
    // Each get() result is stored straight into the field, so scoping decides whether OpenSDK
    // shares these objects.
    instance.locationManager = this.locationManagerProvider.get();
    instance.accountManager = this.accountManagerProvider.get();
    instance.accessTokenManager = this.accessTokenManagerProvider.get();
  }

  public static void injectLocationManager(OpenSDK instance, AccountConfig locationManager) {
    instance.locationManager = locationManager;
  }

  public static void injectAccountManager(OpenSDK instance, QqMusicAccount accountManager) {
    instance.accountManager = accountManager;
  }

  public static void injectAccessTokenManager(OpenSDK instance,
      AccessTokenManager accessTokenManager) {
    instance.accessTokenManager = accessTokenManager;
  }
}
