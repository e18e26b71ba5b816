package com.lorvavan.chat.module.upgrade;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lorvavan.chat.module.analytics.AnalyticsReporter;

/**
 * Takes the tap on the upgrade notification: logs it by notification type (1 plain, 3 GCM) and
 * starts the view intent carried in "EXTRA_REAL_INTENT".
 */
public class NotificationOnClickReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }
        Intent realIntent = intent.getParcelableExtra("EXTRA_REAL_INTENT");
        if (intent.getIntExtra("EXTRA_NOTIFICATION_TYPE", 1) == 3) {
            AnalyticsReporter.logEvent("event_upgrade_gcm_notification_click");
        } else {
            AnalyticsReporter.logEvent("event_upgrade_notification_click");
        }
        if (realIntent == null) {
            return;
        }
        // A receiver context has no task, so the store page opens in a new one.
        realIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(realIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
