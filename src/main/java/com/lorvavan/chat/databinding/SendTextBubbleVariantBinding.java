/*
 * Binds a bubble layout with a RelativeLayout root from a SystemInfoMessage and a text string.
 * Each setter stores its value, sets bit 2 (item) or bit 1 (text) in mDirtyFlags and requests a
 * rebind. executeBindings snapshots and clears the bits under the lock. It updates the tip line
 * and the avatar image when bit 2 or 4 is set, and the bubble when bit 1 or 4 is set.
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
import com.lorvavan.chat.module.chat.content.adapter.model.message.SystemInfoMessage;
import com.lorvavan.chat.support.mvvm.bindingadapter.BindingAdapters;
import com.lorvavan.chat.ui.widgets.drawable.RoundedImageView;
import com.mumu.videochat.india.R;

/**
 * Binds an auto-reply tip, item.stickerUrl into avatar, and the setText string into bubble. Dirty
 * bits: 1 means text changed, 2 means item changed, 4 means full rebind.
 */
public final class SendTextBubbleVariantBinding extends SendTextBubbleBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private final RelativeLayout mboundView0;
    private final TextView mboundView3;
    /**
     * Guarded by this object's monitor. The constructor's invalidateAll replaces the initial
     * all-ones value with 4.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.msg_content, 4);
        sViewsWithIds.put(R.id.send_state, 5);
    }

    public SendTextBubbleVariantBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private SendTextBubbleVariantBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is cast to ImageView for avatar and slot 2 to RoundedImageView for bubble. Slots
        // 4 and 5 come from sViewsWithIds.
        super(bindingComponent, root, 0, (LinearLayout) bindings[4], (SendStateView) bindings[5], (ImageView) bindings[1], (RoundedImageView) bindings[2]);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.avatar.setTag(null);
        this.bubble.setTag(null);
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
        // Id 48 goes through setText and id 32 carries the SystemInfoMessage. A mismatched type
        // fails the cast, and unknown ids return false.
        if (48 == variableId) {
            setText((String) variable);
        } else if (32 != variableId) {
            return false;
        } else {
            this.item = (SystemInfoMessage) variable;
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            notifyPropertyChanged(32);
            super.requestRebind();
        }
        return true;
    }

    @Override
    public final void setText(String text) {
        this.text = text;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // 0 is View.VISIBLE. It is changed to 8, View.GONE, when the item is not an auto-reply.
        int mboundView3JavaLangObjectNullitemIsAutoReplyViewVISIBLEViewGONE = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String text = this.text;
        SystemInfoMessage item = this.item;
        // str carries the item's stickerUrl into avatar through loadImageUrl, while the text field
        // goes to bubble through loadAvatar.
        String str = null;
        String mboundView3AndroidStringAutoReplyTipsJavaLangObjectMboundView3AndroidStringAuto_reply_tipsMboundView3AndroidStringAutoReplyTips = null;
        // Mask 6 is bit 2 (item) or bit 4 (full rebind).
        long j = dirtyFlags & 6;
        if (j != 0) {
            boolean isAutoReply = false;
            // A null item keeps isAutoReply false and str null, so the tip is hidden and
            // loadImageUrl gets null.
            if (item != null) {
                isAutoReply = item.isAutoReply;
                str = item.stickerUrl;
            }
            if (j != 0) {
                if (isAutoReply) {
                    dirtyFlags |= 16 | 64;
                } else {
                    dirtyFlags |= 8 | 32;
                }
            }
            if (!isAutoReply) {
                mboundView3JavaLangObjectNullitemIsAutoReplyViewVISIBLEViewGONE = 8;
            }
            // The empty string clears the tip when the item is not an auto-reply.
            mboundView3AndroidStringAutoReplyTipsJavaLangObjectMboundView3AndroidStringAuto_reply_tipsMboundView3AndroidStringAutoReplyTips = isAutoReply ? this.mboundView3.getResources().getString(R.string.auto_reply_tips) : "";
        }
        // For example, flags 2 after a new item run this block and skip the bubble, because 2 & 5
        // is 0.
        if ((dirtyFlags & 6) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, mboundView3AndroidStringAutoReplyTipsJavaLangObjectMboundView3AndroidStringAuto_reply_tipsMboundView3AndroidStringAutoReplyTips);
            this.mboundView3.setVisibility(mboundView3JavaLangObjectNullitemIsAutoReplyViewVISIBLEViewGONE);
            BindingAdapters.loadImageUrl(this.avatar, str);
        }
        // Bit 1 or bit 4 reloads the bubble from the text string.
        if ((dirtyFlags & 5) != 0) {
            BindingAdapters.loadAvatar(this.bubble, text);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never asks for a rebind.
        return false;
    }
}
