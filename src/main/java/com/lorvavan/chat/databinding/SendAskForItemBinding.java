/*
 * Binds a VoiceMessage and an avatar url to a sent ask-for row: the content image, text, avatar
 * and a mirrored bubble background. Three dirty bits drive it: 0x1 for imageUrl, 0x2 for message
 * and 0x4 for a full rebind. The two setters, reached directly or through setVariable with ids 48
 * and 32, set their bit and request a rebind. executeBindings then takes and clears the bits under
 * the lock and updates only the views whose inputs changed. The constructor calls invalidateAll,
 * so every view is bound once before any value arrives.
 */
package com.lorvavan.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.lorvavan.chat.module.chat.content.adapter.SendStateView;
import com.lorvavan.chat.support.mvvm.bindingadapter.BindingAdapters;
import com.lorvavan.chat.ui.widgets.drawable.RoundedImageView;
import com.lorvavan.chat.utility.NetworkUtils;
import com.mumu.videochat.india.R;

public final class SendAskForItemBinding extends BaseSendAskForBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only the send-state view is found by id, at slot 5; the other views come from binding
        // tags, so the constructor clears their tags and not this one.
        sViewsWithIds.put(R.id.send_state, 5);
    }

    private final FrameLayout rootLayout;

    private long dirtyFlags = -1L;

    public SendAskForItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Slots: 0 root, 1 bubble, 2 text, 3 content image, 4 avatar, 5 send state.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private SendAskForItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (LinearLayout) bindings[1], (ImageView) bindings[3], (SendStateView) bindings[5]
                , (TextView) bindings[2], (RoundedImageView) bindings[4]);
        this.bubbleLayout.setTag(null);
        this.imageView.setTag(null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textView.setTag(null);
        this.avatarImage.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Setting 0x4 alone is enough, because each view's mask below includes it.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Routing through the typed setters keeps the dirty bit and property notification in one
        // place for both the variable path and direct calls.
        if (48 == variableId) {
            setImageUrl((String) variable);
        } else if (32 == variableId) {
            setMessage((com.lorvavan.chat.module.chat.content.adapter.model.message.VoiceMessage) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setImageUrl(String ImageUrl) {
        this.imageUrl = ImageUrl;
        synchronized (this) {
            // Bit 0x1 only reaches the avatar, through mask 0x5.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    public final void setMessage(com.lorvavan.chat.module.chat.content.adapter.model.message.VoiceMessage Message) {
        this.message = Message;
        synchronized (this) {
            // Bit 0x2 only reaches the content image and text, through mask 0x6.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The bits are copied and cleared under the lock so that a setter running during
            // binding schedules another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String imageUrl = this.imageUrl;
        com.lorvavan.chat.module.chat.content.adapter.model.message.VoiceMessage Message = this.message;
        java.lang.String messageImageUrl = null;
        java.lang.String messageText = null;

        long dirtyFlagsa2 = dirtyFlags & 0x4L;
        if (dirtyFlagsa2 != 0) {

            if (dirtyFlagsa2 != 0) {
                if (NetworkUtils.isRtl()) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
        }

        // Example: setMessage alone gives 0x2, which matches mask 0x6 but not 0x5, so the content
        // image and text are reloaded while the avatar is untouched.
        long dirtyFlagsa3 = dirtyFlags & 0x6L;
        if (dirtyFlagsa3 != 0) {
            // A null message leaves both values null, so the text and content image are set from
            // null.
            if (Message != null) {
                messageText = Message.text;
                messageImageUrl = Message.url;
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // mirrored bubble for right-to-left layouts
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.bubbleLayout, getDrawableFromResource(this.bubbleLayout,
                    NetworkUtils.isRtl() ? R.drawable.bubble_send_askfor_rtl : R.drawable.bubble_send_askfor));
        }
        if (dirtyFlagsa3 != 0) {
            // The message's url goes to the content image. The imageUrl field is used only
            // for the avatar.
            BindingAdapters.loadImage(this.imageView, messageImageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, messageText);
        }
        // Mask 0x5 matches an imageUrl change or a full rebind.
        if ((dirtyFlags & 0x5L) != 0) {
            BindingAdapters.loadImage(this.avatarImage, imageUrl);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
