package com.lorvavan.chat.module.lifecycle;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.lorvavan.chat.module.analytics.AnalyticsReporter;

import java.util.HashSet;
import java.util.Set;

/**
 * Tracks whether any activity of the app is started. It logs a foreground event when the first
 * activity starts and a background event when the last started activity stops.
 */
public final class AppForegroundTracker {

    @SuppressLint("StaticFieldLeak")
    private static AppForegroundTracker instance;
    private static Set<Object> lifecycleListeners = new HashSet<>();

    private ActivityManager activityManager;
    private final HashSet<Activity> startedActivities = new HashSet<>();

    private Application.ActivityLifecycleCallbacks lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {

        @Override
        public void onActivityCreated(Activity activity, Bundle bundle) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
            // A set rather than a counter, so a repeated start for the same activity instance is
            // not counted twice. A size of 1 right after adding means this is the first started
            // activity.
            startedActivities.add(activity);
            if (startedActivities.size() == 1) {
                AnalyticsReporter.logEvent("event_app_foreground");
                if (lifecycleListeners.size() > 0) {
                    for (Object listener : lifecycleListeners) {
                    }
                }
            }
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
            startedActivities.remove(activity);
            // An empty set means no activity remains started, so the app has moved to the
            // background.
            if (startedActivities.size() == 0) {
                AnalyticsReporter.logEvent("event_app_background");
                if (lifecycleListeners.size() > 0) {
                    for (Object listener : lifecycleListeners) {
                    }
                }
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    };

    private AppForegroundTracker(Application application) {
        activityManager = (ActivityManager) application.getSystemService(Context.ACTIVITY_SERVICE);
        application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
    }

    /**
     * Synchronized so that concurrent first calls create one instance and register the callbacks
     * once. Later calls ignore their argument.
     */
    public synchronized static void init(Application application) {
        if (instance == null) {
            instance = new AppForegroundTracker(application);
        }
    }

}
