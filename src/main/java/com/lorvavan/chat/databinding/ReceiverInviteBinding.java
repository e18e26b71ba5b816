package com.lorvavan.chat.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Views and variables of chat_item_receiver_chat_invite.xml.
 */
public abstract class ReceiverInviteBinding extends ViewDataBinding {

    public final ImageView ivAvatar;

    public final TextView tvMessage;

    public final View cardInvite;

    public final TextView cardInviteText;

    protected ReceiverInviteBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , ImageView ivAvatar
            , TextView tvMessage
            , View cardInvite
            , TextView cardInviteText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAvatar = ivAvatar;
        this.tvMessage = tvMessage;
        this.cardInvite = cardInvite;
        this.cardInviteText = cardInviteText;
    }
}
