/*
 * Holds five cache size presets, each pairing a level number from 0 to 4 with a size rule based on
 * the app's per-process memory class. Each preset multiplies the memory class in megabytes by its
 * factor and by 1024, truncates the result to int and caps it at its own maximum, so devices with
 * less memory get smaller caches. The two small presets use the same rule, as do the two tiny
 * presets; each pair differs only in the level it reports.
 */
package com.pelvolio.opensdk.http.cache;

import android.app.ActivityManager;
import android.content.Context;

public interface CacheLevel {

    int LEVEL_0 = 0;
    int LEVEL_1 = 1;
    int LEVEL_2 = 2;
    int LEVEL_3 = 3;
    int LEVEL_4 = 4;

    CacheLevel SMALL_CACHE = new CacheLevel() {
        private static final int MAX_SIZE = 150;
        private static final float FACTOR = 0.002F;

        @Override
        public final int getLevel() {
            return LEVEL_0;
        }

        @Override
        public final int computeMaxSize(Context context) {
            // Example: a memory class of 64 gives 64 * 0.002 * 1024 = 131.07, truncated to 131; a
            // class of 256 gives 524, which is capped to 150.
            int size = (int) (((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryClass() * FACTOR * 1024.0F);
            return size >= MAX_SIZE ? MAX_SIZE : size;
        }
    };

    CacheLevel SMALL_CACHE_ALT = new CacheLevel() {
        private static final int MAX_SIZE = 150;
        private static final float FACTOR = 0.002F;

        @Override
        public final int getLevel() {
            return LEVEL_1;
        }

        @Override
        public final int computeMaxSize(Context context) {
            int size = (int) (((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryClass() * FACTOR * 1024.0F);
            return size >= MAX_SIZE ? MAX_SIZE : size;
        }

    };

    CacheLevel LARGE_CACHE = new CacheLevel() {
        private static final int MAX_SIZE = 500;
        private static final float FACTOR = 0.005F;

        @Override
        public final int getLevel() {
            return LEVEL_2;
        }

        @Override
        public final int computeMaxSize(Context context) {
            // Example: a class of 64 gives 64 * 0.005 * 1024 = 327.68, giving 327; a class of 256
            // gives 1310, capped to 500.
            int size = (int) (((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryClass() * FACTOR * 1024.0F);
            return size >= MAX_SIZE ? MAX_SIZE : size;
        }

    };

    CacheLevel TINY_CACHE = new CacheLevel() {
        private static final int MAX_SIZE = 80;
        private static final float FACTOR = 0.0008F;

        @Override
        public final int getLevel() {
            return LEVEL_3;
        }

        @Override
        public final int computeMaxSize(Context context) {
            // Example: a class of 64 gives 64 * 0.0008 * 1024 = 52.43, giving 52; a class of 128
            // gives 104, capped to 80.
            int size = (int) (((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryClass() * FACTOR * 1024.0F);
            return size >= MAX_SIZE ? MAX_SIZE : size;
        }

    };

    CacheLevel TINY_CACHE_ALT = new CacheLevel() {
        private static final int MAX_SIZE = 80;
        private static final float FACTOR = 0.0008F;

        @Override
        public final int getLevel() {
            return LEVEL_4;
        }

        @Override
        public final int computeMaxSize(Context context) {
            int size = (int) (((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryClass() * FACTOR * 1024.0F);
            return size >= MAX_SIZE ? MAX_SIZE : size;
        }

    };

    int getLevel();

    int computeMaxSize(Context context);

}
