/*
 * Receives one request's outcome; doHttpDeal calls one of the two methods on the main thread.
 */
package com.pelvolio.opensdk.http.core;

import com.pelvolio.opensdk.http.error.ApiException;

/**
 * 请求结果回调
 */
public interface HttpCallback<T> {

    void onSuccess(T t);

    void onError(ApiException exception);
}
