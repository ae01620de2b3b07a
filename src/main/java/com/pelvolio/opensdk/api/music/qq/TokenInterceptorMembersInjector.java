/*
 * Sets the token manager field on an existing TokenInterceptor; injectMembers pulls a value from
 * the provider on each call, while the static injectMTokenManager assigns a given manager directly
 * and is also used by TokenInterceptorFactory.
 */
package com.pelvolio.opensdk.api.music.qq;

import com.pelvolio.opensdk.account.token.AccessTokenManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TokenInterceptorMembersInjector implements MembersInjector<TokenInterceptor> {

    private final Provider<AccessTokenManager> mTokenManagerProvider;

    public TokenInterceptorMembersInjector(Provider<AccessTokenManager> mTokenManagerProvider) {
        this.mTokenManagerProvider = mTokenManagerProvider;
    }

    public static MembersInjector<TokenInterceptor> create(Provider<AccessTokenManager> mTokenManagerProvider) {
        return new TokenInterceptorMembersInjector(mTokenManagerProvider);
    }

    @Override
    public final void injectMembers(TokenInterceptor instance) {
        injectMTokenManager(instance, mTokenManagerProvider.get());
    }

    public static void injectMTokenManager(TokenInterceptor instance, AccessTokenManager mTokenManager) {
        // Writes the package-visible field directly, which works because this class sits in the
        // same package as TokenInterceptor.
        instance.mTokenManager = mTokenManager;
    }
}
