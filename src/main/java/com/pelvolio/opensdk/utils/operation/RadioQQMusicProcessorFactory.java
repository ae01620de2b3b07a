/*
 * Supplies `RadioQQMusicProcessor` instances as a dagger `Factory`. `create` returns the single
 * static factory, and every `get` call produces a new processor.
 */
package com.pelvolio.opensdk.utils.operation;

import dagger.internal.Factory;

public final class RadioQQMusicProcessorFactory implements Factory<RadioQQMusicProcessor> {
    private static final RadioQQMusicProcessorFactory INSTANCE =
            new RadioQQMusicProcessorFactory();

    @Override
    public final RadioQQMusicProcessor get() {
        return new RadioQQMusicProcessor();
    }

    private static RadioQQMusicProcessor newInstance() {
        return new RadioQQMusicProcessor();
    }

    public static RadioQQMusicProcessorFactory create() {
        return INSTANCE;
    }
}
