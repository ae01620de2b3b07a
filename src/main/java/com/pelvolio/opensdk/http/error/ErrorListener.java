/*
 * Callback for handling ApiException errors centrally; EMPTY does nothing.
 */
package com.pelvolio.opensdk.http.error;

/**
 * 错误监听，用于统一处理请求错误
 */
public interface ErrorListener {

    ErrorListener EMPTY = exception -> {
    };

    void handleError(ApiException exception);
}
