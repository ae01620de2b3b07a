/*
 * Splits entries by key. Keys starting with the Keep= prefix go into an unbounded HashMap, and all
 * other keys go into a size-limited LruCache. Every public method casts the key to String and
 * routes through a private helper that checks the prefix, so prefixed entries are never evicted.
 * Size and maxSize both add the map's count to the LRU figures, so maxSize grows as prefixed
 * entries are added.
 */
package com.pelvolio.opensdk.http.cache;

import android.support.annotation.Nullable;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * 前缀缓存策略
 */
public final class KeepPrefixCache<V> implements Cache {
    public static final String PREFIX = "Keep=";
    private final LruCache<String, V> lruCache;
    private final HashMap<String, V> prefixedEntries;

    public KeepPrefixCache(int max) {
        this.prefixedEntries = new HashMap();
        this.lruCache = new LruCache(max);
    }

    @Override
    public final int size() {
        return this.lruCache.size() + this.prefixedEntries.size();
    }

    @Override
    public final int maxSize() {
        return this.lruCache.maxSize() + this.prefixedEntries.size();
    }

    @Nullable
    private V getPrefixed(String key) {
        // Example: "Keep=token" is read from the map and "token" from the LRU cache, so the same
        // suffix under both keys makes two distinct entries.
        return key.startsWith(PREFIX) ? this.prefixedEntries.get(key) : this.lruCache.get(key);
    }

    @Nullable
    private V putPrefixed(String key, V value) {
        return key.startsWith(PREFIX) ? this.prefixedEntries.put(key, value) : this.lruCache.put(key, value);
    }

    @Nullable
    private V removePrefixed(String key) {
        return key.startsWith(PREFIX) ? this.prefixedEntries.remove(key) : this.lruCache.remove(key);
    }

    private boolean containsPrefixed(String key) {
        return key.startsWith(PREFIX) ? this.prefixedEntries.containsKey(key) : this.lruCache.containsKey(key);
    }

    @Override
    public final Set<String> keySet() {
        Set<String> keys = new HashSet<>(this.lruCache.keySet());
        keys.addAll(this.prefixedEntries.keySet());
        return keys;
    }

    @Override
    public final void clear() {
        this.lruCache.clear();
        this.prefixedEntries.clear();
    }

    @Override
    public final boolean containsKey(Object key) {
        // A non-String key fails here with ClassCastException, and a null key fails in startsWith
        // with NullPointerException.
        return containsPrefixed((String) key);
    }

    @Override
    @Nullable
    public final Object remove(Object key) {
        return removePrefixed((String) key);
    }

    @Override
    @Nullable
    public final Object put(Object key, Object value) {
        return putPrefixed((String) key, (V) value);
    }

    @Override
    @Nullable
    public final Object get(Object key) {
        return getPrefixed((String) key);
    }
}
