package com.lorvavan.chat.utility;

import android.graphics.Bitmap;

import java.util.HashMap;
import java.util.Map;

/**
 * Hands objects too big for an Intent from one screen to the next, in memory.
 */
public final class CacheStore {
    private static final CacheStore instance = new CacheStore();

    public final Map<String, Object> cache = new HashMap<>();

    public static CacheStore getInstance() {
        return instance;
    }

    public Bitmap getBitmap(String key) {
        Object value = cache.get(key);
        return value instanceof Bitmap ? (Bitmap) value : null;
    }
}
