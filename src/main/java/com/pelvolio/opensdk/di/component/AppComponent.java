/*
 * Declares the root Dagger graph, scoped to AppScope and assembled from the token, API, network
 * and storage modules. The builder needs both the Application and the AppModule config before
 * build(). The built component then injects OpenSDK, AccessTokenManager and BaseRequest instances,
 * and hands out the session subcomponent, which sees all of these bindings.
 */
package com.pelvolio.opensdk.di.component;

import android.app.Application;

import com.pelvolio.opensdk.AppModule;
import com.pelvolio.opensdk.OpenSDK;
import com.pelvolio.opensdk.account.token.AccessTokenManager;
import com.pelvolio.opensdk.api.BaseRequest;
import com.pelvolio.opensdk.di.providers.ApiModule;
import com.pelvolio.opensdk.di.providers.NetworkModule;
import com.pelvolio.opensdk.di.providers.StorageModule;
import com.pelvolio.opensdk.di.providers.TokenModule;
import com.pelvolio.opensdk.di.scopes.AppScope;

import dagger.BindsInstance;
import dagger.Component;

@AppScope
@Component(modules = {TokenModule.class, ApiModule.class, NetworkModule.class, StorageModule.class})
public interface AppComponent {

    Application application();

    void inject(OpenSDK sdk);

    void inject(AccessTokenManager accessTokenManager);

    void inject(BaseRequest request);

    SessionSubcomponent getSessionComponent();

    @Component.Builder
    interface AppComponentBuilder {
        /**
         * Each bound instance becomes injectable anywhere in this graph and its subcomponents.
         */
        @BindsInstance
        AppComponentBuilder bindApplication(Application application);

        @BindsInstance
        AppComponentBuilder bindSdkConfig(AppModule appModule);

        AppComponent build();
    }
}
