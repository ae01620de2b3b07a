/*
 * Scope for QQMusicSubcomponent, so each binding under it lives once per subcomponent instance.
 */
package com.pelvolio.opensdk.di.scopes;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface QQMusicScope {
}
