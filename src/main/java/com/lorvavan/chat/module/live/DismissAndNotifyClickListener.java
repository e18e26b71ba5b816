/*
 * Click listener that first dismisses its AlertDialog and then passes the stored Runnable, which
 * may be null, to LiveUtils.runIfNotNull.
 */
package com.lorvavan.chat.module.live;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class DismissAndNotifyClickListener implements View.OnClickListener {

    final AlertDialog dialog;
    final Runnable runnable;

    public DismissAndNotifyClickListener(AlertDialog dialog, Runnable runnable) {
        this.dialog = dialog;
        this.runnable = runnable;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
        LiveUtils.runIfNotNull(runnable);
    }
}
