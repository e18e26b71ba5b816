/*
 * Click listener that dismisses its AlertDialog on any click and afterwards hands the stored,
 * possibly null, Runnable to LiveUtils.runIfNotNull.
 */
package com.lorvavan.chat.module.live;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class DismissAndRunSafeClickListener implements View.OnClickListener {

    final AlertDialog dialog;
    final Runnable runnable;

    public DismissAndRunSafeClickListener(AlertDialog dialog, Runnable runnable) {
        this.dialog = dialog;
        this.runnable = runnable;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
        LiveUtils.runIfNotNull(runnable);
    }
}
