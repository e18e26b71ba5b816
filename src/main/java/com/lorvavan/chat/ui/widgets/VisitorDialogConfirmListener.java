/*
 * Click listener that logs the confirm event, forwards the click to the wrapped listener and only
 * then dismisses the dialog. The wrapped listener therefore runs while the dialog is still open,
 * and an exception in it leaves the dialog open.
 */
package com.lorvavan.chat.ui.widgets;

import android.view.View;

import com.lorvavan.chat.module.analytics.AnalyticsReporter;

/**
 * Confirm
 */
public final class VisitorDialogConfirmListener implements View.OnClickListener {

    final View.OnClickListener listener;
    final VisitorDialog dialog;

    public VisitorDialogConfirmListener(VisitorDialog dialog, View.OnClickListener listener) {
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override
    public final void onClick(View v) {
        AnalyticsReporter.logEvent("event_details_visitor_dialog_confirm");
        listener.onClick(v);
        dialog.dismiss();
    }
}
