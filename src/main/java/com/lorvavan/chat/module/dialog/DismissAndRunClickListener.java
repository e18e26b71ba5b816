/*
 * Click listener that, on each click, first dismisses the stored AlertDialog and then runs the
 * stored action, so the action always runs after the dialog closes.
 */
package com.lorvavan.chat.module.dialog;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

/**
 * 关闭 Dialog 后执行 action
 */
public final class DismissAndRunClickListener implements View.OnClickListener {

    final AlertDialog dialog;
    final Runnable action;

    public DismissAndRunClickListener(AlertDialog dialog, Runnable action) {
        this.dialog = dialog;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        action.run();
    }
}
