/*
 * Adds music-token refresh fields to a parameter map obtained from an injected provider. Each
 * get() reads the current QQMusicAccessToken and then takes the map. It writes refresh_key,
 * music_id, music_key, wx_openid, wx_refresh_token and secret into that map, replacing any entries
 * already under those keys. The map is modified in place and returned. If the provider hands out a
 * shared instance, the added keys therefore remain in it for its other users.
 */
package com.pelvolio.opensdk.di.providers;

import com.pelvolio.opensdk.account.token.QQMusicAccessToken;
import com.pelvolio.base.util.MD5;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

public final class WxRefreshParamsFactory implements Factory<Map<String, String>> {
  private final Provider<QQMusicAccessToken> accessTokenProvider;

  private final Provider<Map<String, String>> paramsProvider;

  private WxRefreshParamsFactory(
      Provider<QQMusicAccessToken> accessTokenProvider,
      Provider<Map<String, String>> paramsProvider) {
    this.accessTokenProvider = accessTokenProvider;
    this.paramsProvider = paramsProvider;
  }

  @Override
  public Map<String, String> get() {
    return buildParamsFromProviders(accessTokenProvider, paramsProvider);
  }

  /**
   * The token is resolved before the map, so a failing token provider leaves the map untouched.
   */
  private static Map<String, String> buildParamsFromProviders(
      Provider<QQMusicAccessToken> accessTokenProvider, Provider<Map<String, String>> paramsProvider) {
    QQMusicAccessToken token = accessTokenProvider.get();
    Map<String, String> map = paramsProvider.get();
    return buildParams(token,map);
  }

  public static WxRefreshParamsFactory create(
      Provider<QQMusicAccessToken> accessTokenProvider,
      Provider<Map<String, String>> paramsProvider) {
    return new WxRefreshParamsFactory(accessTokenProvider, paramsProvider);
  }

  /**
   * refresh_key is always "1". The music id is converted to text with String.valueOf for music_id,
   * and it is also concatenated with the salt to form the hash input, so both fields use the same
   * textual form of the id.
   */
  private static Map<String, String> buildParams(QQMusicAccessToken accessToken,Map<String, String> map) {

    map.put("refresh_key","1");
    map.put("music_id",String.valueOf(accessToken.getMusicId()));
    map.put("music_key",accessToken.getMusicKey());
    map.put("wx_openid",accessToken.getOpenId());
    map.put("wx_refresh_token",accessToken.getRefreshToken());
    // Signature: lower-case MD5 of the music id followed by a fixed salt
    map.put("secret", MD5.getMD5Str(accessToken.getMusicId()+"YOUR_SECRET_SALT").toLowerCase());
    return Preconditions.checkNotNull(
        map, "Cannot return null from a non-@Nullable @Provides method");
  }
}
