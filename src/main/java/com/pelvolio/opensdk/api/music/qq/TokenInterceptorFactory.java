/*
 * Builds TokenInterceptor instances: each get() constructs a new one with the no-argument
 * constructor and then sets its token manager from the provider through
 * TokenInterceptorMembersInjector, so the manager is in place before the instance is returned.
 */
package com.pelvolio.opensdk.api.music.qq;

import com.pelvolio.opensdk.account.token.AccessTokenManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TokenInterceptorFactory implements Factory<TokenInterceptor> {

    private final Provider<AccessTokenManager> mTokenManagerProvider;

    public TokenInterceptorFactory(Provider<AccessTokenManager> mTokenManagerProvider) {
        this.mTokenManagerProvider = mTokenManagerProvider;
    }

    @Override
    public final TokenInterceptor get() {
        return provideInstance(mTokenManagerProvider);
    }

    public static TokenInterceptor provideInstance(Provider<AccessTokenManager> mTokenManagerProvider) {
        TokenInterceptor instance = newTokenInterceptor();
        // The provider is queried once per instance built.
        TokenInterceptorMembersInjector.injectMTokenManager(instance, mTokenManagerProvider.get());
        return instance;
    }

    /**
     * create only stores the provider; nothing is built until get is called.
     */
    public static TokenInterceptorFactory create(Provider<AccessTokenManager> mTokenManagerProvider) {
        return new TokenInterceptorFactory(mTokenManagerProvider);
    }

    public static TokenInterceptor newTokenInterceptor() {
        return new TokenInterceptor();
    }
}
