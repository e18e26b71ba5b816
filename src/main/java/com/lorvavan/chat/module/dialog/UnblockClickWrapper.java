/*
 * Forwards each click unchanged to the listener it was built with, while keeping a reference to
 * its UnblockDialogView; the listener must not be null.
 */
package com.lorvavan.chat.module.dialog;

import android.view.View;

public final class UnblockClickWrapper implements View.OnClickListener {

    final UnblockDialogView dialog;
    final View.OnClickListener listener;

    public UnblockClickWrapper(UnblockDialogView dialog, View.OnClickListener listener) {
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override
    public final void onClick(View view) {
        listener.onClick(view);
    }
}
