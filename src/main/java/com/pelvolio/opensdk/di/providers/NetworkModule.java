/*
 * Builds one OkHttpClient and one Retrofit per AppScope component: the client runs the HttpHandler
 * interceptor and then the token interceptor, and Retrofit decodes bodies with the qualified Gson
 * and returns RxJava 2 types.
 */
package com.pelvolio.opensdk.di.providers;

import com.google.gson.Gson;
import com.pelvolio.opensdk.api.music.qq.TokenInterceptor;
import com.pelvolio.opensdk.di.json.GsonQualifier;
import com.pelvolio.opensdk.di.scopes.AppScope;

import dagger.Module;
import dagger.Provides;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Provides the SDK's HTTP client and Retrofit. The base URL only completes relative paths; each
 * service's Domain-Name header picks the real host.
 */
@Module
public final class NetworkModule {
    /**
     * Retrofit rejects a base URL whose path does not end in '/'.
     */
    private static final String DEFAULT_BASE_URL = "http://platform.example/";

    @AppScope
    @Provides
    public static OkHttpClient provideOkHttpClient(Interceptor httpInterceptor, TokenInterceptor tokenInterceptor) {
        // Interceptors run in the order added, so the token interceptor receives the request after
        // HttpHandler has changed its host and query.
        return new OkHttpClient.Builder()
                .addInterceptor(httpInterceptor)
                .addInterceptor(tokenInterceptor)
                .build();
    }

    @AppScope
    @Provides
    public static Retrofit provideRetrofit(OkHttpClient client, @GsonQualifier Gson gson) {
        return new Retrofit.Builder()
                .baseUrl(DEFAULT_BASE_URL)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }
}
