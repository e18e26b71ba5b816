/*
 * Binds a sent-bubble layout with a RelativeLayout root, using a DividerMessage and an image URL
 * held by its base class. setVariable and setImageUrl store a value, OR a dirty bit into
 * mDirtyFlags and request a rebind. executeBindings then takes and clears the bits. It applies the
 * tip text, tip visibility and image when the message changed, and the avatar when the URL
 * changed; bit 4 forces all of them.
 */
package com.lorvavan.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lorvavan.chat.module.chat.content.adapter.SendStateView;
import com.lorvavan.chat.module.chat.content.adapter.model.message.DividerMessage;
import com.lorvavan.chat.support.mvvm.bindingadapter.BindingAdapters;
import com.lorvavan.chat.ui.widgets.drawable.RoundedImageView;
import com.mumu.videochat.india.R;

/**
 * Binds a sent bubble: an auto-reply tip line, an image loaded from the message's localPath, and
 * an avatar loaded from imageUrl. Dirty bits: 1 means imageUrl changed, 2 means message changed, 4
 * means full rebind.
 */
public final class SendTextBubbleBinding extends BaseSendImageBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private final RelativeLayout mboundView0;
    private final TextView mboundView3;
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.msg_content, 4);
        sViewsWithIds.put(R.id.send_state, 5);
    }

    public SendTextBubbleBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private SendTextBubbleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 4 and 5 come from sViewsWithIds. Slot 1 becomes imageView and slot 2 avatarImage,
        // in the order the base constructor expects.
        super(bindingComponent, root, 0, (LinearLayout) bindings[4], (SendStateView) bindings[5], (ImageView) bindings[1], (RoundedImageView) bindings[2]);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.imageView.setTag(null);
        this.avatarImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Id 48 carries the image URL here and id 32 the DividerMessage. An object of the wrong
        // type fails the cast, and unknown ids return false.
        if (48 == variableId) {
            setImageUrl((String) variable);
        } else if (32 != variableId) {
            return false;
        } else {
            this.message = (DividerMessage) variable;
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            notifyPropertyChanged(32);
            super.requestRebind();
        }
        return true;
    }

    @Override
    public final void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(48);
        // Bit 1 alone reloads just the avatar on the next pass.
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Starts as View.VISIBLE (0) and is set to View.GONE (8) for a message that is not an
        // auto-reply, including a null message.
        int mboundView3JavaLangObjectNullmDividerMessageIsAutoReplyViewVISIBLEViewGONE = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String imageUrl = this.imageUrl;
        DividerMessage message = this.message;
        String text = null;
        String mboundView3AndroidStringAutoReplyTipsJavaLangObjectMboundView3AndroidStringAuto_reply_tipsMboundView3AndroidStringAutoReplyTips = null;
        // Mask 6 covers a new message (bit 2) and a full rebind (bit 4). A URL-only change (bit 1)
        // skips this block, so the tip stays as it was.
        long j = dirtyFlags & 6;
        if (j != 0) {
            boolean isAutoReply = false;
            // A null message leaves text null, so loadImage is called with a null path and the tip
            // is hidden.
            if (message != null) {
                isAutoReply = message.isAutoReply;
                text = message.localPath;
            }
            if (j != 0) {
                if (isAutoReply) {
                    dirtyFlags |= 16 | 64;
                } else {
                    dirtyFlags |= 8 | 32;
                }
            }
            if (!isAutoReply) {
                mboundView3JavaLangObjectNullmDividerMessageIsAutoReplyViewVISIBLEViewGONE = 8;
            }
            // An empty string rather than null when the message is not an auto-reply, so a reused
            // view loses its old tip text.
            mboundView3AndroidStringAutoReplyTipsJavaLangObjectMboundView3AndroidStringAuto_reply_tipsMboundView3AndroidStringAutoReplyTips = isAutoReply ? this.mboundView3.getResources().getString(R.string.auto_reply_tips) : "";
        }
        if ((dirtyFlags & 6) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, mboundView3AndroidStringAutoReplyTipsJavaLangObjectMboundView3AndroidStringAuto_reply_tipsMboundView3AndroidStringAutoReplyTips);
            this.mboundView3.setVisibility(mboundView3JavaLangObjectNullmDividerMessageIsAutoReplyViewVISIBLEViewGONE);
            BindingAdapters.loadImage(this.imageView, text);
        }
        // Mask 5 is bit 1 or bit 4. For example, after setImageUrl alone the flags are 1; 1 & 6 is
        // 0 and 1 & 5 is 1, so only the avatar reloads.
        if ((dirtyFlags & 5) != 0) {
            BindingAdapters.loadAvatar(this.avatarImage, imageUrl);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never request a rebind.
        return false;
    }
}
