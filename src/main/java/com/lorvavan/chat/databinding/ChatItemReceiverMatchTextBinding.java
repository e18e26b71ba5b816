package com.lorvavan.chat.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvavan.chat.module.chat.content.adapter.TranslationStateView;

/**
 * Views and variables of chat_item_receiver_match_text.xml.
 */
public abstract class ChatItemReceiverMatchTextBinding extends ViewDataBinding {

    public final ImageView ivAvatar;

    public final LinearLayout llContent;

    public final TextView tvTitle;

    public final TextView tvContent;

    public final TranslationStateView messageState;

    protected ChatItemReceiverMatchTextBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , ImageView ivAvatar
            , LinearLayout llContent
            , TextView tvTitle
            , TextView tvContent
            , TranslationStateView messageState) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAvatar = ivAvatar;
        this.llContent = llContent;
        this.tvTitle = tvTitle;
        this.tvContent = tvContent;
        this.messageState = messageState;
    }
}
