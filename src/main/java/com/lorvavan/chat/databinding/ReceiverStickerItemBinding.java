package com.lorvavan.chat.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Views and variables of chat_item_receiver_sticker.xml.
 */
public abstract class ReceiverStickerItemBinding extends ViewDataBinding {

    public final ImageView sticker;

    public final ImageView bubble;

    protected ReceiverStickerItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , ImageView sticker
            , ImageView bubble) {
        super(_bindingComponent, _root, _localFieldCount);
        this.sticker = sticker;
        this.bubble = bubble;
    }
}
