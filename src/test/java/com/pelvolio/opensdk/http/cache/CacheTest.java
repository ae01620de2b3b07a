/*
 * Checks LruCache's eviction order and map operations, and that KeepPrefixCache never evicts keys
 * that start with Keep=.
 */
package com.pelvolio.opensdk.http.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;

public class CacheTest {

    @Test
    public void lruEvictsLeastRecentlyUsedAndGetRefreshes() {
        LruCache<String, Integer> cache = new LruCache<>(3);
        cache.put("a", 1);
        cache.put("b", 2);
        cache.put("c", 3);
        // Reading a makes b the least recently used entry, so the put of d below evicts b and not
        // a.
        assertEquals(Integer.valueOf(1), cache.get("a"));
        // put on a key that is already present returns its old value.
        assertEquals(Integer.valueOf(3), cache.put("c", 30));
        cache.put("d", 4);
        assertEquals(new HashSet<>(Arrays.asList("a", "c", "d")), cache.keySet());
        assertEquals(3, cache.size());
        assertEquals(Integer.valueOf(30), cache.remove("c"));
        assertEquals(2, cache.size());
        cache.clear();
        assertEquals(0, cache.size());
        assertFalse(cache.containsKey("a"));
    }

    @Test
    public void keepPrefixedKeysAreNeverEvicted() {
        // The capacity of 3 applies only to ordinary keys. After k1 to k5, k1 and k2 are gone and
        // k3 to k5 remain; Keep=x sits beside them, giving size 4.
        KeepPrefixCache<String> cache = new KeepPrefixCache<>(3);
        cache.put("Keep=x", "kept");
        for (int i = 1; i <= 5; i++) {
            cache.put("k" + i, "v" + i);
        }
        assertEquals("kept", cache.get("Keep=x"));
        assertNull(cache.get("k2"));
        assertEquals(new HashSet<>(Arrays.asList("Keep=x", "k3", "k4", "k5")), cache.keySet());
        assertEquals(4, cache.size());
        assertEquals("kept", cache.remove("Keep=x"));
        assertFalse(cache.containsKey("Keep=x"));
    }
}
