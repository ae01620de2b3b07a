/*
 * Standalone Dagger component, separate from AppComponent, that injects OperationAssister using
 * only OperationModule bindings.
 */
package com.pelvolio.opensdk.di.component;

import com.pelvolio.opensdk.di.providers.OperationModule;
import com.pelvolio.opensdk.utils.operation.OperationAssister;

import dagger.Component;

@Component(modules = OperationModule.class)
public interface SimpleComponent {
    void inject(OperationAssister assister);
}
