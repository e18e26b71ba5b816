package com.lorvavan.chat.module.activities.chatentry.resolver;

import android.text.TextUtils;

import androidx.core.util.Pair;

import com.lorvavan.chat.module.activities.chatentry.ActivityLink;
import com.lorvavan.chat.module.activities.entry.BaseActivityManager;
import com.lorvavan.chat.module.activities.entry.ExtendedActivityInfo;

import java.util.List;

/**
 * Picks the activity gift for the other user's device country, held in link.url: the first gift
 * of the activity whose black list leaves the country out and whose white list is empty or names
 * it. "" when there is no activity or no gift fits.
 */
public class GiftIdResolver {

    public ActivityLink link;

    public String resolve(BaseActivityManager manager) {
        if (manager == null || !(manager.info instanceof ExtendedActivityInfo)) {
            return "";
        }
        ExtendedActivityInfo info = (ExtendedActivityInfo) manager.info;
        String country = link == null ? null : link.url;
        for (String giftId : info.getEntryKeys()) {
            Pair<List<String>, List<String>> lists = info.getEntryPairs().get(giftId);
            if (lists == null) {
                continue;
            }
            List<String> whiteList = lists.first;
            List<String> blackList = lists.second;
            if (!TextUtils.isEmpty(country) && blackList != null && blackList.contains(country)) {
                continue;
            }
            if (whiteList == null || whiteList.isEmpty() || whiteList.contains(country)) {
                return giftId;
            }
        }
        return "";
    }
}
