package com.lorvavan.chat.module.dialog;

import android.view.View;

import androidx.appcompat.app.b_2;

/**
 * 关闭 Dialog 后执行 action
 */
public final class DismissAndRunClickListener implements View.OnClickListener {

    final b_2 dialog;
    final Runnable action;

    public DismissAndRunClickListener(b_2 dialog, Runnable action) {
        this.dialog = dialog;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        // Dismisses first, so the action runs with the dialog already closed. A null action throws
        // after dismissal.
        dialog.dismiss();
        action.run();
    }
}
