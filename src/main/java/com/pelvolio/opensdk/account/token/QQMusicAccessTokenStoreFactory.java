/*
 * Builds a QQMusicAccessTokenStore by calling its constructor with the provided Application, then
 * assigning the lazy Gson and the starting token through the members injector's static helpers.
 * Each get creates a new store, a new token from the token provider and a new lazy Gson wrapper.
 * Whether stores are shared depends on how this factory is scoped where it is used.
 */
package com.pelvolio.opensdk.account.token;

import android.app.Application;

import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class QQMusicAccessTokenStoreFactory implements Factory<QQMusicAccessTokenStore> {
  private final Provider<Application> applicationProvider;

  private final Provider<Gson> mGsonLazyProvider;

  private final Provider<QQMusicAccessToken> mAccessTokenProvider;

  private QQMusicAccessTokenStoreFactory(
      Provider<Application> applicationProvider, Provider<Gson> mGsonLazyProvider, Provider<QQMusicAccessToken> mAccessTokenProvider) {
    this.applicationProvider = applicationProvider;
    this.mGsonLazyProvider = mGsonLazyProvider;
    this.mAccessTokenProvider = mAccessTokenProvider;
  }

  @Override
  public QQMusicAccessTokenStore get() {
    // The constructor opens the SharedPreferences file, so the Application is needed before any
    // field is set.
    QQMusicAccessTokenStore instance = new QQMusicAccessTokenStore(applicationProvider.get());
    // DoubleCheck.lazy postpones the Gson provider until the store first saves or restores a
    // token, then keeps that Gson for this store.
    QQMusicAccessTokenStoreMembersInjector.injectGson(instance, DoubleCheck.lazy(mGsonLazyProvider));
    // The token provider's value becomes the starting cache, which restoreToken returns when no
    // JSON entry exists.
    QQMusicAccessTokenStoreMembersInjector.injectToken(instance, mAccessTokenProvider.get());
    return instance;
  }

  /**
   * Performs the same three steps in the same order as get, with the providers passed in rather
   * than taken from fields.
   */
  private static QQMusicAccessTokenStore provideInstance(
      Provider<Application> applicationProvider, Provider<Gson> mGsonLazyProvider, Provider<QQMusicAccessToken> mAccessTokenProvider) {
    QQMusicAccessTokenStore instance = new QQMusicAccessTokenStore(applicationProvider.get());
    QQMusicAccessTokenStoreMembersInjector.injectGson(instance, DoubleCheck.lazy(mGsonLazyProvider));
    QQMusicAccessTokenStoreMembersInjector.injectToken(instance, mAccessTokenProvider.get());
    return instance;
  }

  public static QQMusicAccessTokenStoreFactory create(
      Provider<Application> applicationProvider, Provider<Gson> mGsonLazyProvider, Provider<QQMusicAccessToken> mAccessTokenProvider) {
    return new QQMusicAccessTokenStoreFactory(applicationProvider, mGsonLazyProvider, mAccessTokenProvider);
  }

  /**
   * Builds a store with only its preferences set; the token and Gson fields stay null until
   * injected.
   */
  private static QQMusicAccessTokenStore newQQMusicAccessTokenStore(Application application) {
    return new QQMusicAccessTokenStore(application);
  }
}
