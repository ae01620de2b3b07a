/*
 * Copies the Set of MemberProcessor from its provider into a new ArrayList on every get(). This is
 * the same conversion that OperationModule.provideOperationList performs, with a non-null check
 * added.
 */
package com.pelvolio.opensdk.di.providers;

import com.pelvolio.opensdk.utils.operation.MemberProcessor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import javax.inject.Provider;

public final class ProcessorListFactory implements Factory<List<MemberProcessor>> {
  private final Provider<Set<MemberProcessor>> processorSetProvider;

  private ProcessorListFactory(Provider<Set<MemberProcessor>> processorSetProvider) {  this.processorSetProvider = processorSetProvider;  }

  @Override
  public final List<MemberProcessor> get() {  return provideProcessorList(processorSetProvider);  }

  public static ProcessorListFactory create(
      Provider<Set<MemberProcessor>> processorSetProvider) {  return new ProcessorListFactory(processorSetProvider);  }

  private static List<MemberProcessor> provideProcessorList(
      Provider<Set<MemberProcessor>> processorSetProvider) {  return provideProcessorList(processorSetProvider.get());  }

  /**
   * A fresh list per call lets a caller reorder or trim its copy without touching the set. An
   * empty set yields an empty list, and the null check cannot fail on a constructor result.
   */
  private static List<MemberProcessor> provideProcessorList(
      Set<MemberProcessor> processorSet) {  return Preconditions.checkNotNull(new ArrayList<>(processorSet), "Cannot return null from a non-@Nullable @Provides method");  }
  }
