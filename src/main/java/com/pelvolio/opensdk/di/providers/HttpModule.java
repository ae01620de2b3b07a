/*
 * Supplies an OkHttp interceptor that hands each outgoing request to HttpHandler, and a
 * contribution to the ErrorListener set.
 */
package com.pelvolio.opensdk.di.providers;

import com.pelvolio.opensdk.http.core.HttpHandler;
import com.pelvolio.opensdk.http.error.ErrorListener;

import dagger.Module;
import dagger.Provides;
import dagger.multibindings.ElementsIntoSet;

import java.util.HashSet;
import java.util.Set;

import okhttp3.Interceptor;

/**
 * Provides the request interceptor built on HttpHandler and the error-listener set.
 */
@Module
public final class HttpModule {

    @Provides
    static Interceptor provideInterceptor(HttpHandler httpHandler) {
        // The request is rewritten before proceeding, so every later interceptor and the network
        // see the resolved host and parameters.
        return chain -> chain.proceed(httpHandler.onHttpRequestBefore(chain.request()));
    }

    @ElementsIntoSet
    @Provides
    public static Set<ErrorListener> provideErrorListeners() {
        // Empty, this adds no element but lets Set<ErrorListener> be injected when no other module
        // contributes to it.
        return new HashSet<>();
    }
}
