/*
 * Builds the request parameter maps, base URLs and profile and token bindings that the network
 * layer is injected with. The app profile and the current Kaola access token are provided first,
 * and two builders read them: a signed common map and a timestamped map without a signature. The
 * signed map is bound under three service keys and the timestamped map under "kradio_user".
 * Together these match the four keys of the base-URL map. Device details come from Android build
 * fields and DeviceUtil screen and identity helpers.
 */
package com.pelvolio.opensdk.di.providers;

import android.app.Application;
import android.os.Build;
import android.text.TextUtils;

import com.pelvolio.opensdk.account.profile.AccountConfig;
import com.pelvolio.opensdk.account.profile.AppProfile;
import com.pelvolio.opensdk.account.token.AccessTokenManager;
import com.pelvolio.opensdk.account.token.KaolaAccessToken;
import com.pelvolio.opensdk.di.qualifiers.BaseUrlQualifier;
import com.pelvolio.opensdk.di.qualifiers.CommonParamsQualifier;
import com.pelvolio.opensdk.di.qualifiers.DeviceInfoQualifier;
import com.pelvolio.opensdk.di.qualifiers.AccessTokenQualifier;
import com.pelvolio.opensdk.di.qualifiers.ProfileQualifier;
import com.pelvolio.opensdk.di.qualifiers.ServiceParamsQualifier;
import com.pelvolio.opensdk.di.scopes.AppScope;
import com.pelvolio.opensdk.utils.DateUtil;
import com.pelvolio.opensdk.utils.DeviceUtil;
import com.pelvolio.opensdk.utils.StringUtil;

import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

import java.util.HashMap;
import java.util.Map;

@Module
public final class ApiModule {
  /**
   * The signature covers only the entries present when it is computed: appid, packagename, os,
   * deviceid, and openid when it is non-empty. Every key added afterwards is sent unsigned. For
   * example, with an empty openId the sign is computed over exactly four entries.
   */
  @CommonParamsQualifier
  @Provides
  static Map<String, String> provideSignedCommonParams(
      @ProfileQualifier AppProfile profile, @AccessTokenQualifier KaolaAccessToken token) {
    Map<String, String> params = new HashMap<>();
    params.put("appid", profile.getAppId());
    params.put("packagename", profile.getPackageName());
    params.put("os", "android");
    params.put("deviceid", profile.getDeviceId());
    String openId = token.getOpenId();
    if (!TextUtils.isEmpty(openId)) {
      params.put("openid", openId);
    }
    // Moving a put above this call changes the signed content, and so the resulting sign value.
    String sign = StringUtil.createSign(params, profile.getAppKey());
    params.put("sign", sign);
    params.put("channel", profile.getChannel());
    params.put("version", profile.getVersion());
    // 用户id有 优先使用用户id 无 则使用设备id
    String udid = token.getUserId();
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
    String lat = profile.getLatitude();
    // Missing coordinates are sent as empty strings rather than dropped, so the lat and lng keys
    // always exist. An empty sdkversion, by contrast, is omitted.
    params.put("lat", lat == null ? "" : lat);
    String lng = profile.getLongitude();
    params.put("lng", lng == null ? "" : lng);

    return params;
  }

  /**
   * The timestamped set carries no sign and adds a server timestamp and the profile's nonce
   * instead. The user id, openid and token are each added only when non-empty.
   */
  @IntoMap
  @StringKey("kradio_user")
  @ServiceParamsQualifier
  @Provides
  static Map<String, String> provideKradioUserParams(
      @ProfileQualifier AppProfile profile, @AccessTokenQualifier KaolaAccessToken token) {
    Map<String, String> map = new HashMap<>(14);
    map.put("appid", profile.getAppId());
    map.put("channel", profile.getChannel());
    map.put("packagename", profile.getPackageName());
    map.put("version", profile.getVersion());
    map.put("os", "android");
    map.put("deviceid", profile.getDeviceId());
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
    return map;
  }

  /**
   * The "open_kaola", "kradio_subscribe" and "voice_search" entries all return the same signed
   * common map, so those three services get identical parameters.
   */
  @IntoMap
  @StringKey("open_kaola")
  @ServiceParamsQualifier
  @Provides
  static Map<String, String> provideOpenKaolaParams(
      @CommonParamsQualifier Map<String, String> commonParams) {
    return commonParams;
  }

  @IntoMap
  @StringKey("kradio_subscribe")
  @ServiceParamsQualifier
  @Provides
  static Map<String, String> provideKradioSubscribeParams(
      @CommonParamsQualifier Map<String, String> commonParams) {
    return commonParams;
  }

  @IntoMap
  @StringKey("voice_search")
  @ServiceParamsQualifier
  @Provides
  static Map<String, String> provideVoiceSearchParams(
      @CommonParamsQualifier Map<String, String> commonParams) {
    return commonParams;
  }

  @ProfileQualifier
  @Provides
  static AppProfile provideAppProfile(@AppScope AccountConfig config) {
    return config.getAppProfile();
  }

  @AccessTokenQualifier
  @Provides
  static KaolaAccessToken provideKaolaAccessToken(@AppScope AccessTokenManager accessTokenManager) {
    return accessTokenManager.getKaolaAccessToken();
  }

  /**
   * Optional device fields are left out when empty, so a device with no readable IMEI simply has
   * no "imei" key. The "devicetype" key is always "0".
   */
  @DeviceInfoQualifier
  @Provides
  static Map<String, String> provideDeviceParams(Application context) {
    HashMap<String, String> map = new HashMap<>();

    putIfNotEmpty(map, "osversion", Build.VERSION.RELEASE);
    putIfNotEmpty(map, "devicename", Build.MANUFACTURER);
    putIfNotEmpty(map, "resolution", DeviceUtil.getScreenResolution(context));
    putIfNotEmpty(map, "screensize", DeviceUtil.getScreenSize(context));
    putIfNotEmpty(map, "imei", DeviceUtil.getImei(context));

    map.put("devicetype", "0");

    return map;
  }

  /**
   * Skips the entry when the key or the value is null or empty, because TextUtils.isEmpty treats
   * null as empty.
   */
  private static void putIfNotEmpty(HashMap<String, String> map, String key, String value) {
    if (!(TextUtils.isEmpty(key) || TextUtils.isEmpty(value))) {
      map.put(key, value);
    }
  }

  /**
   * The keys must stay identical to the StringKey values of the service-parameter bindings above
   * so that URLs and parameters pair up by name.
   */
  @BaseUrlQualifier
  @Provides
  static Map<String, String> provideBaseUrls() {
    Map<String, String> map = new HashMap<>();
    map.put("open_kaola", "http://platform.example");
    map.put(
        "kradio_user",
        "http://accounts.example");
    map.put(
        "kradio_subscribe",
        "http://subscriptions.example");
    map.put("voice_search", "http://search.example");
    return map;
  }
}
