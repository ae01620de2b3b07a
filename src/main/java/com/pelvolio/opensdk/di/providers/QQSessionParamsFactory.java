/*
 * Builds the QQ session request map, with cmd 3, holding the QQ access token and openid. get()
 * resolves the token and a map from their providers, writes three entries into that map and
 * returns the same object after a non-null check.
 */
package com.pelvolio.opensdk.di.providers;

import com.pelvolio.opensdk.account.token.QQMusicAccessToken;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

public final class QQSessionParamsFactory implements Factory<Map<String, String>> {
  private final Provider<QQMusicAccessToken> accessTokenProvider;

  private final Provider<Map<String, String>> paramsProvider;

  private QQSessionParamsFactory(Provider<QQMusicAccessToken> accessTokenProvider,
      Provider<Map<String, String>> paramsProvider) {  this.accessTokenProvider = accessTokenProvider;  this.paramsProvider = paramsProvider;  }

  @Override
  public final Map<String, String> get() {  return provideQqSessionParams(accessTokenProvider, paramsProvider);  }

  public static QQSessionParamsFactory create(Provider<QQMusicAccessToken> accessTokenProvider,
      Provider<Map<String, String>> paramsProvider) {  return new QQSessionParamsFactory(accessTokenProvider, paramsProvider);  }

  private static Map<String, String> provideQqSessionParams(
      Provider<QQMusicAccessToken> accessTokenProvider,
      Provider<Map<String, String>> paramsProvider) {  return provideQqSessionParams(accessTokenProvider.get(), paramsProvider.get());  }

  /**
   * A null token throws NullPointerException on its first getter call. The map must be mutable and
   * fresh per call, since entries are put directly into it and same-named keys are overwritten.
   */
  private static Map<String, String> provideQqSessionParams(QQMusicAccessToken accessToken,
      Map<String, String> params) {
    // cmd is "3" here and "2" in the login map built by QQLoginParamsFactory; the other keys match
    // the first two of that map.
    params.put("cmd", "3");
    params.put("qq_access_token", accessToken.getToken());
    params.put("qq_openid", accessToken.getOpenId());
    return Preconditions.checkNotNull(params, "Cannot return null from a non-@Nullable @Provides method");
  }
  }
