/*
 * Click listener that reports "LiveBillingDialog" to the DismissManager singleton and then
 * dismisses its AlertDialog, so the report is sent while the dialog is still showing.
 */
package com.lorvavan.chat.module.live;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.lorvavan.chat.module.billing.DismissManager;

public final class LiveBillingClickListener implements View.OnClickListener {

    final AlertDialog dialog;

    public LiveBillingClickListener(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        DismissManager.getInstance().notifyDismiss("LiveBillingDialog");
        dialog.dismiss();
    }
}
