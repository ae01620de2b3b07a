package com.pelvolio.opensdk.di.providers;

import com.pelvolio.opensdk.utils.operation.MemberProcessor;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoSet;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Contributes six MemberProcessor bindings into one set, which is then exposed as a list.
 */
@Module
public abstract class OperationModule {
    @IntoSet
    @Binds
    abstract MemberProcessor bindOperation1();

    @IntoSet
    @Binds
    abstract MemberProcessor bindOperation2();

    @IntoSet
    @Binds
    abstract MemberProcessor bindOperation3();

    @IntoSet
    @Binds
    abstract MemberProcessor bindOperation4();

    @IntoSet
    @Binds
    abstract MemberProcessor bindOperation5();

    @IntoSet
    @Binds
    abstract MemberProcessor bindOperation6();

    /**
     * The list is a new copy of the set, ordered by the set's iteration, and holds no duplicates
     * because the set cannot.
     */
    @Provides
    private static List<MemberProcessor> provideOperationList(Set<MemberProcessor> set) {
        return new ArrayList<>(set);
    }
}
