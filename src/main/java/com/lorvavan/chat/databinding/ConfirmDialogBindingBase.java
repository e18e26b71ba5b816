/*
 * Gives the cancel and confirm TextViews of a confirm dialog typed public fields;
 * ConfirmDialogBinding2 finds them in its layout and passes them in through the protected
 * constructor.
 */
package com.lorvavan.chat.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ConfirmDialogBindingBase extends ViewDataBinding {
    public final android.widget.TextView cancelView;
    public final android.widget.TextView confirmView;

    protected ConfirmDialogBindingBase(androidx.databinding.DataBindingComponent bindingComponent, View view, int localFieldCount,
        android.widget.TextView cancelView, android.widget.TextView confirmView) {
        super(bindingComponent, view, localFieldCount);
        this.cancelView = cancelView;
        this.confirmView = confirmView;
    }
}
