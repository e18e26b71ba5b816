/*
 * Builds the info and entry controllers for one server activity response. For anchors the
 * constructor creates extended entry info. For everyone else it creates plain info and the stored
 * config. It then asks the subclass for the entry map and prepares each entry. The abstract create
 * methods run from this constructor, so subclass fields are not yet initialised when they are
 * called.
 */
package com.lorvavan.chat.module.activities.entry;

import android.content.Context;
import android.text.TextUtils;

import androidx.collection.ArrayMap;

import com.lorvavan.chat.module.activities.type.ActivityEntryType;
import com.lorvavan.chat.module.user.InfoCacheManager;
import com.lorvavan.chat.protocol.nano.VCProto;

import java.util.Set;

public abstract class BaseActivityManager {

    public ActivityInfo info;
    /**
     * Null unless the current user is an anchor.
     */
    protected ExtendedActivityInfo entryInfo;
    /**
     * Set only on the non-anchor path and stays null for anchors.
     */
    protected ActivityConfig currentConfig;
    protected ArrayMap<ActivityEntryType, ActivityEntry> entries = new ArrayMap<>();

    public BaseActivityManager(VCProto.ActivityResponse response) {

        if (InfoCacheManager.isCurrentUserAnchor()) {
            // 先创建入口信息
            info = entryInfo = createEntryInfo(response);
        } else {
            // 否则创建活动信息
            info = createActivityInfo(response);
        }

        // 再创建入口
        entries = createEntries(response);

        // 初始化入口
        initEntries();
    }

    protected abstract ExtendedActivityInfo createEntryInfo(VCProto.ActivityResponse response);

    /**
     * A stored config with the same activity id keeps its flags; a different id, or no stored
     * config, resets both flags to false and saves the new config.
     */
    protected ActivityInfo createActivityInfo(VCProto.ActivityResponse response) {
        // load config
        currentConfig = ActivityConfig.load();

        // 配置是空的，或者当前id和前一次配置id不同，则保存配置
        if (currentConfig == null || !TextUtils.equals(currentConfig.activityId, response.id)) {
            currentConfig = new ActivityConfig(response);
            ActivityConfig.save(currentConfig);
        }
        return new DefaultActivityInfo(response);
    }

    protected abstract ArrayMap<ActivityEntryType, ActivityEntry> createEntries(VCProto.ActivityResponse response);

    /**
     * Runs once after createEntries and calls prepareEntry on every non-null entry.
     */
    private void initEntries() {
        Set<ActivityEntryType> keys = entries.keySet();
        for (ActivityEntryType type : keys) {
            ActivityEntry entry = entries.get(type);
            if (entry == null) {
                continue;
            }

            entry.prepareEntry();
        }
    }

    /**
     * Returns null for a type that is not in the map.
     */
    public final ActivityEntry getEntry(ActivityEntryType type) {
        return entries.containsKey(type) ? entries.get(type) : null;
    }

    public final ExtendedActivityInfo getEntryInfo() {
        return entryInfo;
    }

    public abstract void open(Context context, String from);

}
