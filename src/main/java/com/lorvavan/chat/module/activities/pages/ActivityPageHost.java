package com.lorvavan.chat.module.activities.pages;

import android.app.Activity;

import com.lorvavan.chat.module.analytics.AnalyticsReporter;
import com.lorvavan.chat.module.activities.web.ActivityWebError;

/**
 * The activity that shows an activity page, and the timing of its load: start, finish and the
 * page's first ready call are logged against loadStartTime (System.nanoTime()).
 */
public class ActivityPageHost {

    /**
     * Cleared by the page when it goes away.
     */
    public Activity activity;
    public String userAgent;
    public long loadStartTime;
    private boolean firstReady = true;

    public ActivityPageHost(Activity activity) {
        this.activity = activity;
    }

    public void onPageStarted(String url) {
        AnalyticsReporter.logActivityDetailLoadStart(System.nanoTime() - loadStartTime, userAgent);
    }

    public void onPageFinished(String url) {
        AnalyticsReporter.logActivityDetailLoadFinish(System.nanoTime() - loadStartTime);
    }

    public void onPageReady() {
        if (firstReady) {
            firstReady = false;
            AnalyticsReporter.logActivityDetailFirstTrack(System.nanoTime() - loadStartTime);
        }
    }

    public void onPageError(ActivityWebError error) {
        AnalyticsReporter.logActivityError(error.errorCode, error.description);
    }
}
