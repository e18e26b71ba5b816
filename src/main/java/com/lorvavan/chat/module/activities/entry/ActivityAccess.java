/*
 * Exposes the chat entry's page state and whether the activity is enabled.
 */
package com.lorvavan.chat.module.activities.entry;

import com.lorvavan.chat.module.activities.result.model.ChatEntryInfo;

public interface ActivityAccess {

    ChatEntryInfo getPageState();

    boolean isEnabled();
}
