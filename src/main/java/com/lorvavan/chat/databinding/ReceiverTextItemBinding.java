package com.lorvavan.chat.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvavan.chat.module.chat.content.adapter.TranslationStateView;

/**
 * Views and variables of chat_item_receiver_text.xml.
 */
public abstract class ReceiverTextItemBinding extends ViewDataBinding {

    public final ImageView avatar;

    public final View bubble;

    public final TextView originalTextView;

    public final TranslationStateView translateStateView;

    public final TextView textView;

    public final View root;

    protected ReceiverTextItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , ImageView avatar
            , View bubble
            , TextView originalTextView
            , TranslationStateView translateStateView
            , TextView textView
            , View root) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.bubble = bubble;
        this.originalTextView = originalTextView;
        this.translateStateView = translateStateView;
        this.textView = textView;
        this.root = root;
    }
}
