/*
 * Click listener that dismisses its AlertDialog and then runs the stored Runnable; a null runnable
 * is skipped, so the click only dismisses.
 */
package com.lorvavan.chat.module.live;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class DismissAndRunClickListener implements View.OnClickListener {

    final AlertDialog dialog;
    final Runnable runnable;

    public DismissAndRunClickListener(AlertDialog dialog, Runnable runnable) {
        this.dialog = dialog;
        this.runnable = runnable;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
        if (runnable != null) {
            runnable.run();
        }
    }
}
