/*
 * Wires token handling into the app-scoped graph. It provides the AccessTokenManager singleton,
 * binds HttpRequestHandler at app scope, and fills a string-keyed map of AccessTokenStore
 * qualified by @AccessTokenQualifier with two entries, one for Kaola tokens and one for QQ Music
 * tokens.
 */
package com.pelvolio.opensdk.di.providers;

import com.pelvolio.opensdk.account.token.AccessTokenManager;
import com.pelvolio.opensdk.account.token.AccessTokenStore;
import com.pelvolio.opensdk.account.token.KaolaAccessTokenStore;
import com.pelvolio.opensdk.account.token.QQMusicAccessTokenStore;
import com.pelvolio.opensdk.di.scopes.AppScope;
import com.pelvolio.opensdk.di.qualifiers.AccessTokenQualifier;
import com.pelvolio.opensdk.http.core.HttpRequestHandler;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@Module
public abstract class TokenModule {
    @AppScope
    @Provides
    static AccessTokenManager provideAccessTokenManager() {
        return AccessTokenManager.getInstance();
    }

    @AppScope
    @Binds
    abstract HttpRequestHandler bindHttpClient(HttpRequestHandler handler);

    /**
     * Consumers look stores up by key, so "token_kaola" and "token_qq_music" must stay unique,
     * since Dagger rejects duplicate keys in one map binding.
     */
    @AccessTokenQualifier
    @Binds
    @StringKey("token_kaola")
    @IntoMap
    abstract AccessTokenStore bindKaolaToken(KaolaAccessTokenStore store);

    @AccessTokenQualifier
    @Binds
    @StringKey("token_qq_music")
    @IntoMap
    abstract AccessTokenStore bindQqMusicToken(QQMusicAccessTokenStore store);
}
