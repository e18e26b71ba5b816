package com.lorvavan.chat.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Views and variables of chat_item_receiver_manager.xml.
 */
public abstract class ManagerMessageBinding extends ViewDataBinding {

    public final ImageView ivAvatar;

    public final View cardMessage;

    public final TextView tvAction;

    public final LinearLayout actionContainer;

    public final ImageView actionIcon;

    public final TextView tvContent;

    protected ManagerMessageBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , ImageView ivAvatar
            , View cardMessage
            , TextView tvAction
            , LinearLayout actionContainer
            , ImageView actionIcon
            , TextView tvContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAvatar = ivAvatar;
        this.cardMessage = cardMessage;
        this.tvAction = tvAction;
        this.actionContainer = actionContainer;
        this.actionIcon = actionIcon;
        this.tvContent = tvContent;
    }
}
