/*
 * Supplies the constant RequestKind.ALL through one shared factory instance; the non-null check on
 * each get() raises NullPointerException with the given message if that constant were ever null.
 */
package com.pelvolio.opensdk.di.providers;

import com.pelvolio.opensdk.http.core.request.RequestKind;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AllTypeFactory implements Factory<RequestKind> {
  /**
   * The factory holds no state, so this one instance is returned by every create() call.
   */
  private static final AllTypeFactory INSTANCE = new AllTypeFactory();

  @Override
  public final RequestKind get() {  return provideAllType();  }

  private static RequestKind provideAllType() {  return Preconditions.checkNotNull(
      RequestKind.ALL, "Cannot return null from a non-@Nullable @Provides method");  }

  public static AllTypeFactory create() {  return INSTANCE;  }
  }
