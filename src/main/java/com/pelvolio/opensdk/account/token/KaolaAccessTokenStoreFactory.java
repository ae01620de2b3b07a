/*
 * Builds a KaolaAccessTokenStore by calling its constructor with the provided Application, then
 * assigning its two injected fields through the members injector's static helpers. Each get
 * creates a new store, a new token from the token provider and a new lazy Gson wrapper. Whether
 * stores are shared therefore depends on how this factory is scoped where it is used. Until both
 * helpers run, the store's cachedToken and gsonLazy stay null.
 */
package com.pelvolio.opensdk.account.token;

import android.app.Application;

import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class KaolaAccessTokenStoreFactory implements Factory<KaolaAccessTokenStore> {
  private final Provider<Application> applicationProvider;

  private final Provider<KaolaAccessToken> mAccessTokenProvider;

  private final Provider<Gson> mGsonLazyProvider;

  private KaolaAccessTokenStoreFactory(
      Provider<Application> applicationProvider, Provider<KaolaAccessToken> mAccessTokenProvider, Provider<Gson> mGsonLazyProvider) {
    this.applicationProvider = applicationProvider;
    this.mAccessTokenProvider = mAccessTokenProvider;
    this.mGsonLazyProvider = mGsonLazyProvider;
  }

  @Override
  public KaolaAccessTokenStore get() {
    // The constructor opens the SharedPreferences file, so the Application must be available
    // before the fields are set.
    KaolaAccessTokenStore instance = new KaolaAccessTokenStore(applicationProvider.get());
    // With the token factory shown, this gives each new store its own empty KaolaAccessToken as
    // the starting cache.
    KaolaAccessTokenStoreMembersInjector.injectToken(instance, mAccessTokenProvider.get());
    // DoubleCheck.lazy delays asking the Gson provider until the store first saves or restores a
    // token, then reuses that one Gson for this store.
    KaolaAccessTokenStoreMembersInjector.injectGson(instance, DoubleCheck.lazy(mGsonLazyProvider));
    return instance;
  }

  /**
   * Does the same wiring as get(). It is private and nothing calls it.
   */
  private static KaolaAccessTokenStore provideInstance(
      Provider<Application> applicationProvider, Provider<KaolaAccessToken> mAccessTokenProvider, Provider<Gson> mGsonLazyProvider) {
    KaolaAccessTokenStore instance = new KaolaAccessTokenStore(applicationProvider.get());
    KaolaAccessTokenStoreMembersInjector.injectToken(instance, mAccessTokenProvider.get());
    KaolaAccessTokenStoreMembersInjector.injectGson(instance, DoubleCheck.lazy(mGsonLazyProvider));
    return instance;
  }

  public static KaolaAccessTokenStoreFactory create(
      Provider<Application> applicationProvider, Provider<KaolaAccessToken> mAccessTokenProvider, Provider<Gson> mGsonLazyProvider) {
    return new KaolaAccessTokenStoreFactory(applicationProvider, mAccessTokenProvider, mGsonLazyProvider);
  }

  /**
   * Builds a store with only its preferences set; cachedToken and gsonLazy stay null until
   * something injects them.
   */
  private static KaolaAccessTokenStore newKaolaAccessTokenStore(Application application) {
    return new KaolaAccessTokenStore(application);
  }
}
