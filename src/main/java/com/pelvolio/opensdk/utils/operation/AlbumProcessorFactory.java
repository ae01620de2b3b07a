/*
 * Supplies `AlbumProcessor` instances as a dagger `Factory`. `create` hands out one shared
 * factory, while each `get` call builds a fresh processor.
 */
package com.pelvolio.opensdk.utils.operation;

import dagger.internal.Factory;

public final class AlbumProcessorFactory implements Factory<AlbumProcessor> {
    private static final AlbumProcessorFactory INSTANCE =
            new AlbumProcessorFactory();

    @Override
    public final AlbumProcessor get() {
        return new AlbumProcessor();
    }

    private static AlbumProcessor newInstance() {
        return new AlbumProcessor();
    }

    public static AlbumProcessorFactory create() {
        return INSTANCE;
    }
}
