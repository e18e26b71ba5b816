/*
 * Holds the helpers shared by the upgrade dialog and the service. It builds the intent that opens
 * the download URL and reads and writes two preference sets of version codes stored as strings.
 * Versions in "versions_never_remind" are never prompted again. Versions in
 * "versions_notification_never_show" never get another notification.
 */
package com.lorvavan.chat.module.upgrade;

import android.content.Intent;
import android.net.Uri;

import com.lorvavan.chat.app.ConfigManager;
import com.lorvavan.chat.utility.CollectionUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class UpgradeHelper {

    /**
     * Version codes at or below this value are never offered. For example, 2 is rejected and 3
     * passes.
     */
    final static int INVALID_VERSION_CODE = 2;   // 无效版本号,一律不升级

    public static Intent buildViewIntent(String downl) {
        // FLAG_ACTIVITY_NEW_TASK lets this intent be started from a context that is not an
        // activity, such as the notification receiver.
        Intent googleplayintent = new Intent(Intent.ACTION_VIEW, Uri.parse(downl));
        googleplayintent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return googleplayintent;
    }

    /**
     * 获取记录的不再提醒的新版本号码们
     */
    public static List<Integer> getNeverRemindVersions() {
        Set<String> remindSetStr = ConfigManager.getInstance().getStringSet("versions_never_remind");
        // Each entry is parsed with Integer.parseInt. An entry that is not numeric would throw
        // NumberFormatException out of this method.
        List<String> remind = CollectionUtils.toList(remindSetStr);
        List<Integer> ret = new ArrayList<>();
        for (String value : remind) {
            ret.add(Integer.parseInt(value));
        }
        return ret;
    }

    /**
     * 获取记录的不再显示的通知方式版本号
     */
    public static List<Integer> getNotificationNeverShowVersions() {
        Set<String> remindSetStr = ConfigManager.getInstance().getStringSet("versions_notification_never_show");
        List<String> remind = CollectionUtils.toList(remindSetStr);
        List<Integer> ret = new ArrayList<>();
        for (String value : remind) {
            ret.add(Integer.parseInt(value));
        }
        return ret;
    }

    /**
     * 增加&获取不再显示通知方式的升级版本号
     */
    public static List<Integer> addNotificationNeverShowVersion(int version) {
        // A null or empty stored set is replaced with a new set. The version is added as a string,
        // a duplicate leaves the set unchanged, and the updated set is read back and returned as
        // integers.
        Set<String> remindSetStr = ConfigManager.getInstance().getStringSet("versions_notification_never_show");
        if (CollectionUtils.isEmpty(remindSetStr)) {
            remindSetStr = new HashSet<>();
        }
        remindSetStr.add(String.valueOf(version));
        ConfigManager.getInstance().putStringSet("versions_notification_never_show", remindSetStr);
        return getNotificationNeverShowVersions();
    }

}
