package com.lorvavan.chat.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Views and variables of dialog_private_chat_reject.xml.
 */
public abstract class DialogPrivateChatRejectBinding extends ViewDataBinding {

    public final TextView contentText;

    public final TextView confirmButton;

    protected DialogPrivateChatRejectBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , TextView contentText
            , TextView confirmButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentText = contentText;
        this.confirmButton = confirmButton;
    }
}
