/*
 * Binds a sent text row: the text view shows the message's translated text and carries a mirrored
 * bubble background, and the image view loads the avatar url. Bit 0x1 marks imageUrl, 0x2 marks
 * message and 0x4 requests a full rebind. setImageUrl handles the url, while setVariable assigns
 * the message itself because the base class declares no message setter. executeBindings takes and
 * clears the bits under the lock and touches each view only when its mask matches. The
 * constructor's invalidateAll binds everything once.
 */
package com.lorvavan.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.lorvavan.chat.module.chat.content.adapter.SendStateView;
import com.lorvavan.chat.support.mvvm.bindingadapter.BindingAdapters;
import com.lorvavan.chat.ui.widgets.drawable.RoundedImageView;
import com.lorvavan.chat.utility.NetworkUtils;
import com.mumu.videochat.india.R;

public final class SendTextItemBinding extends BaseSendTextBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only the send-state view is found by id, at slot 3; text and avatar come from binding
        // tags at slots 1 and 2.
        sViewsWithIds.put(R.id.send_state, 3);
    }

    private final FrameLayout rootLayout;

    private long dirtyFlags = -1L;

    public SendTextItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private SendTextItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (SendStateView) bindings[3], (TextView) bindings[1], (RoundedImageView) bindings[2]);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textView.setTag(null);
        this.imageView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x4 is the full-rebind bit; both view masks below include it.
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
        if (48 == variableId) {
            setImageUrl((String) variable);
        } else if (32 == variableId) {
            // The message path does the same steps a setter would: store, set bit 0x2, notify id
            // 32, request a rebind.
            this.message = (com.lorvavan.chat.module.chat.content.adapter.model.message.TranslatableBaseMessage) variable;
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(32);
            super.requestRebind();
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
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copy-and-clear under the lock means a change made during binding is kept for the
            // next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String imageUrl = this.imageUrl;
        com.lorvavan.chat.module.chat.content.adapter.model.message.TranslatableBaseMessage Message = this.message;
        java.lang.String messageTranslatedText = null;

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

        // Mask 0x6 matches a message change or a full rebind; a null message sets the text to
        // null.
        long dirtyFlagsa3 = dirtyFlags & 0x6L;
        if (dirtyFlagsa3 != 0) {
            if (Message != null) {
                messageTranslatedText = Message.translatedText;
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // mirrored bubble for right-to-left layouts
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.textView, getDrawableFromResource(this.textView,
                    NetworkUtils.isRtl() ? R.drawable.bubble_send_rtl : R.drawable.bubble_send));
        }
        if (dirtyFlagsa3 != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, messageTranslatedText);
        }
        // Example: setImageUrl alone gives 0x1, which matches 0x5 but not 0x6 or 0x4, so only the
        // avatar reloads.
        if ((dirtyFlags & 0x5L) != 0) {
            BindingAdapters.loadImage(this.imageView, imageUrl);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
