package com.lorvavan.chat.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Views and variables of consume_free_message_remain_item.xml.
 */
public abstract class FreeMessageRemainItemBinding extends ViewDataBinding {

    public final TextView messageText;

    public final TextView vipButton;

    public final TextView actionButton;

    protected FreeMessageRemainItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , TextView messageText
            , TextView vipButton
            , TextView actionButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.messageText = messageText;
        this.vipButton = vipButton;
        this.actionButton = actionButton;
    }
}
