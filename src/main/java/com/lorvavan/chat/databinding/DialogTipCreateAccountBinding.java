package com.lorvavan.chat.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Views and variables of dialog_tip_create_account.xml.
 */
public abstract class DialogTipCreateAccountBinding extends ViewDataBinding {

    public final TextView cancelButton;

    public final TextView signInButton;

    protected DialogTipCreateAccountBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , TextView cancelButton
            , TextView signInButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButton = cancelButton;
        this.signInButton = signInButton;
    }
}
