/*
 * Supplies the main entry's view model and whether it is visible.
 */
package com.lorvavan.chat.module.activities.entry;

import com.lorvavan.chat.module.activities.result.model.MainEntryInfo;

public interface ActivityEntryProvider {
    MainEntryInfo getEntryView();

    boolean isVisible();
}
