package com.lorvavan.chat.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Views and variables of dialog_conis_not_enough.xml.
 */
public abstract class DialogCoinsNotEnoughBinding extends ViewDataBinding {

    public final TextView messageText;

    public final TextView closeButton;

    public final TextView buyCoinsButton;

    public final TextView vipButton;

    protected DialogCoinsNotEnoughBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , TextView messageText
            , TextView closeButton
            , TextView buyCoinsButton
            , TextView vipButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.messageText = messageText;
        this.closeButton = closeButton;
        this.buyCoinsButton = buyCoinsButton;
        this.vipButton = vipButton;
    }
}
