/*
 * Destroy listener that re-runs the controller's updateVisibility, so the entry is re-evaluated
 * once the result page registered in showByType goes away.
 */
package com.lorvavan.chat.module.activities.chatentry;

final class EntryReadyCallback implements BaseActivityPage.OnDestroyListener {
    final MainEntryController controller;

    EntryReadyCallback(MainEntryController controller) {
        this.controller = controller;
    }

    @Override
    public void onDestroy() {
        controller.updateVisibility();
    }
}
