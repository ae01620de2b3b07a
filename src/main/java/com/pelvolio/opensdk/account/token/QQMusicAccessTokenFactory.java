/*
 * Supplies a brand-new QQMusicAccessToken on every get, through one shared factory instance
 * returned by create.
 */
package com.pelvolio.opensdk.account.token;

import dagger.internal.Factory;

public final class QQMusicAccessTokenFactory implements Factory<QQMusicAccessToken> {
  private static final QQMusicAccessTokenFactory INSTANCE = new QQMusicAccessTokenFactory();

  @Override
  public QQMusicAccessToken get() {
    return createNewToken();
  }

  public static QQMusicAccessTokenFactory create() {
    return INSTANCE;
  }

  private static QQMusicAccessToken createNewToken() {
    return new QQMusicAccessToken();
  }
}
