/*
 * Supplies `CategoryColumnProcessor` instances as a dagger `Factory`. The factory itself is one
 * static instance from `create`, while each `get` call returns a newly built processor.
 */
package com.pelvolio.opensdk.utils.operation;

import dagger.internal.Factory;

public final class CategoryColumnProcessorFactory implements Factory<CategoryColumnProcessor> {
    private static final CategoryColumnProcessorFactory INSTANCE =
            new CategoryColumnProcessorFactory();

    @Override
    public final CategoryColumnProcessor get() {
        return new CategoryColumnProcessor();
    }

    private static CategoryColumnProcessor newInstance() {
        return new CategoryColumnProcessor();
    }

    public static CategoryColumnProcessorFactory create() {
        return INSTANCE;
    }
}
