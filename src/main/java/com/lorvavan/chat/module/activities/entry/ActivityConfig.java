/*
 * Keeps per-activity flags recording which entries were shown, as one JSON string under a single
 * ConfigManager key. load returns null when nothing is stored, and also when the stored JSON lacks
 * a field or cannot be parsed. save overwrites the stored value. A config built from a response
 * starts with both flags false.
 */
package com.lorvavan.chat.module.activities.entry;

import android.text.TextUtils;

import com.lorvavan.chat.app.ConfigManager;
import com.lorvavan.chat.protocol.nano.VCProto;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity 配置信息，以 JSON 形式保存在本地配置中
 * <p>
 * activityId 用于判断活动id是否相同，不同则重新设置 hasShowOnlineEntry 和 hasShowBalanceEntry
 * <p>
 * {@link BaseActivityManager#createActivityInfo(VCProto.ActivityResponse)} 这里进行配置
 */
public final class ActivityConfig {

    final String activityId;

    public boolean hasShowOnlineEntry = false;
    public boolean hasShowBalanceEntry = false;

    ActivityConfig(VCProto.ActivityResponse response) {

        // A null response gives an empty id, which BaseActivityManager compares against later
        // response ids.
        if (response == null) {
            this.activityId = "";
        } else {
            this.activityId = response.id;
        }
    }

    private ActivityConfig(String activityId, boolean hasShowOnlineEntry, boolean hasShowBalanceEntry) {
        this.activityId = activityId;
        this.hasShowOnlineEntry = hasShowOnlineEntry;
        this.hasShowBalanceEntry = hasShowBalanceEntry;
    }

    private String toJson() {
        JSONObject object = new JSONObject();
        try {
            // A null id is written as an empty string, so it reloads as empty instead of making
            // load fail.
            object.put("activityId", TextUtils.isEmpty(activityId) ? "" : activityId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            object.put("hasShowOnlineEntry", hasShowOnlineEntry);
            object.put("hasShowBalanceEntry", hasShowBalanceEntry);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object.toString();
    }

    public static ActivityConfig load() {
        String data = ConfigManager.getInstance().getString("current_activity_config");
        if (TextUtils.isEmpty(data)) {
            return null;
        }

        // Stays null if any getString or getBoolean throws, so a damaged entry reads the same as
        // no entry.
        ActivityConfig activityConfig = null;
        try {
            JSONObject object = new JSONObject(data);
            String activityId = object.getString("activityId");
            boolean hasShowOnlineEntry = object.getBoolean("hasShowOnlineEntry");
            boolean hasShowBalanceEntry = object.getBoolean("hasShowBalanceEntry");
            activityConfig = new ActivityConfig(activityId, hasShowOnlineEntry, hasShowBalanceEntry);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return activityConfig;
    }

    /**
     * config must be non-null; the stored value is replaced wholesale.
     */
    public static void save(ActivityConfig config) {
        ConfigManager.getInstance().putString("current_activity_config",
                config.toJson());
    }

}
