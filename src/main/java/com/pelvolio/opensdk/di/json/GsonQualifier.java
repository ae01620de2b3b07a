package com.pelvolio.opensdk.di.json;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * Marks the SDK's own Gson instance.
 */
@Qualifier
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface GsonQualifier {
}
