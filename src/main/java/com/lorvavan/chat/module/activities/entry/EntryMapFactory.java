/*
 * Builds an activity's entry controllers, keyed by entry type, from its info and config.
 */
package com.lorvavan.chat.module.activities.entry;

import androidx.collection.ArrayMap;

import com.lorvavan.chat.module.activities.type.ActivityEntryType;

public interface EntryMapFactory {
    ArrayMap<ActivityEntryType, ActivityEntry> createEntries(
            ActivityInfo info, ActivityConfig config);
}
