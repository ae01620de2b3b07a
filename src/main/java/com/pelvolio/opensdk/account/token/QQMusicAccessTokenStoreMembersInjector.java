/*
 * Assigns QQMusicAccessTokenStore's two package-private injected fields. It sets both from
 * providers, or one at a time through the static helpers the store factory calls.
 */
package com.pelvolio.opensdk.account.token;

import com.google.gson.Gson;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class QQMusicAccessTokenStoreMembersInjector implements MembersInjector<QQMusicAccessTokenStore> {
  private final Provider<Gson> gsonProvider;

  private final Provider<QQMusicAccessToken> tokenProvider;

  private QQMusicAccessTokenStoreMembersInjector(
      Provider<Gson> gsonProvider, Provider<QQMusicAccessToken> tokenProvider) {
    this.gsonProvider = gsonProvider;
    this.tokenProvider = tokenProvider;
  }

  private static MembersInjector<QQMusicAccessTokenStore> create(
      Provider<Gson> gsonProvider, Provider<QQMusicAccessToken> tokenProvider) {
    return new QQMusicAccessTokenStoreMembersInjector(gsonProvider, tokenProvider);
  }

  @Override
  public void injectMembers(QQMusicAccessTokenStore instance) {
    // Wraps the provider so Gson is requested at most once per injected store, on its first use.
    instance.gsonLazy = DoubleCheck.lazy(gsonProvider);
    // Each injection takes a fresh token from the provider and replaces any token the store
    // already cached.
    instance.cachedToken = tokenProvider.get();
  }

  public static void injectGson(QQMusicAccessTokenStore instance, Lazy<Gson> gsonLazy) {
    instance.gsonLazy = gsonLazy;
  }

  /**
   * Plain assignment: passing null leaves the store with no cache, the same state logout and clear
   * produce.
   */
  public static void injectToken(QQMusicAccessTokenStore instance, QQMusicAccessToken token) {
    instance.cachedToken = token;
  }
}
