/*
 * Click handler that dismisses its dialog and then runs its action; LoginResponseCallback attaches
 * it to the Yes button with ConfirmLoginRunnable.
 */
package com.lorvavan.chat.module.login;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

final class YesClickListener implements View.OnClickListener {

    final AlertDialog dialog;
    final Runnable action;

    YesClickListener(AlertDialog dialog, Runnable action) {

        this.dialog = dialog;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        action.run();
    }

}
