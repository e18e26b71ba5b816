/*
 * Click handler that dismisses its dialog and then runs its action; LoginResponseCallback attaches
 * it to the No button with a NoOpRunnable.
 */
package com.lorvavan.chat.module.login;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

final class NoClickListener implements View.OnClickListener {

    final AlertDialog dialog;
    final Runnable action;

    NoClickListener(AlertDialog dialog, Runnable action) {

        this.dialog = dialog;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        action.run();
    }

}
