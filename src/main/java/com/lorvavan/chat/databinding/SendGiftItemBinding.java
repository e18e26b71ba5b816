/*
 * Binds a TranslatableMessage and an avatar url to a sent gift row: the gift image from the
 * message's icon path, the description from its title, the avatar from imageUrl, and a mirrored
 * bubble background. Bit 0x1 marks imageUrl, 0x2 marks message and 0x4 means a full rebind. The
 * setters, called directly or through setVariable with ids 48 and 32, set a bit and request a
 * rebind. executeBindings takes and clears the bits under the lock and refreshes each view only
 * when its mask matches. The constructor's invalidateAll binds every view once before any value is
 * set.
 */
package com.lorvavan.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lorvavan.chat.module.chat.content.adapter.SendStateView;
import com.lorvavan.chat.support.mvvm.bindingadapter.BindingAdapters;
import com.lorvavan.chat.ui.widgets.drawable.RoundedImageView;
import com.lorvavan.chat.utility.NetworkUtils;
import com.mumu.videochat.india.R;

public final class SendGiftItemBinding extends BaseSendGiftBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The send-state view and the description text are found by id, at slots 4 and 5; the
        // bubble, gift image, avatar and root come from binding tags, which is why only those get
        // setTag(null).
        sViewsWithIds.put(R.id.send_state, 4);
        sViewsWithIds.put(R.id.tv_gift_desc, 5);
    }

    private final FrameLayout rootLayout;

    private long dirtyFlags = -1L;

    public SendGiftItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Slots: 0 root, 1 bubble, 2 gift image, 3 avatar, 4 send state, 5 description text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private SendGiftItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (ConstraintLayout) bindings[1], (ImageView) bindings[2], (SendStateView) bindings[4]
                , (TextView) bindings[5], (RoundedImageView) bindings[3]);
        this.bubbleLayout.setTag(null);
        this.imageView.setTag(null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.avatarImage.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 matches both the 0x6 and 0x5 masks, so a full rebind refreshes every view.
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
        // Ids 48 and 32 go to the typed setters; any other id returns false.
        if (48 == variableId) {
            setImageUrl((String) variable);
        } else if (32 == variableId) {
            setMessage((com.lorvavan.chat.module.chat.content.adapter.model.message.TranslatableMessage) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setImageUrl(String ImageUrl) {
        this.imageUrl = ImageUrl;
        synchronized (this) {
            // This reaches only the avatar, through mask 0x5.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    public final void setMessage(com.lorvavan.chat.module.chat.content.adapter.model.message.TranslatableMessage Message) {
        this.message = Message;
        synchronized (this) {
            // This reaches only the gift image and description text, through mask 0x6.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copy-and-clear under the lock keeps a concurrent setter's bit for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String imageUrl = this.imageUrl;
        com.lorvavan.chat.module.chat.content.adapter.model.message.TranslatableMessage Message = this.message;
        java.lang.String messageUrl = null;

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

        // Example: a full rebind gives 0x4, and 0x4 & 0x6 is nonzero, so the gift views are
        // refreshed even if no message was ever set; they then receive null.
        long dirtyFlagsa3 = dirtyFlags & 0x6L;
        if (dirtyFlagsa3 != 0) {
            if (Message != null) {
                // A null message passes a null url to the gift image; the icon is the one that
                // fillPropItemModel found for the gift.
                messageUrl = Message.iconPath;
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // mirrored bubble for right-to-left layouts
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.bubbleLayout, getDrawableFromResource(this.bubbleLayout,
                    NetworkUtils.isRtl() ? R.drawable.bubble_send_askfor_rtl : R.drawable.bubble_send_askfor));
        }
        if (dirtyFlagsa3 != 0) {
            BindingAdapters.loadImage(this.imageView, messageUrl);
            // The title is read straight from the field here, with its own null check for a
            // missing message.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, Message == null ? null : Message.title);
        }
        // Mask 0x5 matches an imageUrl change or a full rebind, so a message change alone does not
        // reload the avatar.
        if ((dirtyFlags & 0x5L) != 0) {
            BindingAdapters.loadImage(this.avatarImage, imageUrl);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
