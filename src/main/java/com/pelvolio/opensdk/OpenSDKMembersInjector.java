/*
 * Fills the three @Inject fields of an OpenSDK from Provider objects. injectMembers calls get() on
 * each provider in turn and writes the results straight into the fields. This works because the
 * fields are package-private and this class is in the same package. The static inject methods each
 * set one field from a value the caller already has.
 */
package com.pelvolio.opensdk;

import com.pelvolio.opensdk.account.profile.AccountConfig;
import com.pelvolio.opensdk.account.profile.QqMusicAccount;
import com.pelvolio.opensdk.account.token.AccessTokenManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OpenSDKMembersInjector implements MembersInjector<OpenSDK> {
  /**
   * One provider per injected field, kept for every later injectMembers call.
   */
  private final Provider<AccountConfig> accountConfigProvider;
  private final Provider<QqMusicAccount> qqMusicAccountProvider;
  private final Provider<AccessTokenManager> accessTokenManagerProvider;

  private OpenSDKMembersInjector(Provider<AccountConfig> accountConfigProvider,
      Provider<QqMusicAccount> qqMusicAccountProvider, Provider<AccessTokenManager> accessTokenManagerProvider) {
    this.accountConfigProvider = accountConfigProvider;
    this.qqMusicAccountProvider = qqMusicAccountProvider;
    this.accessTokenManagerProvider = accessTokenManagerProvider;
  }

  private static MembersInjector<OpenSDK> create(Provider<AccountConfig> accountConfigProvider,
      Provider<QqMusicAccount> qqMusicAccountProvider, Provider<AccessTokenManager> accessTokenManagerProvider) {
    return new OpenSDKMembersInjector(accountConfigProvider, qqMusicAccountProvider, accessTokenManagerProvider);
  }

  @Override
  public void injectMembers(OpenSDK instance) {
    // get() runs again on each injectMembers call; whether it returns the same object is up to the
    // provider.
    instance.accountConfig = this.accountConfigProvider.get();
    instance.qqMusicAccount = this.qqMusicAccountProvider.get();
    instance.accessTokenManager = this.accessTokenManagerProvider.get();
  }

  public static void injectAccountConfig(OpenSDK instance, AccountConfig accountConfig) {
    instance.accountConfig = accountConfig;
  }

  public static void injectQqMusicAccount(OpenSDK instance, QqMusicAccount qqMusicAccount) {
    instance.qqMusicAccount = qqMusicAccount;
  }

  public static void injectAccessTokenManager(OpenSDK instance,
      AccessTokenManager accessTokenManager) {
    instance.accessTokenManager = accessTokenManager;
  }
}
