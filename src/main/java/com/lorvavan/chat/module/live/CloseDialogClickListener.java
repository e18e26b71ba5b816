/*
 * Click listener that dismisses the AlertDialog it was built with, whatever view is clicked; it
 * keeps no other state.
 */
package com.lorvavan.chat.module.live;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class CloseDialogClickListener implements View.OnClickListener {

    final AlertDialog dialog;

    public CloseDialogClickListener(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }

}
