/*
 * Forwards each tracking call to the trackers in trackerList, in list order, skipping null
 * entries. trackerList is assigned from outside after construction, by Analytics, so it must be
 * set before any method here is called.
 */
package com.lorvavan.chat.module.analytics;

import java.util.Map;

public final class Dispatcher {
    /**
     * Package-private so that Analytics can assign it. This class never sets it itself.
     */
    TrackerList trackerList;

    public final void logEvent(String eventName) {
        for (Tracker tracker : trackerList.trackers) {
            // A null entry is skipped so that the trackers after it still receive the call.
            if (tracker != null) {
                tracker.logEvent(eventName);
            }
        }
    }

    public final void logEventWithParams(String eventName, Map<String, String> params) {
        for (Tracker tracker : trackerList.trackers) {
            if (tracker != null) {
                tracker.logEventWithParams(eventName, params);
            }
        }
    }

    public final void setUserProperties(Map<String, String> customData) {
        for (Tracker tracker : trackerList.trackers) {
            if (tracker != null) {
                tracker.setUserProperties(customData);
            }
        }
    }

    public final void logValue(double valueToSum, String eventName, Map<String, String> params) {
        for (Tracker tracker : trackerList.trackers) {
            if (tracker != null) {
                tracker.logValue(valueToSum, eventName, params);
            }
        }
    }

}
