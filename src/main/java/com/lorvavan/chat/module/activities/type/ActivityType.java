/*
 * Kinds of activity: none, or a gift activity.
 */
package com.lorvavan.chat.module.activities.type;

public enum ActivityType {
    ACTIVITY_TYPE_NONE,
    ACTIVITY_TYPE_GIFT
}
