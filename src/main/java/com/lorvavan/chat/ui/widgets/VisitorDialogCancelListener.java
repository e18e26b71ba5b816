/*
 * Click listener that logs the visitor dialog's cancel event and then dismisses the dialog it was
 * built with, whatever view was clicked.
 */
package com.lorvavan.chat.ui.widgets;

import android.view.View;

import com.lorvavan.chat.module.analytics.AnalyticsReporter;

/**
 * Cancel
 */
public final class VisitorDialogCancelListener implements View.OnClickListener {

    final VisitorDialog dialog;

    public VisitorDialogCancelListener(VisitorDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        AnalyticsReporter.logEvent("event_details_visitor_dialog_cancel");
        dialog.dismiss();
    }
}
