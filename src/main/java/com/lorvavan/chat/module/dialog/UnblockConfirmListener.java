/*
 * Click listener that dismisses the UnblockDialogView it was built with, whichever view was
 * clicked.
 */
package com.lorvavan.chat.module.dialog;

import android.view.View;

public final class UnblockConfirmListener implements View.OnClickListener {

    final UnblockDialogView dialog;

    public UnblockConfirmListener(UnblockDialogView dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
