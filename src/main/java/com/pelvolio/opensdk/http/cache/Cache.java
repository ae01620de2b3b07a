/*
 * Generic key-value cache contract with size and capacity queries, where get, put and remove may
 * return null. CacheFactory builds a cache sized by a CacheLevel.
 */
package com.pelvolio.opensdk.http.cache;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.Set;

/**
 * 简单的缓存策略抽象
 */
public interface Cache<K, V> {

    int size();
    int maxSize();

    @Nullable
    V get(K key);

    @Nullable
    V put(K key, V value);

    @Nullable
    V remove(K key);

    boolean containsKey(K key);

    Set<K> keySet();

    void clear();

    interface CacheFactory {
        @NonNull
        Cache build(CacheLevel level);
    }

}
