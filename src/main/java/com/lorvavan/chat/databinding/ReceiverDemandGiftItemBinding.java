package com.lorvavan.chat.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Views and variables of chat_item_receiver_demand_gift.xml.
 */
public abstract class ReceiverDemandGiftItemBinding extends ViewDataBinding {

    public final LinearLayout contentView;

    public final ImageView avatar;

    protected Object message;

    protected ReceiverDemandGiftItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , LinearLayout contentView
            , ImageView avatar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentView = contentView;
        this.avatar = avatar;
    }

    public abstract void setMessage(Object message);
}
