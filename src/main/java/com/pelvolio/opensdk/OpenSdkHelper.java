/*
 * Declares a final class that has no fields or methods.
 */
package com.pelvolio.opensdk;

public final class OpenSdkHelper {
}
