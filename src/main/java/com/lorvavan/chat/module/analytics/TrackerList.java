/*
 * Builds the fixed tracker set that Dispatcher iterates: AmplitudeTracker, FacebookTracker and
 * FirebaseTracker, in that order, each fetched through its own getInstance with the given context.
 */
package com.lorvavan.chat.module.analytics;

import android.content.Context;

import com.lorvavan.chat.module.analytics2.AmplitudeTracker;
import com.lorvavan.chat.module.analytics2.FacebookTracker;
import com.lorvavan.chat.module.analytics2.FirebaseTracker;

import java.util.ArrayList;
import java.util.List;

public final class TrackerList {

    List<Tracker> trackers = new ArrayList<>();

    TrackerList(Context context) {
        trackers.add(AmplitudeTracker.getInstance(context));
        trackers.add(FacebookTracker.getInstance(context));
        trackers.add(FirebaseTracker.getInstance(context));
    }
}
