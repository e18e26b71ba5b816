/*
 * Declares the views and variables that SendTextViewBinding binds. The constructor stores four
 * view references taken from the subclass's mapped bindings array. The subclass's setters write
 * the TranslatableBaseMessage item and the text string, and its executeBindings reads them.
 * setText is abstract so the subclass can mark the change dirty and request a rebind.
 */
package com.lorvavan.chat.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvavan.chat.module.chat.content.adapter.SendStateView;
import com.lorvavan.chat.module.chat.content.adapter.model.message.TranslatableBaseMessage;
import com.lorvavan.chat.ui.widgets.drawable.RoundedImageView;

public abstract class SendTextViewBindingBase extends ViewDataBinding {

    public final LinearLayout msgContent;
    public final SendStateView sendState;
    public final TextView textView;
    public final RoundedImageView bubble;
    protected TranslatableBaseMessage item;
    protected String text;

    /**
     * The subclass must pass the views in exactly this order: msgContent, sendState, textView and
     * bubble.
     */
    protected SendTextViewBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount, LinearLayout msgContent, SendStateView sendState, TextView textView, RoundedImageView bubble) {
        super(bindingComponent, root, localFieldCount);
        this.msgContent = msgContent;
        this.sendState = sendState;
        this.textView = textView;
        this.bubble = bubble;
    }

    public abstract void setText(String text);
}
