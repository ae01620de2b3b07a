package com.pelvolio.opensdk.api;

import com.google.gson.Gson;
import com.pelvolio.opensdk.http.core.HttpRequestHandler;

import dagger.Lazy;

/**
 * Sets BaseRequest's injected fields for the component, which lives in another package.
 */
public final class BaseRequestMembersInjector {

  /**
   * Not to be created; only the static setters are used.
   */
  private BaseRequestMembersInjector() {
  }

  public static void injectMRepositoryManager(BaseRequest instance, HttpRequestHandler mRepositoryManager) {
    // The fields are protected, so only a class in this package can set them from outside the
    // hierarchy.
    instance.mRepositoryManager = mRepositoryManager;
  }

  public static void injectMGsonLazy(BaseRequest instance, Lazy<Gson> mGsonLazy) {
    instance.mGsonLazy = mGsonLazy;
  }
}
