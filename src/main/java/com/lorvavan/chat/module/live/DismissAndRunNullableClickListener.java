/*
 * Click listener that dismisses the AlertDialog given at construction, then runs the optional
 * Runnable; passing null for the runnable makes a click do nothing but dismiss.
 */
package com.lorvavan.chat.module.live;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class DismissAndRunNullableClickListener implements View.OnClickListener {

    final AlertDialog dialog;
    final Runnable runnable;

    public DismissAndRunNullableClickListener(AlertDialog dialog, Runnable runnable) {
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
