/*
 * Base type for one analytics backend. Subclasses must implement plain and parameterised event
 * logging. User properties, summed values and revenue do nothing unless a subclass overrides them.
 * Static helpers give subclasses a constant JSON app-info object, a conversion from a string map
 * to an Android Bundle, and a one-entry mutable map.
 */
package com.lorvavan.chat.module.analytics;

import android.content.Context;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class Tracker {

    protected Context context;

    public Tracker(Context context) {
        this.context = context;
    }

    /**
     * Builds a new object on every call, holding constant values. If put throws JSONException, the
     * stack trace is printed and the partly filled object is still returned.
     */
    protected static JSONObject buildAppInfo() {
        JSONObject appInfo = new JSONObject();
        try {
            appInfo.put("channel", "B1");
            appInfo.put("flavor", "MuMu_India");
            appInfo.put("version_code", "2");
            appInfo.put("version_name", "1.0.3847");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return appInfo;
    }

    /**
     * A null map gives null rather than an empty Bundle, so callers must handle null. An empty map
     * gives an empty Bundle.
     */
    protected static Bundle toBundle(Map<String, String> map) {
        if (map == null) {
            return null;
        }
        Bundle bundle = new Bundle();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            bundle.putString(entry.getKey(), entry.getValue());
        }
        return bundle;
    }

    protected static Map<String, String> singletonMap(String key, String value) {
        // Sized for its single entry. Unlike Collections.singletonMap, the result stays mutable.
        Map<String, String> map = new HashMap<String, String>(1);
        map.put(key, value);
        return map;
    }

    public abstract void logEvent(String eventName);

    public abstract void logEventWithParams(String eventName, Map<String, String> params);

    /**
     * The empty default lets a subclass that has no use for these calls skip overriding them.
     * Dispatcher still calls them on every tracker.
     */
    public void setUserProperties(Map<String, String> properties) {
        /* NO OP */
    }

    public void logValue(double valueToSum, String eventName, Map<String, String> params) {
        /* NO OP */
    }

    public void logRevenue(double valueToSum, String currencyCode, String eventName, Map<String, String> params) {
        /* NO OP */
    }
}
