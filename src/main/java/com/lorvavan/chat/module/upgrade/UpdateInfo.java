package com.lorvavan.chat.module.upgrade;

import android.text.TextUtils;

import com.google.gson.Gson;

/**
 * The last answer of the update check, kept as JSON under "self_update_info".
 */
public class UpdateInfo {

    public boolean notifyUpdate;
    public boolean isMigrate;
    public ServerInfo serverInfo;

    public static class ServerInfo {
        public String versionName;
        public int versionCode;
        public String title;
        public String description;
        public long downloadSize;
        public String downloadUrl;
        public int displayType;
        public boolean isForceUpgrade;

        // migration to the new app
        public String appName;
        public String scheme;
        public String migrateDownUrl;
        public String migrateDescription;
        public String pkgName;
    }

    /**
     * Null for an empty or unreadable string.
     */
    public static UpdateInfo fromJson(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return new Gson().fromJson(json, UpdateInfo.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String toJson(UpdateInfo updateInfo) {
        return new Gson().toJson(updateInfo);
    }
}
