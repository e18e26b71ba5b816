/*
 * Supplies the gift-activity versions of the two factory interfaces. One builds the info objects
 * from a server activity response. The other builds the map of entry controllers from that info
 * and the stored config.
 */
package com.lorvavan.chat.module.activities.chatentry;

import androidx.collection.ArrayMap;

import com.lorvavan.chat.module.activities.result.model.GiftActivityInfo;
import com.lorvavan.chat.module.activities.entry.ActivityConfig;
import com.lorvavan.chat.module.activities.entry.ActivityEntry;
import com.lorvavan.chat.module.activities.entry.ActivityInfo;
import com.lorvavan.chat.module.activities.entry.ActivityInfoFactory;
import com.lorvavan.chat.module.activities.entry.EntryMapFactory;
import com.lorvavan.chat.module.activities.entry.ExtendedActivityInfo;
import com.lorvavan.chat.module.activities.type.ActivityEntryType;
import com.lorvavan.chat.protocol.nano.VCProto;

public final class ActivityFactories {

    /**
     * Gift activity: GiftActivityInfo serves as both the plain and the extended info.
     */
    public static final class DefaultInfoFactory implements ActivityInfoFactory {

        @Override
        public ActivityInfo createInfo(VCProto.ActivityResponse response) {
            // Each call builds a new GiftActivityInfo, so createInfo and createEntryInfo on the
            // same response return separate objects.
            return new GiftActivityInfo(response);
        }

        @Override
        public ExtendedActivityInfo createEntryInfo(VCProto.ActivityResponse response) {
            return new GiftActivityInfo(response);
        }
    }

    public static final class DefaultEntryMapFactory implements EntryMapFactory {
        @Override
        public ArrayMap<ActivityEntryType, ActivityEntry> createEntries(ActivityInfo info, ActivityConfig config) {

            ArrayMap<ActivityEntryType, ActivityEntry> map = new ArrayMap<>();

            // The cast expects info from DefaultInfoFactory; any other ActivityInfo type throws
            // ClassCastException here.
            GiftActivityInfo activityInfo = (GiftActivityInfo) info;

            // Both controllers get the same info and config instances.
            MainEntryController mainEntry = new MainEntryController(activityInfo, config);
            map.put(ActivityEntryType.ENTRY_TYPE_MAIN, mainEntry);

            ChatEntryController chatEntry = new ChatEntryController(activityInfo, config);
            map.put(ActivityEntryType.ENTRY_TYPE_CHAT, chatEntry);

            // The returned map always holds exactly two entries, main and chat, keyed by entry
            // type.
            return map;
        }
    }


}
