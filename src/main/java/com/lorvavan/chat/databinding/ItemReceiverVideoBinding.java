package com.lorvavan.chat.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Views and variables of chat_item_receiver_video.xml.
 */
public abstract class ItemReceiverVideoBinding extends ViewDataBinding {

    public final ImageView avatarImage;

    public final ImageView videoImage;

    protected Object showTimestamp;

    protected ItemReceiverVideoBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , ImageView avatarImage
            , ImageView videoImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImage = avatarImage;
        this.videoImage = videoImage;
    }

    public abstract void setShowTimestamp(Object showTimestamp);
}
