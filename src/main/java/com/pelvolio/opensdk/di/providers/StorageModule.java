package com.pelvolio.opensdk.di.providers;

import com.google.gson.Gson;
import com.pelvolio.opensdk.di.json.GsonQualifier;
import com.pelvolio.opensdk.di.scopes.AppScope;

import dagger.Module;
import dagger.Provides;

/**
 * Provides the Gson that the token stores and requests share.
 */
@Module
public final class StorageModule {

    @AppScope
    @GsonQualifier
    @Provides
    public static Gson provideGson() {
        return new Gson();
    }
}
