/*
 * Fills a parameter map for a QQ login request, with cmd 2, from the current QQMusicAccessToken:
 * access token, openid, refresh token and a lowercase MD5 secret. get() resolves the token and the
 * map from their two providers, writes into that map and returns the same object. This mirrors
 * QQMusicModule.provideQqLoginParams.
 */
package com.pelvolio.opensdk.di.providers;

import com.pelvolio.opensdk.account.token.QQMusicAccessToken;
import com.pelvolio.base.util.MD5;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

public final class QQLoginParamsFactory implements Factory<Map<String, String>> {
  private final Provider<QQMusicAccessToken> accessTokenProvider;

  private final Provider<Map<String, String>> paramsProvider;

  private QQLoginParamsFactory(Provider<QQMusicAccessToken> accessTokenProvider,
      Provider<Map<String, String>> paramsProvider) {  this.accessTokenProvider = accessTokenProvider;  this.paramsProvider = paramsProvider;  }

  @Override
  public final Map<String, String> get() {  return provideQqLoginParams(accessTokenProvider, paramsProvider);  }

  public static QQLoginParamsFactory create(Provider<QQMusicAccessToken> accessTokenProvider,
      Provider<Map<String, String>> paramsProvider) {  return new QQLoginParamsFactory(accessTokenProvider, paramsProvider);  }

  private static Map<String, String> provideQqLoginParams(
      Provider<QQMusicAccessToken> accessTokenProvider,
      Provider<Map<String, String>> paramsProvider) {  return provideQqLoginParams(accessTokenProvider.get(), paramsProvider.get());  }

  /**
   * A null token throws NullPointerException on the first getter call, since there is no check
   * before it is used.
   */
  private static Map<String, String> provideQqLoginParams(QQMusicAccessToken accessToken,
      Map<String, String> params) {
    // Entries go straight into the supplied map, so the map provider must give a fresh map per
    // call, or entries from other requests would carry over. Existing keys with the same names are
    // overwritten.
    params.put("cmd", "2");
    params.put("qq_access_token", accessToken.getToken());
    params.put("qq_openid", accessToken.getOpenId());
    params.put("qq_refresh_token", accessToken.getRefreshToken());
    // The secret is the MD5 string of the openid followed by a fixed salt, lowercased. A null
    // openid is concatenated as the text "null" rather than failing.
    params.put("secret", MD5.getMD5Str(accessToken.getOpenId() + "<QQ_CONNECT_LOGIN_SALT>").toLowerCase());
    return Preconditions.checkNotNull(params, "Cannot return null from a non-@Nullable @Provides method");
  }
  }
