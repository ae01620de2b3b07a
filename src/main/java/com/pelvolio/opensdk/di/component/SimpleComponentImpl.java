/*
 * Hand-written implementation of SimpleComponent built through a nested Builder, with private
 * constructors so instances come only from the static factory methods.
 */
package com.pelvolio.opensdk.di.component;

import com.pelvolio.opensdk.utils.operation.OperationAssister;

public final class SimpleComponentImpl implements SimpleComponent {

    private SimpleComponentImpl() {
    }

    private static Builder newBuilder() {
        return new Builder();
    }

    private static SimpleComponent create() {
        // Delegates to the static Builder.build rather than to a Builder instance.
        return Builder.build();
    }

    @Override
    public final void inject(OperationAssister assister) {
    }

    public static final class Builder {

        private Builder() {
        }


        private static SimpleComponent build() {
            return new SimpleComponentImpl();
        }
    }

}
