/*
 * Routes login-token operations to per-account token stores held in an injected map keyed by token
 * type, such as TOKEN_KAOLA or TOKEN_QQMUSIC. One process-wide instance is built lazily, and its
 * constructor fills that map through the SDK's app component. Loading, logging out everything and
 * setting a token walk every store, while get and single logout pick one store by key. The typed
 * getters cast the store's token and fall back to a fresh empty token. The manager keeps no token
 * of its own, so every read reflects the store's current cache.
 */
package com.pelvolio.opensdk.account.token;

import com.pelvolio.opensdk.OpenSDK;
import com.pelvolio.opensdk.di.qualifiers.AccessTokenQualifier;

import java.util.Map;

import javax.inject.Inject;

/**
 * Token管理
 */
public class AccessTokenManager {
    /**
     * 考拉账号登录态对应的Token
     */
    public static final String TOKEN_KAOLA = "token_kaola";
    /**
     * QQ音乐登录态对应的Token
     */
    public static final String TOKEN_QQMUSIC = "token_qq_music";

    /**
     * Package-private so the members injector in this package can assign it. The values are raw
     * AccessTokenStore, which is why the loops below suppress unchecked warnings.
     */
    @Inject
    @AccessTokenQualifier
    Map<String, AccessTokenStore> tokenStores;

    /**
     * Declared volatile because the double-checked locking in getInstance needs it, so another
     * thread never sees a half-built manager.
     */
    private static volatile AccessTokenManager instance;

    private AccessTokenManager() {
        // The first getInstance call therefore needs OpenSDK's app component to exist. Until this
        // injection runs, tokenStores is null, which the bulk methods guard against.
        OpenSDK.getInstance().getAppComponent().inject(this);
    }

    /**
     * 获取实例
     *
     * @return AccessTokenManager
     */
    public static AccessTokenManager getInstance() {
        if (instance == null) {
            synchronized (AccessTokenManager.class) {
                if (instance == null) {
                    instance = new AccessTokenManager();
                }
            }
        }
        return instance;
    }


    /**
     * 从持久化媒介中加载所有类型Token
     */
    @SuppressWarnings("unchecked")
    public void loadCurrentAccessToken() {
        if (tokenStores != null && !tokenStores.isEmpty()) {
            for (Map.Entry<String, AccessTokenStore> tokenStoreEntry : tokenStores.entrySet()) {
                AccessTokenStore tokenStore = tokenStoreEntry.getValue();
                if (tokenStore != null) {
                    tokenStore.loadToken();
                }
            }
        }
    }

    /**
     * 退出登录，清除指定类型的token
     *
     * @param tokenType token类型
     */
    public void logout(String tokenType) {
        AccessTokenStore tokenStore;
        // An unknown token type finds no store and the call does nothing.
        if ((tokenStore = tokenStores.get(tokenType)) != null) {
            tokenStore.logout();
        }
    }

    /**
     * 退出考拉账号登录，清除考拉类型的Token
     */
    public void logoutKaola() {
        logout(TOKEN_KAOLA);
    }

    /**
     * 退出QQ音乐登陆
     */
    public void logoutQQMusic() {
        logout(TOKEN_QQMUSIC);
    }

    /**
     * 清除所有类型Token
     */
    @SuppressWarnings("unchecked")
    public void logoutAll() {
        if (tokenStores != null && !tokenStores.isEmpty()) {
            for (Map.Entry<String, AccessTokenStore> tokenStoreEntry : tokenStores.entrySet()) {
                AccessTokenStore tokenStore = tokenStoreEntry.getValue();
                if (tokenStore != null) {
                    tokenStore.logout();
                }
            }
        }
    }

    /**
     * 设置token
     *
     * @param accessToken token对象子类实例
     */
    @SuppressWarnings("unchecked")
    public void setCurrentAccessToken(IAccessToken accessToken) {
        if (tokenStores != null && !tokenStores.isEmpty()) {
            for (Map.Entry<String, AccessTokenStore> tokenStoreEntry : tokenStores.entrySet()) {
                AccessTokenStore tokenStore = tokenStoreEntry.getValue();
                // Each store claims a token through its own isSupported check. In the two stores
                // shown this is an instanceof test, so a KaolaAccessToken reaches only the Kaola
                // store and a null token reaches neither.
                if (tokenStore.isSupported(accessToken)) {
                    tokenStore.setToken(accessToken);
                }
            }
        }
    }

    /**
     * 获取指定类型Token
     *
     * @param tokenType token类型
     * @return 指定类型的token
     */
    public IAccessToken getCurrentAccessToken(String tokenType) {
        AccessTokenStore tokenStore;
        if (tokenStores != null && (tokenStore = tokenStores.get(tokenType)) != null) {
            // The store is raw-typed, so getToken returns Object and is cast here. A store whose
            // cache has been cleared yields null.
            return (IAccessToken) tokenStore.getToken();
        }
        return null;
    }

    /**
     * 获取考拉类型Token
     *
     * @return 考拉的Token
     */
    public KaolaAccessToken getKaolaAccessToken() {
        KaolaAccessToken token;
        // Relies on the store under TOKEN_KAOLA holding KaolaAccessToken values. When there is no
        // such store or its cache is null, callers get a new empty token whose isLogin is false,
        // never null.
        if ((token = (KaolaAccessToken) getCurrentAccessToken(TOKEN_KAOLA)) != null) {
            return token;
        }
        return new KaolaAccessToken();
    }

    /**
     * 获取QQ音乐类型Token
     *
     * @return QQ音乐的Token
     */
    public QQMusicAccessToken getQQMusicAccessToken() {
        QQMusicAccessToken token;
        // Same fallback as the Kaola getter: a null QQ Music cache, for example after that store's
        // logout, becomes a new empty token.
        if ((token = (QQMusicAccessToken) getCurrentAccessToken(TOKEN_QQMUSIC)) != null) {
            return token;
        }
        return new QQMusicAccessToken();
    }
}
