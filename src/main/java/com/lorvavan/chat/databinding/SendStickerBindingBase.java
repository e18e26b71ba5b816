/*
 * Declares view references for a sticker message layout — a LinearLayout bubble, an avatar, a
 * send-state view, a text view and a rounded image — plus an AnimatedMessage item and a text
 * string for a subclass to bind. The constructor only stores the views it receives. setText is
 * left abstract, so the subclass decides how a change is marked and rebound.
 */
package com.lorvavan.chat.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvavan.chat.module.chat.content.adapter.SendStateView;
import com.lorvavan.chat.module.chat.content.adapter.model.message.AnimatedMessage;
import com.lorvavan.chat.ui.widgets.drawable.RoundedImageView;

public abstract class SendStickerBindingBase extends ViewDataBinding {

    /**
     * Here bubble is a LinearLayout, not the RoundedImageView used under that name in the other
     * bases.
     */
    public final LinearLayout bubble;
    public final ImageView avatar;
    public final SendStateView sendState;
    public final TextView textView;
    public final RoundedImageView image;
    protected AnimatedMessage item;
    protected String text;

    protected SendStickerBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount, LinearLayout bubble, ImageView avatar, SendStateView sendState, TextView textView, RoundedImageView image) {
        super(bindingComponent, root, localFieldCount);
        this.bubble = bubble;
        this.avatar = avatar;
        this.sendState = sendState;
        this.textView = textView;
        this.image = image;
    }

    public abstract void setText(String text);
}
