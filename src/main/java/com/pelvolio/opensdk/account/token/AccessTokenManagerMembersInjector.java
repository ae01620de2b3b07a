/*
 * Fills AccessTokenManager's package-private tokenStores field, either from a provider on each
 * injectMembers call or directly through the static injectTokenStores. Both overwrite any map
 * already set.
 */
package com.pelvolio.opensdk.account.token;

import dagger.MembersInjector;

import java.util.Map;

import javax.inject.Provider;

public final class AccessTokenManagerMembersInjector implements MembersInjector<AccessTokenManager> {
  private final Provider<Map<String, AccessTokenStore>> tokenStoresProvider;

  private AccessTokenManagerMembersInjector(Provider<Map<String, AccessTokenStore>> tokenStoresProvider) {
    this.tokenStoresProvider = tokenStoresProvider;
  }

  private static MembersInjector<AccessTokenManager> create(Provider<Map<String, AccessTokenStore>> tokenStoresProvider) {
    return new AccessTokenManagerMembersInjector(tokenStoresProvider);
  }

  @Override
  public void injectMembers(AccessTokenManager instance) {
    // The provider is asked on every injection, so whether managers share one map depends on how
    // that provider is bound.
    instance.tokenStores = tokenStoresProvider.get();
  }

  public static void injectTokenStores(AccessTokenManager instance, Map<String, AccessTokenStore> tokenStores) {
    instance.tokenStores = tokenStores;
  }
}
