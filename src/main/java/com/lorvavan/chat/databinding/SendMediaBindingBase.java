/*
 * Declares the views and variables that SendMediaBinding fills and binds. The constructor fixes
 * six view references from the mapped bindings array. The subclass's setters write the LoadMessage
 * item and the text string, and its executeBindings reads them. Only mediaView and bubble receive
 * data; the other views are just held as references.
 */
package com.lorvavan.chat.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvavan.chat.module.chat.content.adapter.SendStateView;
import com.lorvavan.chat.module.chat.content.adapter.model.message.LoadMessage;
import com.lorvavan.chat.ui.widgets.MultiLayerImageView;
import com.lorvavan.chat.ui.widgets.drawable.RoundedImageView;

public abstract class SendMediaBindingBase extends ViewDataBinding {

    public final ImageView avatar;
    public final LinearLayout msgContent;
    public final FrameLayout frame;
    public final SendStateView sendState;
    public final MultiLayerImageView mediaView;
    public final RoundedImageView bubble;
    protected LoadMessage item;
    protected String text;

    /**
     * The parameter order differs from the views' slot order in the layout, so the subclass's cast
     * list must follow this signature exactly.
     */
    protected SendMediaBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount, ImageView avatar, LinearLayout msgContent, FrameLayout frame, SendStateView sendState, MultiLayerImageView mediaView, RoundedImageView bubble) {
        super(bindingComponent, root, localFieldCount);
        this.avatar = avatar;
        this.msgContent = msgContent;
        this.frame = frame;
        this.sendState = sendState;
        this.mediaView = mediaView;
        this.bubble = bubble;
    }

    public abstract void setText(String text);
}
