package com.pelvolio.opensdk.di.scopes;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * 第三层Subcomponent的Scope
 *
 */
@Scope
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface InitScope {
}
