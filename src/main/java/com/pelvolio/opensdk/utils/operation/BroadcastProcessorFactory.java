/*
 * Supplies `BroadcastProcessor` instances as a dagger `Factory`. `create` returns the single
 * static factory, and every `get` builds a new processor.
 */
package com.pelvolio.opensdk.utils.operation;

import dagger.internal.Factory;

public final class BroadcastProcessorFactory implements Factory<BroadcastProcessor> {
    private static final BroadcastProcessorFactory INSTANCE =
            new BroadcastProcessorFactory();

    @Override
    public final BroadcastProcessor get() {
        return new BroadcastProcessor();
    }

    private static BroadcastProcessor newInstance() {
        return new BroadcastProcessor();
    }

    public static BroadcastProcessorFactory create() {
        return INSTANCE;
    }
}
