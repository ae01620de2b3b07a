/*
 * Produces the signed common-parameter map. Each get() pulls the app profile and access token from
 * their providers and builds a new map. It uses the same keys and signing order as
 * ApiModule.provideSignedCommonParams. Because the building logic exists in both places, the key
 * sets and the position of the signing step must be changed together, or the two will sign
 * different content.
 */
package com.pelvolio.opensdk.di.providers;

import android.text.TextUtils;

import com.pelvolio.opensdk.account.profile.AppProfile;
import com.pelvolio.opensdk.account.token.KaolaAccessToken;
import com.pelvolio.opensdk.utils.StringUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Provider;

public final class SignedParamsFactory implements Factory<Map<String, String>> {
  private final ApiModule module;

  private final Provider<AppProfile> profileProvider;

  private final Provider<KaolaAccessToken> accessTokenProvider;

  private SignedParamsFactory(
      ApiModule module,
      Provider<AppProfile> profileProvider,
      Provider<KaolaAccessToken> accessTokenProvider) {
    this.module = module;
    this.profileProvider = profileProvider;
    this.accessTokenProvider = accessTokenProvider;
  }

  @Override
  public Map<String, String> get() {
    return buildSignedParamsFromProviders(profileProvider, accessTokenProvider);
  }

  private static Map<String, String> buildSignedParamsFromProviders(
      Provider<AppProfile> profileProvider, Provider<KaolaAccessToken> accessTokenProvider) {
    AppProfile profile = profileProvider.get();
    KaolaAccessToken accessToken = accessTokenProvider.get();
    return buildSignedParams(profile, accessToken);
  }

  public static SignedParamsFactory create(
      ApiModule module,
      Provider<AppProfile> profileProvider,
      Provider<KaolaAccessToken> accessTokenProvider) {
    return new SignedParamsFactory(module, profileProvider, accessTokenProvider);
  }

  /**
   * Worked example: appId "a", packageName "p", deviceId "d", and empty openId, userId and token.
   * The sign is computed over {appid=a, packagename=p, os=android, deviceid=d}. After that, udid
   * becomes "d", and kradioUid, uid and token are absent.
   */
  private static Map<String, String> buildSignedParams(AppProfile profile, KaolaAccessToken token) {
    Map<String, String> params = new HashMap<>();
    params.put("appid", profile.getAppId());
    params.put("packagename", profile.getPackageName());
    params.put("os", "android");
    params.put("deviceid", profile.getDeviceId());
    String openId = token.getOpenId();
    if (!TextUtils.isEmpty(openId)) {
      params.put("openid", openId);
    }
    // Only the entries put so far are signed. The channel, version, udid, token, sdkversion, lat
    // and lng entries come after this line and travel unsigned.
    String sign = StringUtil.createSign(params, profile.getAppKey());
    params.put("sign", sign);
    params.put("channel", profile.getChannel());
    params.put("version", profile.getVersion());
    // 用户id有 优先使用用户id 无 则使用设备id
    String udid = token.getUserId();
    // With a user id such as "42", the kradioUid, uid and udid entries all hold "42". Otherwise
    // udid repeats the device id.
    if (!TextUtils.isEmpty(udid)) {
      params.put("kradioUid", udid);
      params.put("uid",udid);
    }else {
      udid = profile.getDeviceId();
    }
    params.put("udid", udid);
    String userToken = token.getToken();
    if (!TextUtils.isEmpty(userToken)) {
      params.put("token", userToken);
    }

    String sdkVersion = profile.getSdkVersion();
    if (!TextUtils.isEmpty(sdkVersion)) {
      params.put("sdkversion", sdkVersion);
    }
    // A null latitude or longitude becomes "" so that both keys are always sent, unlike
    // sdkversion, which is omitted when it is empty.
    String lat = profile.getLatitude();
    params.put("lat", lat == null ? "" : lat);
    String lng = profile.getLongitude();
    params.put("lng", lng == null ? "" : lng);

    return Preconditions.checkNotNull(
        params, "Cannot return null from a non-@Nullable @Provides method");
  }
}
