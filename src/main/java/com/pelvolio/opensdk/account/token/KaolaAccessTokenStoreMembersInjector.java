/*
 * Assigns KaolaAccessTokenStore's two package-private injected fields. It sets both at once from
 * providers, or one at a time through the static helpers the store factory calls.
 */
package com.pelvolio.opensdk.account.token;

import com.google.gson.Gson;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class KaolaAccessTokenStoreMembersInjector implements MembersInjector<KaolaAccessTokenStore> {
  private final Provider<KaolaAccessToken> tokenProvider;

  private final Provider<Gson> gsonProvider;

  private KaolaAccessTokenStoreMembersInjector(
      Provider<KaolaAccessToken> tokenProvider, Provider<Gson> gsonProvider) {
    this.tokenProvider = tokenProvider;
    this.gsonProvider = gsonProvider;
  }

  private static MembersInjector<KaolaAccessTokenStore> create(
      Provider<KaolaAccessToken> tokenProvider, Provider<Gson> gsonProvider) {
    return new KaolaAccessTokenStoreMembersInjector(tokenProvider, gsonProvider);
  }

  @Override
  public void injectMembers(KaolaAccessTokenStore instance) {
    // Each injection takes a fresh token from the provider and replaces whatever token the store
    // cached before.
    instance.cachedToken = tokenProvider.get();
    // Wraps the provider so Gson is requested at most once per injected store, on its first use.
    instance.gsonLazy = DoubleCheck.lazy(gsonProvider);
  }

  /**
   * Plain assignment: passing null leaves the store without a cache, as after clear.
   */
  public static void injectToken(KaolaAccessTokenStore instance, KaolaAccessToken token) {
    instance.cachedToken = token;
  }

  public static void injectGson(KaolaAccessTokenStore instance, Lazy<Gson> gsonLazy) {
    instance.gsonLazy = gsonLazy;
  }
}
