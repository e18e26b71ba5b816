/*
 * Holds the views and variables shared with ReceiveVideoBinding. The constructor fixes the four
 * view references once from the mapped bindings array. The subclass's setters write item and text,
 * and its executeBindings reads them.
 */
package com.lorvavan.chat.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvavan.chat.module.chat.content.adapter.model.message.DemandGiftMessage;
import com.lorvavan.chat.ui.widgets.drawable.RoundedImageView;

public abstract class ReceiveVideoBindingBase extends ViewDataBinding {

    public final TextView textView;
    public final RoundedImageView bubble;
    public final ImageView thumbnail;
    public final LinearLayout sendState;
    /**
     * Written only by the subclass's setVariable, which is why it is protected.
     */
    protected DemandGiftMessage item;
    protected String text;

    protected ReceiveVideoBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount, TextView textView, RoundedImageView bubble, ImageView thumbnail, LinearLayout sendState) {
        super(bindingComponent, root, localFieldCount);
        this.textView = textView;
        this.bubble = bubble;
        this.thumbnail = thumbnail;
        this.sendState = sendState;
    }

    /**
     * Implemented by ReceiveVideoBinding, where it also marks the text dirty and requests a
     * rebind.
     */
    public abstract void setText(String text);
}
