/*
 * Base for receiver audio rows: it keeps final references to the bubble, player icon, duration
 * container, duration label and user icon, plus the AnimatedMessage item that a subclass reads
 * when it binds. There is no setter for the item here, so a subclass assigns it, as
 * ReceiverAudioItemBinding does in setVariable. The constructor only forwards the common arguments
 * to ViewDataBinding and stores the views.
 */
package com.lorvavan.chat.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.lorvavan.chat.ui.widgets.drawable.RoundedImageView;

public abstract class BaseReceiverAudioBinding extends ViewDataBinding {
    public final LinearLayout bubbleLayout;
    public final ImageView playerView;
    public final View durationContainer;
    public final TextView durationText;
    public final RoundedImageView userIconView;
    /**
     * Stays null until a subclass assigns it, so binding code must handle a missing item.
     */
    protected com.lorvavan.chat.module.chat.content.adapter.model.message.AnimatedMessage item;

    protected BaseReceiverAudioBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
                                       int localFieldCount, LinearLayout bubbleLayout, ImageView playerView, View durationContainer
            , TextView durationText, RoundedImageView userIconView) {
        super(bindingComponent, root, localFieldCount);
        this.bubbleLayout = bubbleLayout;
        this.playerView = playerView;
        this.durationContainer = durationContainer;
        this.durationText = durationText;
        this.userIconView = userIconView;
    }
}
