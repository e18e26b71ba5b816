/*
 * Click listener that runs the wrapped listener, if any, and then dismisses the given
 * CameraPermissionDialog, so one button both acts and closes.
 */
package com.lorvavan.chat.ui.widgets;

import android.view.View;

/**
 * 先回调原监听，再关闭dialog
 */
public final class ClickDismissWrapper implements View.OnClickListener
{
    final CameraPermissionDialog dialog;
    final View.OnClickListener listener;

    public ClickDismissWrapper(CameraPermissionDialog dialog, View.OnClickListener listener)
    {
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override
    public final void onClick(View v)
    {
        if (listener != null) {
            listener.onClick(v);
        }
        // Runs even when listener is null; dialog must not be null.
        dialog.dismiss();
    }
}
