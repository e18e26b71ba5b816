/*
 * Click listener that only dismisses the EditExitDialog it was built with, whatever view was
 * clicked.
 */
package com.lorvavan.chat.ui.widgets;

import android.view.View;

/**
 * 关闭对话框
 */
public final class EditExitDialogCancelListener implements View.OnClickListener {

    final EditExitDialog dialog;

    public EditExitDialogCancelListener(EditExitDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
