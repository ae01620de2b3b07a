/*
 * Stateless class whose instance OpenSDK hands to the component builder as its config module.
 */
package com.pelvolio.opensdk;

public class AppModule {

  public AppModule() {

  }
}
