/*
 * Read-only view of an activity: gift id, dialog title URL, status.
 */
package com.lorvavan.chat.module.activities.entry;

public interface ActivityInfo {
    String getGiftId();

    String getDialogTitleUrl();

    int getStatus();
}
