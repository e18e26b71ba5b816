package com.lorvavan.chat.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvavan.chat.module.chat.content.adapter.SendStateView;

/**
 * Views and variables of chat_item_send_demand_gift.xml.
 */
public abstract class SendDemandGiftItemBinding extends ViewDataBinding {

    public final SendStateView messageState;

    public final LinearLayout contentView;

    public final ImageView avatar;

    protected Object message;

    protected Object imageUrl;

    protected SendDemandGiftItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , SendStateView messageState
            , LinearLayout contentView
            , ImageView avatar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.messageState = messageState;
        this.contentView = contentView;
        this.avatar = avatar;
    }

    public abstract void setMessage(Object message);

    public abstract void setImageUrl(Object imageUrl);
}
