/*
 * Base for SDK requests. The constructor has the app component fill the shared HTTP handler and a
 * lazily resolved Gson, so subclasses can use mRepositoryManager in their own constructors.
 */
package com.pelvolio.opensdk.api;

import com.google.gson.Gson;
import com.pelvolio.opensdk.OpenSDK;
import com.pelvolio.opensdk.di.json.GsonQualifier;
import com.pelvolio.opensdk.di.scopes.AppScope;
import com.pelvolio.opensdk.http.core.HttpRequestHandler;

import dagger.Lazy;

import javax.inject.Inject;

/**
 * 请求的基类，从 SDK 的组件取得请求管理与 Gson
 */
public abstract class BaseRequest {

    @Inject
    @AppScope
    protected HttpRequestHandler mRepositoryManager;

    @Inject
    @GsonQualifier
    protected Lazy<Gson> mGsonLazy;

    public BaseRequest() {
        OpenSDK.getInstance().getAppComponent().inject(this);
    }
}
