/*
 * Click listener that dismisses its EditExitDialog and then hands the same view to the wrapped
 * listener, so that listener runs after the dialog has closed.
 */
package com.lorvavan.chat.ui.widgets;

import android.view.View;

/**
 * 关闭对话框并转发点击
 */
public final class EditExitDialogConfirmListener implements View.OnClickListener {
    final View.OnClickListener listener;
    final EditExitDialog dialog;

    public EditExitDialogConfirmListener(EditExitDialog dialog, View.OnClickListener listener) {
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
        listener.onClick(v);
    }
}
