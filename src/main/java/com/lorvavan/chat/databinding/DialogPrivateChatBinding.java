package com.lorvavan.chat.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Views and variables of dialog_private_chat.xml.
 */
public abstract class DialogPrivateChatBinding extends ViewDataBinding {

    public final DialogButtonsBinding dialogButtons;

    protected Object title;

    protected Object price;

    protected Object message;

    protected DialogPrivateChatBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , DialogButtonsBinding dialogButtons) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dialogButtons = dialogButtons;
        setContainedBinding(this.dialogButtons);
    }

    public abstract void setTitle(Object title);

    public abstract void setPrice(Object price);

    public abstract void setMessage(Object message);
}
