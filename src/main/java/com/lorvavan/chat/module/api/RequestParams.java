package com.lorvavan.chat.module.api;

import java.util.HashMap;
import java.util.Map;

/**
 * Named values a caller hands to DefaultRequestBuilder, which copies them into the request
 * message of an action. put chains, so params can be built in one expression.
 */
public class RequestParams {

    private final Map<String, Object> values = new HashMap<>();

    public static RequestParams create() {
        return new RequestParams();
    }

    public RequestParams put(String key, Object value) {
        values.put(key, value);
        return this;
    }

    /**
     * The value under key, or null when params is null or has no such key.
     */
    public static <T> T get(RequestParams params, String key) {
        return get(params, key, null);
    }

    /**
     * The value under key, or defaultValue when params is null or has no such key. The value is
     * returned as the type the caller assigns it to.
     */
    @SuppressWarnings("unchecked")
    public static <T> T get(RequestParams params, String key, T defaultValue) {
        if (params == null || !params.values.containsKey(key)) {
            return defaultValue;
        }
        return (T) params.values.get(key);
    }
}
