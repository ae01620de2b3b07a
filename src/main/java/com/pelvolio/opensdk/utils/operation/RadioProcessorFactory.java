/*
 * Supplies `RadioProcessor` instances as a dagger `Factory`. `create` returns one static factory,
 * and each `get` builds a separate processor.
 */
package com.pelvolio.opensdk.utils.operation;

import dagger.internal.Factory;

public final class RadioProcessorFactory implements Factory<RadioProcessor> {
    private static final RadioProcessorFactory INSTANCE =
            new RadioProcessorFactory();

    @Override
    public final RadioProcessor get() {
        return new RadioProcessor();
    }

    private static RadioProcessor newInstance() {
        return new RadioProcessor();
    }

    public static RadioProcessorFactory create() {
        return INSTANCE;
    }
}
