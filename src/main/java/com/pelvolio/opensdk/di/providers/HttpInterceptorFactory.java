/*
 * Builds an OkHttp Interceptor from an HttpHandler by delegating to HttpModule.provideInterceptor.
 * The handler is fetched from its provider on each get() call, and a null interceptor is rejected
 * with NullPointerException.
 */
package com.pelvolio.opensdk.di.providers;

import com.pelvolio.opensdk.http.core.HttpHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;

public final class HttpInterceptorFactory implements Factory<Interceptor> {
  private final Provider<HttpHandler> httpHandlerProvider;

  private HttpInterceptorFactory(Provider<HttpHandler> httpHandlerProvider) {  this.httpHandlerProvider = httpHandlerProvider;  }

  @Override
  public final Interceptor get() {  return provideInterceptor(httpHandlerProvider.get());  }

  private static Interceptor provideInterceptor(Provider<HttpHandler> httpHandlerProvider) {  return provideInterceptor(httpHandlerProvider.get());  }

  public static HttpInterceptorFactory create(Provider<HttpHandler> httpHandlerProvider) {  return new HttpInterceptorFactory(httpHandlerProvider);  }

  /**
   * A null interceptor fails here, with the message, instead of reaching the OkHttp chain.
   */
  private static Interceptor provideInterceptor(HttpHandler httpHandler) {  return Preconditions.checkNotNull(HttpModule.provideInterceptor(httpHandler), "Cannot return null from a non-@Nullable @Provides method");  }
  }
