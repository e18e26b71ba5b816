/*
 * Entry points an activity can have: the main entry and the chat entry.
 */
package com.lorvavan.chat.module.activities.type;

public enum ActivityEntryType {
    ENTRY_TYPE_MAIN,
    ENTRY_TYPE_CHAT
}
