/*
 * Supplies a new, empty HashMap of string parameters on every get() call through one shared
 * factory instance. Callers that fill the map in never see each other's entries.
 */
package com.pelvolio.opensdk.di.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.HashMap;
import java.util.Map;

public final class EmptyParamsMapFactory implements Factory<Map<String, String>> {
  private static final EmptyParamsMapFactory INSTANCE = new EmptyParamsMapFactory();

  @Override
  public final Map<String, String> get() {  return provideEmptyParams();  }

  private static Map<String, String> provideEmptyParams() {  return Preconditions.checkNotNull(
      new HashMap<String, String>(), "Cannot return null from a non-@Nullable @Provides method");  }

  public static EmptyParamsMapFactory create() {  return INSTANCE;  }
  }
