/*
 * Maps a response to an activity type: status 2 means no activity, and every other status counts
 * as a gift activity.
 */
package com.lorvavan.chat.module.activities;

import com.lorvavan.chat.module.activities.type.ActivityType;
import com.lorvavan.chat.protocol.nano.VCProto;

/**
 * 判断活动的类型
 *
 */
final class ActivityTypeResolver {

    static ActivityType getActivityType(VCProto.ActivityResponse response) {
        if (response.status == 2) {
            return ActivityType.ACTIVITY_TYPE_NONE;
        }

        return ActivityType.ACTIVITY_TYPE_GIFT;
    }

}
