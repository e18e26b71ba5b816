/*
 * Single entry point for event tracking. The first getInstance call builds the one instance, and
 * its constructor fills the dispatcher's tracker list from the given context. Each log method then
 * passes its arguments straight to that dispatcher, which forwards them to every non-null tracker.
 */
package com.lorvavan.chat.module.analytics;

import android.content.Context;

import java.util.Map;

/**
 * Singleton class to exposes all tracking functions.
 *
 */
public final class Analytics {

    private static Analytics instance;
    /**
     * Created together with the instance. Its tracker list is assigned in the constructor, so it
     * is set before any log call can reach it.
     */
    final Dispatcher dispatcher = new Dispatcher();
    Context context;

    private Analytics(Context context) {
        this.context = context;
        dispatcher.trackerList = new TrackerList(this.context);
    }

    /**
     * Synchronized so that concurrent first calls build only one instance. Later calls ignore
     * their context argument and reuse the context from the first call.
     */
    public static synchronized Analytics getInstance(Context context) {
        if (instance == null) {
            instance = new Analytics(context);
        }
        return instance;
    }

    public final void logEvent(String eventName) {
        dispatcher.logEvent(eventName);
    }

    public final void logEventWithParams(String eventName, Map<String, String> params) {
        dispatcher.logEventWithParams(eventName, params);
    }

    public final void logValue(double valueToSum, String eventName, Map<String, String> customData) {
        dispatcher.logValue(valueToSum, eventName, customData);
    }
}
