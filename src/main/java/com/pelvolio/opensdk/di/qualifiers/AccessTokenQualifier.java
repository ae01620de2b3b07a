/*
 * Dagger qualifier, retained at runtime, that marks the AccessToken binding apart from other
 * bindings of its type.
 */
package com.pelvolio.opensdk.di.qualifiers;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface AccessTokenQualifier {
}
