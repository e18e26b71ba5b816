/*
 * Declares the four view references, the SystemInfoMessage item and the text string that
 * SendTextBubbleVariantBinding binds. The constructor stores the views once from the subclass's
 * mapped bindings. The subclass's setters write item and text, and its executeBindings reads them.
 * setText stays abstract so the subclass can mark the change and rebind.
 */
package com.lorvavan.chat.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvavan.chat.module.chat.content.adapter.SendStateView;
import com.lorvavan.chat.module.chat.content.adapter.model.message.SystemInfoMessage;
import com.lorvavan.chat.ui.widgets.drawable.RoundedImageView;

public abstract class SendTextBubbleBindingBase extends ViewDataBinding {

    public final LinearLayout msgContent;
    public final ImageView avatar;
    public final SendStateView sendState;
    public final RoundedImageView bubble;
    protected SystemInfoMessage item;
    protected String text;

    /**
     * The parameters list sendState before avatar, so the subclass's casts must follow this order
     * rather than the field order.
     */
    protected SendTextBubbleBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount, LinearLayout msgContent, SendStateView sendState, ImageView avatar, RoundedImageView bubble) {
        super(bindingComponent, root, localFieldCount);
        this.msgContent = msgContent;
        this.sendState = sendState;
        this.avatar = avatar;
        this.bubble = bubble;
    }

    public abstract void setText(String text);
}
