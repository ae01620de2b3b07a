/*
 * Supplies RxJava error-resume functions for Flowable, Observable and Single streams. Each one
 * turns a Throwable into an ApiException through ErrorConverter, hands it to the registered
 * ErrorListener instances, and re-emits it as the stream's error. The three nested classes differ
 * only in the reactive type they return. All of them share one static listener list, and each
 * constructor replaces that list, so every instance notifies the list passed to the most recently
 * constructed function.
 */
package com.pelvolio.opensdk.http.error;

import android.support.annotation.Keep;
import android.support.annotation.NonNull;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

import java.util.List;

import org.reactivestreams.Publisher;

/**
 * 错误转换Fun
 */
public final class ErrorFunc {

    public static class FlowableFunc<T> implements Function<Throwable, Publisher<? extends T>> {

        /**
         * This assigns the shared static field, so it also changes the listeners that every
         * previously created function notifies.
         */
        public FlowableFunc(List<ErrorListener> errorListenerList) {
            errorListeners = errorListenerList;
        }

        @Keep
        @Override
        public Publisher<? extends T> apply(Throwable throwable) throws Exception {
            // Because the error is re-emitted and not swallowed, the downstream subscriber still
            // receives the ApiException after the listeners run.
            return Flowable.error(dispatchError(throwable));
        }
    }

    public static class ObservableFunc<T> implements Function<Throwable, ObservableSource<? extends T>> {

        public ObservableFunc(List<ErrorListener> errorListenerList) {
            errorListeners = errorListenerList;
        }

        @Keep
        @Override
        public ObservableSource<? extends T> apply(Throwable throwable) throws Exception {
            return Observable.error(dispatchError(throwable));
        }
    }

    public static class SingleFunc<T> implements Function<Throwable, SingleSource<? extends T>> {

        public SingleFunc(List<ErrorListener> errorListenerList) {
            errorListeners = errorListenerList;
        }

        @Keep
        @Override
        public SingleSource<? extends T> apply(Throwable throwable) throws Exception {
            return Single.error(dispatchError(throwable));
        }
    }

    @NonNull
    private static ApiException dispatchError(Throwable throwable) {
        ApiException apiException = ErrorConverter.toApiException(throwable);
        // Listeners are skipped when the exception is already marked as shown, or when the list is
        // null or empty. Otherwise they are called in list order.
        if (!apiException.isHaveShow() && errorListeners != null && errorListeners.size() > 0) {
            for (int i = 0, size = errorListeners.size(); i < size; i++) {
                errorListeners.get(i).handleError(apiException);
            }
        }
        return apiException;
    }

    /**
     * Static and shared by all three function types; it stays null until the first constructor
     * runs.
     */
    private static List<ErrorListener> errorListeners;
}
