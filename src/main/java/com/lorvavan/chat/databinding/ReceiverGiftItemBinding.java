package com.lorvavan.chat.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvavan.chat.module.chat.content.adapter.model.message.TranslatableMessage;

/**
 * Views and variables of chat_item_receiver_gift.xml.
 */
public abstract class ReceiverGiftItemBinding extends ViewDataBinding {

    public final LinearLayout contentView;

    public final ImageView avatar;

    protected TranslatableMessage message;

    protected ReceiverGiftItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , LinearLayout contentView
            , ImageView avatar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentView = contentView;
        this.avatar = avatar;
    }

    public abstract void setMessage(TranslatableMessage message);
}
