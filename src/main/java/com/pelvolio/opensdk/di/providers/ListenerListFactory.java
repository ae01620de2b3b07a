/*
 * Turns the Set of ErrorListener from its provider into a new ArrayList on each get() call.
 * Callers get a list of their own that they can change without touching the set.
 */
package com.pelvolio.opensdk.di.providers;

import com.pelvolio.opensdk.http.error.ErrorListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import javax.inject.Provider;

public final class ListenerListFactory implements Factory<List<ErrorListener>> {
  private final Provider<Set<ErrorListener>> listenerSetProvider;

  private ListenerListFactory(Provider<Set<ErrorListener>> listenerSetProvider) {  this.listenerSetProvider = listenerSetProvider;  }

  @Override
  public final List<ErrorListener> get() {  return provideListenerList(listenerSetProvider);  }

  public static ListenerListFactory create(Provider<Set<ErrorListener>> listenerSetProvider) {  return new ListenerListFactory(listenerSetProvider);  }

  private static List<ErrorListener> provideListenerList(
      Provider<Set<ErrorListener>> listenerSetProvider) {  return provideListenerList(listenerSetProvider.get());  }

  /**
   * The copy keeps the order in which the set iterates. An empty set gives an empty list, and a
   * null set throws NullPointerException from the ArrayList constructor. The checkNotNull itself
   * cannot fail.
   */
  private static List<ErrorListener> provideListenerList(Set<ErrorListener> listenerSet) {  return Preconditions.checkNotNull(new ArrayList<>(listenerSet), "Cannot return null from a non-@Nullable @Provides method");  }
  }
