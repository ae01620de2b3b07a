/*
 * Resolves the current KaolaAccessToken on every get() by asking the AccessTokenManager taken from
 * its provider. Nothing is cached here, so a token replaced inside the manager is picked up on the
 * next injection. If the manager holds no token, the non-null check throws NullPointerException at
 * injection time rather than passing null on.
 */
package com.pelvolio.opensdk.di.providers;

import com.pelvolio.opensdk.account.token.AccessTokenManager;
import com.pelvolio.opensdk.account.token.KaolaAccessToken;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class KaolaAccessTokenFactory implements Factory<KaolaAccessToken> {
  private final ApiModule module;

  private final Provider<AccessTokenManager> accessTokenManagerProvider;

  private KaolaAccessTokenFactory(
      ApiModule module, Provider<AccessTokenManager> accessTokenManagerProvider) {
    this.module = module;
    this.accessTokenManagerProvider = accessTokenManagerProvider;
  }

  @Override
  public KaolaAccessToken get() {
    return fetchKaolaAccessToken(accessTokenManagerProvider);
  }

  /**
   * The manager is fetched through the provider on each call, so the provider's scoping alone
   * decides whether the same manager is reused.
   */
  private static KaolaAccessToken fetchKaolaAccessToken(
      Provider<AccessTokenManager> accessTokenManagerProvider) {
    AccessTokenManager manager = accessTokenManagerProvider.get();
    return getKaolaAccessToken(manager);
  }

  public static KaolaAccessTokenFactory create(
      ApiModule module, Provider<AccessTokenManager> accessTokenManagerProvider) {
    return new KaolaAccessTokenFactory(module, accessTokenManagerProvider);
  }

  /**
   * The same null rule applies to ApiModule.provideKaolaAccessToken, which declares a non-null
   * return.
   */
  private static KaolaAccessToken getKaolaAccessToken(AccessTokenManager accessTokenManager) {
    return Preconditions.checkNotNull(
        accessTokenManager.getKaolaAccessToken(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
