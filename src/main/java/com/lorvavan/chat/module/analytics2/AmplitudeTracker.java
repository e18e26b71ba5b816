package com.lorvavan.chat.module.analytics2;

import android.content.Context;

import com.amplitude.api.Amplitude;
import com.lorvavan.chat.module.analytics.Tracker;

import java.util.Map;

import org.json.JSONObject;

/**
 * Sends the app's events to Amplitude, each with the app info and its parameters as event
 * properties.
 */
public final class AmplitudeTracker extends Tracker {
    private static AmplitudeTracker instance;

    private AmplitudeTracker(Context context) {
        super(context);
    }

    public static synchronized AmplitudeTracker getInstance(Context context) {
        if (instance == null) {
            instance = new AmplitudeTracker(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void logEvent(String eventName) {
        Amplitude.getInstance().logEvent(eventName, buildAppInfo());
    }

    @Override
    public void logEventWithParams(String eventName, Map<String, String> params) {
        JSONObject properties = buildAppInfo();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                try {
                    properties.put(entry.getKey(), entry.getValue());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        Amplitude.getInstance().logEvent(eventName, properties);
    }

    @Override
    public void setUserProperties(Map<String, String> properties) {
        if (properties != null) {
            Amplitude.getInstance().setUserProperties(new JSONObject(properties));
        }
    }
}
