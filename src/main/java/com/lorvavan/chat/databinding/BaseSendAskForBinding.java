/*
 * Base for sent ask-for rows: it holds the bubble, content image, send-state view, text and
 * avatar, plus the VoiceMessage and avatar url that drive them. The two abstract setters are the
 * typed entry points for those values. SendAskForItemBinding implements them by storing the value,
 * marking a dirty bit and requesting a rebind, so views update on the next binding pass rather
 * than at once.
 */
package com.lorvavan.chat.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.lorvavan.chat.module.chat.content.adapter.SendStateView;
import com.lorvavan.chat.ui.widgets.drawable.RoundedImageView;

public abstract class BaseSendAskForBinding extends ViewDataBinding {
    public final LinearLayout bubbleLayout;
    public final ImageView imageView;
    public final SendStateView sendStateView;
    public final TextView textView;
    public final RoundedImageView avatarImage;
    protected com.lorvavan.chat.module.chat.content.adapter.model.message.VoiceMessage message;
    protected String imageUrl;

    protected BaseSendAskForBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
                                    int localFieldCount, LinearLayout bubbleLayout, ImageView imageView, SendStateView sendStateView
            , TextView textView, RoundedImageView avatarImage) {
        super(bindingComponent, root, localFieldCount);
        this.bubbleLayout = bubbleLayout;
        this.imageView = imageView;
        this.sendStateView = sendStateView;
        this.textView = textView;
        this.avatarImage = avatarImage;
    }

    /**
     * An implementation is expected to store the message and schedule a rebind; nothing here
     * updates views directly.
     */
    public abstract void setMessage(com.lorvavan.chat.module.chat.content.adapter.model.message.VoiceMessage Message);

    /**
     * Only the avatar reads this url in the shown implementation; the content image takes its url
     * from the message.
     */
    public abstract void setImageUrl(String ImageUrl);
}
