/*
 * Registers six MemberProcessor implementations into one Dagger set with @Binds @IntoSet, then
 * exposes that set as a List through provideOperationList. To add a processor, add another
 * abstract @IntoSet binding; the list picks it up with no other change.
 */
package com.pelvolio.opensdk.di.providers;

import com.pelvolio.opensdk.utils.operation.AlbumProcessor;
import com.pelvolio.opensdk.utils.operation.BroadcastProcessor;
import com.pelvolio.opensdk.utils.operation.CategoryColumnProcessor;
import com.pelvolio.opensdk.utils.operation.LiveProgramProcessor;
import com.pelvolio.opensdk.utils.operation.MemberProcessor;
import com.pelvolio.opensdk.utils.operation.RadioProcessor;
import com.pelvolio.opensdk.utils.operation.RadioQQMusicProcessor;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoSet;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

@Module
public abstract class OperationModule {
    @IntoSet
    @Binds
    abstract MemberProcessor bindOperation1(AlbumProcessor processor);

    @IntoSet
    @Binds
    abstract MemberProcessor bindOperation2(BroadcastProcessor processor);

    @IntoSet
    @Binds
    abstract MemberProcessor bindOperation3(CategoryColumnProcessor processor);

    @IntoSet
    @Binds
    abstract MemberProcessor bindOperation4(LiveProgramProcessor processor);

    @IntoSet
    @Binds
    abstract MemberProcessor bindOperation5(RadioQQMusicProcessor processor);

    @IntoSet
    @Binds
    abstract MemberProcessor bindOperation6(RadioProcessor processor);

    /**
     * A new list is made on each call, in the set's iteration order, which need not follow the
     * order of the bind methods above.
     */
    @Provides
    static List<MemberProcessor> provideOperationList(Set<MemberProcessor> set) {
        return new ArrayList<>(set);
    }
}
