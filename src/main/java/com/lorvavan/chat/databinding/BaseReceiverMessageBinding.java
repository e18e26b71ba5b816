package com.lorvavan.chat.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvavan.chat.module.chat.content.adapter.model.message.VideoCallMessage;
import com.lorvavan.chat.ui.widgets.drawable.RoundedImageView;

/**
 * Views and variables of chat_item_receiver_video_call.xml; ReceiverVideoItemBinding binds them.
 */
public abstract class BaseReceiverMessageBinding extends ViewDataBinding {

    public final TextView receiverText;

    public final RoundedImageView userIconView;

    public final ImageView video;

    public final LinearLayout bubbleLayout;

    protected VideoCallMessage item;

    protected BaseReceiverMessageBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , TextView receiverText
            , RoundedImageView userIconView
            , ImageView video
            , LinearLayout bubbleLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.receiverText = receiverText;
        this.userIconView = userIconView;
        this.video = video;
        this.bubbleLayout = bubbleLayout;
    }
}
