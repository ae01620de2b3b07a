/*
 * Supplies the device-info map. Each get() resolves the Application from its provider, invokes the
 * profile provider, and then delegates to the static ApiModule.provideDeviceParams. Each call
 * therefore produces a newly built map that reflects the device state at that moment. A null
 * result from the module is turned into a NullPointerException instead of being injected.
 */
package com.pelvolio.opensdk.di.providers;

import android.app.Application;

import com.pelvolio.opensdk.account.profile.AppProfile;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

public final class DeviceParamsFactory implements Factory<Map<String, String>> {
  private final ApiModule module;

  private final Provider<Application> contextProvider;

  private final Provider<AppProfile> profileProvider;

  private DeviceParamsFactory(
      ApiModule module, Provider<Application> contextProvider, Provider<AppProfile> profileProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.profileProvider = profileProvider;
  }

  @Override
  public Map<String, String> get() {
    return createDeviceParamsFromProviders(contextProvider, profileProvider);
  }

  /**
   * Both providers are resolved before the map is built, so any failure inside either provider
   * surfaces before any device data is read.
   */
  private static Map<String, String> createDeviceParamsFromProviders(
      Provider<Application> contextProvider, Provider<AppProfile> profileProvider) {
    Application context = contextProvider.get();
    profileProvider.get();
    return createDeviceParams(context);
  }

  public static DeviceParamsFactory create(
      ApiModule module,
      Provider<Application> contextProvider,
      Provider<AppProfile> profileProvider) {
    return new DeviceParamsFactory(module, contextProvider, profileProvider);
  }

  private static Map<String, String> createDeviceParams(Application context) {
    return Preconditions.checkNotNull(
        ApiModule.provideDeviceParams(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
