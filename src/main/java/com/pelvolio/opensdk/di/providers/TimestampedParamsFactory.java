/*
 * Produces the unsigned, timestamped parameter map, matching the one ApiModule binds under
 * "kradio_user". Each get() pulls the profile and token from their providers and builds a new map
 * with a fresh server timestamp. This class copies ApiModule.provideKradioUserParams rather than
 * calling it, so the two must be edited together to keep the same keys.
 */
package com.pelvolio.opensdk.di.providers;

import android.text.TextUtils;

import com.pelvolio.opensdk.account.profile.AppProfile;
import com.pelvolio.opensdk.account.token.KaolaAccessToken;
import com.pelvolio.opensdk.utils.DateUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Provider;

public final class TimestampedParamsFactory implements Factory<Map<String, String>> {
  private final ApiModule module;

  private final Provider<AppProfile> profileProvider;

  private final Provider<KaolaAccessToken> accessTokenProvider;

  private TimestampedParamsFactory(
      ApiModule module,
      Provider<AppProfile> profileProvider,
      Provider<KaolaAccessToken> accessTokenProvider) {
    this.module = module;
    this.profileProvider = profileProvider;
    this.accessTokenProvider = accessTokenProvider;
  }

  @Override
  public Map<String, String> get() {
    return buildTimestampedParamsFromProviders(profileProvider, accessTokenProvider);
  }

  private static Map<String, String> buildTimestampedParamsFromProviders(
      Provider<AppProfile> profileProvider, Provider<KaolaAccessToken> accessTokenProvider) {
    AppProfile profile = profileProvider.get();
    KaolaAccessToken accessToken = accessTokenProvider.get();
    return buildTimestampedParams(profile, accessToken);
  }

  public static TimestampedParamsFactory create(
      ApiModule module,
      Provider<AppProfile> profileProvider,
      Provider<KaolaAccessToken> accessTokenProvider) {
    return new TimestampedParamsFactory(module, profileProvider, accessTokenProvider);
  }

  private static Map<String, String> buildTimestampedParams(
      AppProfile profile, KaolaAccessToken token) {
    // The map holds 8 fixed entries plus up to 3 optional ones, at most 11. HashMap rounds a
    // capacity of 14 up to a table of 16, with a resize threshold of 12 at the default load factor
    // of 0.75, so it never resizes here.
    Map<String, String> map = new HashMap<>(14);
    map.put("appid", profile.getAppId());
    map.put("channel", profile.getChannel());
    map.put("packagename", profile.getPackageName());
    map.put("version", profile.getVersion());
    map.put("os", "android");
    map.put("deviceid", profile.getDeviceId());
    // The time is read on every get(), so two injections made at different moments carry different
    // timestamps.
    map.put("timestamp", String.valueOf(DateUtil.getServerTime()));
    map.put("nonce", profile.getNonce());

    // 用户id
    String userId = token.getUserId();
    if (!TextUtils.isEmpty(userId)) {
      map.put("kradioUid", userId);
    }
    String openId = token.getOpenId();
    if (!TextUtils.isEmpty(openId)) {
      map.put("openid", openId);
    }
    String userToken = token.getToken();
    if (!TextUtils.isEmpty(userToken)) {
      map.put("token", userToken);
    }

    return Preconditions.checkNotNull(
        map, "Cannot return null from a non-@Nullable @Provides method");
  }
}
