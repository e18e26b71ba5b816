/*
 * Click listener that logs the fixed event "event_vip_chat_rejected_dialog_click_ok" through
 * AnalyticsReporter with the stored source and target, then dismisses its AlertDialog; the event
 * is recorded before the dialog closes.
 */
package com.lorvavan.chat.module.live;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.lorvavan.chat.module.analytics.AnalyticsReporter;

public final class VipChatRejectClickListener implements View.OnClickListener {

    final String source;
    final String target;
    final AlertDialog dialog;

    public VipChatRejectClickListener(String source, String target, AlertDialog dialog) {
        this.source = source;
        this.target = target;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        AnalyticsReporter.logTargetEvent("event_vip_chat_rejected_dialog_click_ok", source, target);
        dialog.dismiss();
    }
}
