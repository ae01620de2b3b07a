/*
 * Supplies a brand-new empty KaolaAccessToken on every get, through one shared factory instance
 * returned by create.
 */
package com.pelvolio.opensdk.account.token;

import dagger.internal.Factory;

public final class KaolaAccessTokenFactory implements Factory<KaolaAccessToken> {
  private static final KaolaAccessTokenFactory INSTANCE = new KaolaAccessTokenFactory();

  @Override
  public KaolaAccessToken get() {
    return createNewToken();
  }

  public static KaolaAccessTokenFactory create() {
    return INSTANCE;
  }

  private static KaolaAccessToken createNewToken() {
    return new KaolaAccessToken();
  }
}
