package com.pelvolio.opensdk.api.init;

import java.util.Map;

/**
 * Sets InitRequest's device parameters for the component, which lives in another package.
 */
public final class InitRequestMembersInjector {

  private InitRequestMembersInjector() {
  }

  /**
   * The field is package-private, so this setter must stay in this package.
   */
  public static void injectMDeviceInfo(InitRequest instance, Map<String, String> mDeviceInfo) {
    instance.mDeviceInfo = mDeviceInfo;
  }
}
