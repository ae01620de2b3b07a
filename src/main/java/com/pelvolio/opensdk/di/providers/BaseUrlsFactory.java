/*
 * Gives the dependency graph the map of the four service base URLs, building a new HashMap on
 * every get(). Because the map is fresh each time, a caller that modifies its copy does not affect
 * later lookups.
 */
package com.pelvolio.opensdk.di.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.HashMap;
import java.util.Map;

public final class BaseUrlsFactory implements Factory<Map<String, String>> {
  private final ApiModule module;

  private BaseUrlsFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public Map<String, String> get() {
    return createUrlMap();
  }

  /**
   * This factory builds its own copy rather than calling ApiModule.provideBaseUrls, so any URL
   * change must be made in both places or the two will diverge.
   */
  private static Map<String, String> createUrlMap() {
    Map<String, String> map = new HashMap<>();
    map.put("open_kaola", "http://platform.example");
    map.put("kradio_user", "http://accounts.example");
    map.put("kradio_subscribe", "http://subscriptions.example");
    map.put("voice_search", "http://search.example");
    return Preconditions.checkNotNull(
        map, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static BaseUrlsFactory create(ApiModule module) {
    return new BaseUrlsFactory(module);
  }

  private static Map<String, String> buildUrlMap() {
    Map<String, String> map = new HashMap<>();
    map.put("open_kaola", "http://platform.example");
    map.put("kradio_user", "http://accounts.example");
    map.put("kradio_subscribe", "http://subscriptions.example");
    map.put("voice_search", "http://search.example");
    return Preconditions.checkNotNull(
        map, "Cannot return null from a non-@Nullable @Provides method");
  }
}
