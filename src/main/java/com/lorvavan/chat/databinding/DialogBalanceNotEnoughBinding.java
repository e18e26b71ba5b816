package com.lorvavan.chat.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Views and variables of dialog_balance_not_enough.xml.
 */
public abstract class DialogBalanceNotEnoughBinding extends ViewDataBinding {

    public final TextView cancelButton;

    public final TextView buyButton;

    protected DialogBalanceNotEnoughBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , TextView cancelButton
            , TextView buyButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButton = cancelButton;
        this.buyButton = buyButton;
    }
}
