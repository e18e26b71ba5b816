package com.lorvavan.chat.module.analytics2;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.lorvavan.chat.module.analytics.Tracker;

import java.util.Map;

/**
 * Sends the app's events and user properties to Firebase Analytics.
 */
public final class FirebaseTracker extends Tracker {
    private static FirebaseTracker instance;

    private final FirebaseAnalytics analytics;

    private FirebaseTracker(Context context) {
        super(context);
        analytics = FirebaseAnalytics.getInstance(context);
    }

    public static synchronized FirebaseTracker getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseTracker(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void logEvent(String eventName) {
        analytics.logEvent(eventName, null);
    }

    @Override
    public void logEventWithParams(String eventName, Map<String, String> params) {
        analytics.logEvent(eventName, toBundle(params));
    }

    @Override
    public void setUserProperties(Map<String, String> properties) {
        if (properties != null) {
            for (Map.Entry<String, String> entry : properties.entrySet()) {
                analytics.setUserProperty(entry.getKey(), entry.getValue());
            }
        }
    }
}
