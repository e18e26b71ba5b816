package com.lorvavan.chat.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Views and variables of dialog_unblock.xml.
 */
public abstract class UnblockDialogBinding extends ViewDataBinding {

    public final TextView cancelButton;

    public final TextView confirmButton;

    protected UnblockDialogBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , TextView cancelButton
            , TextView confirmButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
    }
}
