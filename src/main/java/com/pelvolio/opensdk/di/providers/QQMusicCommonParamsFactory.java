/*
 * Builds the shared parameter map for QQ Music calls: app id and key, signature, device id, client
 * IP and timestamp, plus login fields when the token shows a signed-in user. get() resolves the
 * account, a map and the token from three providers, then writes into that map. The logic matches
 * QQMusicModule.provideCommonParams, with a final non-null check added.
 */
package com.pelvolio.opensdk.di.providers;

import android.util.Log;

import com.pelvolio.opensdk.account.profile.QqMusicAccount;
import com.pelvolio.opensdk.account.token.QQMusicAccessToken;
import com.pelvolio.opensdk.utils.DeviceUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

public final class QQMusicCommonParamsFactory implements Factory<Map<String, String>> {
  private final Provider<QqMusicAccount> profileManagerProvider;

  private final Provider<Map<String, String>> paramsProvider;

  private final Provider<QQMusicAccessToken> accessTokenProvider;

  private QQMusicCommonParamsFactory(Provider<QqMusicAccount> profileManagerProvider,
      Provider<Map<String, String>> paramsProvider,
      Provider<QQMusicAccessToken> accessTokenProvider) {  this.profileManagerProvider = profileManagerProvider;  this.paramsProvider = paramsProvider;  this.accessTokenProvider = accessTokenProvider;  }

  @Override
  public final Map<String, String> get() {  return provideCommonParams(profileManagerProvider, paramsProvider, accessTokenProvider);  }

  public static QQMusicCommonParamsFactory create(Provider<QqMusicAccount> profileMangerProvider,
      Provider<Map<String, String>> paramsProvider,
      Provider<QQMusicAccessToken> accessTokenProvider) {  return new QQMusicCommonParamsFactory(profileMangerProvider, paramsProvider, accessTokenProvider);  }

  private static Map<String, String> provideCommonParams(
      Provider<QqMusicAccount> profileManagerProvider, Provider<Map<String, String>> paramsProvider,
      Provider<QQMusicAccessToken> accessTokenProvider) {  return provideCommonParams(profileManagerProvider.get(), paramsProvider.get(), accessTokenProvider.get());  }

  private static Map<String, String> provideCommonParams(QqMusicAccount qqMusicAccount,
      Map<String, String> params, QQMusicAccessToken accessToken) {
    // A null account throws NullPointerException here, before any entry is written.
    params.put("app_id", qqMusicAccount.getAppId());
    params.put("app_key", qqMusicAccount.getAppKey());
    params.put("sign", qqMusicAccount.computeSignature());
    params.put("device_id", qqMusicAccount.getDeviceId());
    params.put("client_ip", DeviceUtil.getClientIP());
    params.put("timestamp", QqMusicAccount.getServerTime());
    // Login fields are added only when the token is non-null, logged in and has a login type other
    // than -1. In that case login_type is always "5", and user_login_type carries the token's own
    // type. For example, type 3 adds music_id and music_key, type 2 adds open_id, open_app_id and
    // access_token, and any other type adds just those two login keys.
    if (accessToken != null && accessToken.isLogin() && accessToken.getLoginType() != -1) {
      params.put("login_type", "5");
      int loginType = accessToken.getLoginType();
      params.put("user_login_type", String.valueOf(loginType));
      if (2 == loginType) {
        // For type 2, the union id goes under open_id and the openid under open_app_id.
        params.put("open_id", accessToken.getUnionId());
        params.put("open_app_id", accessToken.getOpenId());
        params.put("access_token", accessToken.getToken());
      } else if (3 == loginType) {
        params.put("music_id", String.valueOf(accessToken.getMusicId()));
        params.put("music_key", accessToken.getMusicKey());
      }
    }
    // Logs only the key names, not their values, at error level on every call.
    Log.e("QQMusicModule", "provideQQMusicCommonParam: " + params.keySet());
    return Preconditions.checkNotNull(params, "Cannot return null from a non-@Nullable @Provides method");
  }
  }
