/*
 * Supplies `LiveProgramProcessor` instances as a dagger `Factory`. `create` always returns the
 * same static factory, and `get` constructs a fresh processor on each call.
 */
package com.pelvolio.opensdk.utils.operation;

import dagger.internal.Factory;

public final class LiveProgramProcessorFactory implements Factory<LiveProgramProcessor> {
    private static final LiveProgramProcessorFactory INSTANCE =
            new LiveProgramProcessorFactory();

    @Override
    public final LiveProgramProcessor get() {
        return new LiveProgramProcessor();
    }

    private static LiveProgramProcessor newInstance() {
        return new LiveProgramProcessor();
    }

    public static LiveProgramProcessorFactory create() {
        return INSTANCE;
    }
}
