/*
 * Base for sent text rows, with a send-state view, a text view and an avatar image, plus the
 * message and avatar url. Only setImageUrl is abstract. SendTextItemBinding assigns the message
 * inside setVariable, where it also marks the message dirty and requests a rebind.
 */
package com.lorvavan.chat.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.lorvavan.chat.module.chat.content.adapter.SendStateView;
import com.lorvavan.chat.ui.widgets.drawable.RoundedImageView;

public abstract class BaseSendTextBinding extends ViewDataBinding {
    public final SendStateView sendStateView;
    public final TextView textView;
    /**
     * Despite its name, SendTextItemBinding loads the avatar url into this view.
     */
    public final RoundedImageView imageView;
    protected com.lorvavan.chat.module.chat.content.adapter.model.message.TranslatableBaseMessage message;
    protected String imageUrl;

    protected BaseSendTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
                                  int localFieldCount, SendStateView sendStateView, TextView textView, RoundedImageView imageView) {
        super(bindingComponent, root, localFieldCount);
        this.sendStateView = sendStateView;
        this.textView = textView;
        this.imageView = imageView;
    }

    public abstract void setImageUrl(String ImageUrl);
}
