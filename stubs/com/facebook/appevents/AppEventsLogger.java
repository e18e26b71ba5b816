// Stand-in for the Facebook SDK's app events (com.facebook.appevents, in facebook-core), whose
// served builds use the old support library. Events are kept in memory instead of being sent.
package com.facebook.appevents;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class AppEventsLogger {
    private static final List<String> events = new ArrayList<>();
    private static final List<Bundle> parameters = new ArrayList<>();
    private static final List<Double> values = new ArrayList<>();

    public static AppEventsLogger newLogger(Context context) {
        return new AppEventsLogger();
    }

    public void logEvent(String eventName, Bundle params) {
        logEvent(eventName, 0d, params);
    }

    public void logEvent(String eventName, double valueToSum, Bundle params) {
        synchronized (events) {
            events.add(eventName);
            parameters.add(params);
            values.add(valueToSum);
        }
    }

    public static List<String> getLoggedEvents() {
        synchronized (events) {
            return new ArrayList<>(events);
        }
    }
}
