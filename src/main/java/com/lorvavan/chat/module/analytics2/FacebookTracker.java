package com.lorvavan.chat.module.analytics2;

import android.content.Context;

import com.facebook.appevents.AppEventsLogger;
import com.lorvavan.chat.module.analytics.Tracker;

import java.util.Map;

/**
 * Sends the app's events, and the values summed with them, to Facebook app events.
 */
public final class FacebookTracker extends Tracker {
    private static FacebookTracker instance;

    private final AppEventsLogger logger;

    private FacebookTracker(Context context) {
        super(context);
        logger = AppEventsLogger.newLogger(context);
    }

    public static synchronized FacebookTracker getInstance(Context context) {
        if (instance == null) {
            instance = new FacebookTracker(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void logEvent(String eventName) {
        logger.logEvent(eventName, null);
    }

    @Override
    public void logEventWithParams(String eventName, Map<String, String> params) {
        logger.logEvent(eventName, toBundle(params));
    }

    @Override
    public void logValue(double valueToSum, String eventName, Map<String, String> params) {
        logger.logEvent(eventName, valueToSum, toBundle(params));
    }
}
