/*
 * Supplies the current QQMusicAccessToken by asking the AccessTokenManager from its provider on
 * each get() call. Unlike QQMusicModule.provideQQMusicAccessToken, it throws NullPointerException
 * when the manager returns no token. Code injected through this factory therefore never receives a
 * null token.
 */
package com.pelvolio.opensdk.di.providers;

import com.pelvolio.opensdk.account.token.AccessTokenManager;
import com.pelvolio.opensdk.account.token.QQMusicAccessToken;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class QQMusicTokenFactory implements Factory<QQMusicAccessToken> {
  private final Provider<AccessTokenManager> accessTokenManagerProvider;

  private QQMusicTokenFactory(Provider<AccessTokenManager> accessTokenManagerProvider) {  this.accessTokenManagerProvider = accessTokenManagerProvider;  }

  @Override
  public final QQMusicAccessToken get() {  return provideQQMusicAccessToken(accessTokenManagerProvider);  }

  public static QQMusicTokenFactory create(
      Provider<AccessTokenManager> accessTokenManagerProvider) {  return new QQMusicTokenFactory(accessTokenManagerProvider);  }

  private static QQMusicAccessToken provideQQMusicAccessToken(
      Provider<AccessTokenManager> accessTokenManagerProvider) {  return provideQQMusicAccessToken(accessTokenManagerProvider.get());  }

  /**
   * Nothing is cached, so each call reads the manager again and picks up a token that was replaced
   * since the last get().
   */
  private static QQMusicAccessToken provideQQMusicAccessToken(
      AccessTokenManager accessTokenManager) {  return Preconditions.checkNotNull(accessTokenManager.getQQMusicAccessToken(), "Cannot return null from a non-@Nullable @Provides method");  }
  }
