/*
 * Keeps one current activity, built from the server's activity response, in a static field and
 * answers entry lookups against it. updateActivity replaces that state: it clears it for a null
 * response, for status 2 (also blanking the stored "current_activity_config" string), or when the
 * id is empty or main entry info is missing. Otherwise it wraps the response in a
 * GiftActivityConfig. Every lookup returns null or false until updateActivity has stored an
 * activity.
 */
package com.lorvavan.chat.module.activities;

import android.text.TextUtils;

import com.lorvavan.chat.app.ConfigManager;
import com.lorvavan.chat.module.activities.entry.ActivityEntry;
import com.lorvavan.chat.module.activities.entry.BaseActivityManager;
import com.lorvavan.chat.module.activities.type.ActivityEntryType;
import com.lorvavan.chat.protocol.nano.VCProto;

public final class ActivityConfigManager {

    private static final ActivityConfigManager instance = new ActivityConfigManager();
    /**
     * Static, so the instance method getEntry and the static helpers all read the same activity.
     */
    private static BaseActivityManager currentActivity;

    public static ActivityConfigManager getInstance() {
        return instance;
    }

    /**
     * The current activity's entry of this type, or null when there is none.
     */
    public ActivityEntry getEntry(ActivityEntryType entryType) {
        return currentActivity == null ? null : currentActivity.getEntry(entryType);
    }

    public static BaseActivityManager getCurrentActivity() {
        return currentActivity;
    }

    public static BaseActivityManager updateActivity(VCProto.ActivityResponse response) {
        if (response == null) {
            currentActivity = null;
            return currentActivity;
        }

        // Checked before the id test, so status 2 clears the saved config string even when the id
        // and main entry info are present.
        if (response.status == 2) {
            ConfigManager.getInstance().putString("current_activity_config", "");
            currentActivity = null;
            return currentActivity;
        }

        boolean enable = !TextUtils.isEmpty(response.id) && response.mainEntryInfo != null;

        if (!enable) {
            currentActivity = null;
            return currentActivity;
        }

        currentActivity = new GiftActivityConfig(response);
        return currentActivity;
    }

    /**
     * False when there is no activity, no entry of this type, or the entry reports it is not
     * ready.
     */
    public static boolean isEntryEnabled(ActivityEntryType entryType) {
        return currentActivity != null
                && currentActivity.getEntry(entryType) != null
                && currentActivity.getEntry(entryType).isEntryReady();
    }

    public static ActivityEntry getMainEntry() {
        return currentActivity == null ? null : currentActivity.getEntry(ActivityEntryType.ENTRY_TYPE_MAIN);
    }
}
