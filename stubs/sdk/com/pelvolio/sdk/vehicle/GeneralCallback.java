// Stand-in for the vehicle SDK's callback (outside code, not served by any registry).
package com.pelvolio.sdk.vehicle;

/**
 * 通用回调
 */
public interface GeneralCallback<T> {

    void onSuccess(T t);

    void onError(int code);

    void onError(Throwable throwable);

    /**
     * 结果通知，默认按成功处理
     */
    default void onResult(T t) {
        onSuccess(t);
    }
}
