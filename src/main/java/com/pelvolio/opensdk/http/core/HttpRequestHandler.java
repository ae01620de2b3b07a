/*
 * Services are created lazily from the injected Retrofit and kept in a size-limited cache keyed by
 * interface name; doHttpDeal subscribes a Single with IO-thread work, main-thread delivery and
 * errors routed through ErrorFunc and the error listeners.
 */
package com.pelvolio.opensdk.http.core;

import android.app.Application;

import com.pelvolio.opensdk.http.cache.CacheLevel;
import com.pelvolio.opensdk.http.cache.KeepPrefixCache;
import com.pelvolio.opensdk.http.error.ApiException;
import com.pelvolio.opensdk.http.error.ErrorFunc;
import com.pelvolio.opensdk.http.error.ErrorListener;

import dagger.Lazy;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import retrofit2.Retrofit;

/**
 * 请求管理：缓存 Retrofit 服务，统一处理请求的线程、结果转换与错误
 */
public final class HttpRequestHandler {

    /**
     * Lazy defers building Retrofit, and with it the HTTP client, until the first service is
     * created.
     */
    private final Lazy<Retrofit> mRetrofit;

    private final List<ErrorListener> mErrorListeners;

    private final KeepPrefixCache<Object> mRetrofitServiceCache;

    @Inject
    public HttpRequestHandler(Lazy<Retrofit> retrofit, Application application,
                              List<ErrorListener> errorListeners) {
        mRetrofit = retrofit;
        mErrorListeners = errorListeners;
        // Capacity comes from SMALL_CACHE sized for this application; a service no longer in the
        // cache is simply created again on the next request.
        mRetrofitServiceCache = new KeepPrefixCache<>(CacheLevel.SMALL_CACHE.computeMaxSize(application));
    }

    /**
     * 获取 Retrofit 服务，同一服务只创建一次
     */
    @SuppressWarnings("unchecked")
    public synchronized <T> T obtainRetrofitService(Class<T> service) {
        // Synchronized, so two threads asking for the same interface at once get one instance
        // instead of each creating their own.
        T retrofitService = (T) mRetrofitServiceCache.get(service.getCanonicalName());
        if (retrofitService == null) {
            retrofitService = mRetrofit.get().create(service);
            mRetrofitServiceCache.put(service.getCanonicalName(), retrofitService);
        }
        return retrofitService;
    }

    /**
     * 在io线程请求，结果经 func 转换后在主线程回调；错误转为 ApiException
     */
    public <R, T> void doHttpDeal(Single<R> single, Function<R, T> func, HttpCallback<T> callback) {
        // subscribeOn applies to the whole chain, so func also runs on an IO thread and its
        // exceptions take the same error path; the error callback casts, relying on
        // ErrorFunc.SingleFunc to hand back only ApiException.
        single.map(func)
                .onErrorResumeNext(new ErrorFunc.SingleFunc<>(mErrorListeners))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onSuccess, throwable -> callback.onError((ApiException) throwable));
    }
}
