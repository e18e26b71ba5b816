package com.lorvavan.chat.module.dialog;

import android.view.View;

/**
 * Closes the unblock dialog; the user stays blocked.
 */
public final class UnblockCancelListener implements View.OnClickListener {

    final UnblockDialogView dialog;

    public UnblockCancelListener(UnblockDialogView dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
