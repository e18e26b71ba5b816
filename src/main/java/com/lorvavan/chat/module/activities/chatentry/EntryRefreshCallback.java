/*
 * Load listener that re-runs the controller's updateVisibility when the result page loads, since
 * that page's visibility changes which positions show the entry.
 */
package com.lorvavan.chat.module.activities.chatentry;

final class EntryRefreshCallback implements BaseActivityPage.LoadListener {
    final MainEntryController controller;

    EntryRefreshCallback(MainEntryController controller) {
        this.controller = controller;
    }

    @Override
    public void onLoad() {
        controller.updateVisibility();
    }
}
