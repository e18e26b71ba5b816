package com.lorvavan.chat.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Views and variables of chat_item_receiver_picture.xml.
 */
public abstract class ItemReceiverPictureBinding extends ViewDataBinding {

    public final ImageView avatarImage;

    public final ImageView pictureImage;

    protected Object showTimestamp;

    protected ItemReceiverPictureBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , ImageView avatarImage
            , ImageView pictureImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImage = avatarImage;
        this.pictureImage = pictureImage;
    }

    public abstract void setShowTimestamp(Object showTimestamp);
}
