/*
 * Base for sent image rows, holding the bubble, send-state view, image and avatar together with a
 * DividerMessage field and an avatar url. Only setImageUrl is declared abstract. The message field
 * has no setter here, so any subclass that needs it must assign it itself. The constructor
 * forwards the shared arguments to ViewDataBinding and stores the views as final fields.
 */
package com.lorvavan.chat.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.lorvavan.chat.module.chat.content.adapter.SendStateView;
import com.lorvavan.chat.ui.widgets.drawable.RoundedImageView;

public abstract class BaseSendImageBinding extends ViewDataBinding {
    public final LinearLayout bubbleLayout;
    public final SendStateView sendStateView;
    public final ImageView imageView;
    public final RoundedImageView avatarImage;
    protected com.lorvavan.chat.module.chat.content.adapter.model.message.DividerMessage message;
    protected String imageUrl;

    protected BaseSendImageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
                                   int localFieldCount, LinearLayout bubbleLayout, SendStateView sendStateView,
                                   ImageView imageView, RoundedImageView avatarImage) {
        super(bindingComponent, root, localFieldCount);
        this.bubbleLayout = bubbleLayout;
        this.sendStateView = sendStateView;
        this.imageView = imageView;
        this.avatarImage = avatarImage;
    }

    /**
     * An implementation stores the url and schedules a rebind of whichever view shows it.
     */
    public abstract void setImageUrl(String ImageUrl);
}
