/*
 * Supplies the shared AccessTokenManager singleton to the dependency graph through one reused,
 * stateless factory instance. Each get() returns whatever AccessTokenManager.getInstance() holds
 * at that moment. If no manager is available, the non-null check throws NullPointerException
 * during injection, so dependents never receive null.
 */
package com.pelvolio.opensdk.di.providers;

import com.pelvolio.opensdk.account.token.AccessTokenManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AccessTokenManagerFactory implements Factory<AccessTokenManager> {
  private static final AccessTokenManagerFactory INSTANCE = new AccessTokenManagerFactory();

  @Override
  public AccessTokenManager get() {
    return requireAccessTokenManager();
  }

  private static AccessTokenManager requireAccessTokenManager() {
    return Preconditions.checkNotNull(
        AccessTokenManager.getInstance(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AccessTokenManagerFactory create() {
    return INSTANCE;
  }

  private static AccessTokenManager getAccessTokenManager() {
    return Preconditions.checkNotNull(
        AccessTokenManager.getInstance(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
