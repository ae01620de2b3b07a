/*
 * Bounded cache that counts every entry as weight one and evicts the least recently accessed
 * entries once the count exceeds maxSize. The LinkedHashMap is built in access order, so get and
 * put move a key to the end and iteration starts at the eldest entry. Put updates currentSize and
 * then trims. Most methods synchronize on the instance.
 */
package com.pelvolio.opensdk.http.cache;

import android.support.annotation.Nullable;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * 最近最少使用策略
 */
public final class LruCache<K, V> implements Cache<K, V> {
    private final LinkedHashMap<K, V> entries;
    private final int maxSize;
    private final int initialMaxSize;
    private int currentSize;

    public LruCache(int initialMaxSize) {
        this.entries = new LinkedHashMap(100, 0.75F, true);
        this.currentSize = 0;
        this.maxSize = initialMaxSize;
        this.initialMaxSize = initialMaxSize;
    }

    @Override
    public final synchronized int size() {
        return this.currentSize;
    }

    @Override
    public final synchronized int maxSize() {
        return this.maxSize;
    }

    @Override
    @Nullable
    public final synchronized V get(K key) {
        return this.entries.get(key);
    }

    @Override
    @Nullable
    public final synchronized V put(K key, V value) {
        int itemSize = unitWeight();
        // Because each item weighs one, a maxSize of 0 or 1 turns every put into a no-op that
        // returns null.
        if (itemSize >= this.maxSize) {
            return null;
        } else {
            V oldValue = this.entries.put(key, value);
            // Example: replacing an existing non-null value adds 1 and then subtracts 1, so
            // currentSize stays the same.
            if (value != null) {
                this.currentSize += itemSize;
            }

            if (oldValue != null) {
                this.currentSize -= unitWeight();
            }

            this.trimToMaxSize();
            return oldValue;
        }
    }

    private void trimToMaxSize() {
        this.trimToSize(this.maxSize);
    }

    private synchronized void trimToSize(int size) {
        while(this.currentSize > size) {
            // The first entry in access order is the least recently used one, so each pass removes
            // it until currentSize is within the limit.
            Iterator it = this.entries.entrySet().iterator();
            Map.Entry toRemove = (Map.Entry)it.next();
            this.currentSize -= unitWeight();
            K key = (K) toRemove.getKey();
            this.entries.remove(key);
        }

    }

    private static int unitWeight() {
        return 1;
    }

    @Override
    @Nullable
    public final synchronized V remove(K key) {
        V value = this.entries.remove(key);
        if (value != null) {
            this.currentSize -= unitWeight();
        }
        return value;
    }

    @Override
    public final synchronized boolean containsKey(K key) {
        return this.entries.containsKey(key);
    }

    @Override
    public final Set<K> keySet() {
        return this.entries.keySet();
    }

    @Override
    public final void clear() {
        // Trimming to zero empties the map one entry at a time and brings currentSize to 0.
        this.trimToSize(0);
    }
}
