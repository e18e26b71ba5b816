package com.lorvavan.chat.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Views and variables of dialog_edit_exit.xml.
 */
public abstract class DialogEditExitBinding extends ViewDataBinding {

    public final TextView tvConfirm;

    public final TextView tvCancel;

    protected DialogEditExitBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , TextView tvConfirm
            , TextView tvCancel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvConfirm = tvConfirm;
        this.tvCancel = tvCancel;
    }
}
