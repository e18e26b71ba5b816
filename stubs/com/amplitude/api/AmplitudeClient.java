// Stand-in for the Amplitude Android SDK (com.amplitude.api): keeps the logged events (type and
// properties) and the user properties in memory instead of uploading them.
package com.amplitude.api;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class AmplitudeClient {
    public final List<String> eventTypes = new ArrayList<>();
    public final List<JSONObject> eventProperties = new ArrayList<>();
    public final JSONObject userProperties = new JSONObject();

    public synchronized void logEvent(String eventType, JSONObject properties) {
        eventTypes.add(eventType);
        eventProperties.add(properties);
    }

    public synchronized void setUserProperties(JSONObject properties) {
        java.util.Iterator<String> keys = properties.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            try {
                userProperties.put(key, properties.get(key));
            } catch (org.json.JSONException ignored) {
            }
        }
    }
}
