/*
 * Binds a media message layout with a RelativeLayout root. A LoadMessage and a text string arrive
 * through setVariable or setText, and each ORs its own bit into mDirtyFlags and requests a rebind.
 * executeBindings takes and clears the bits under the lock. It updates the tip TextView and
 * mediaView when the item changed or a full rebind is pending, and the bubble when the text
 * changed or a full rebind is pending.
 */
package com.lorvavan.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lorvavan.chat.module.chat.content.adapter.SendStateView;
import com.lorvavan.chat.module.chat.content.adapter.model.message.LoadMessage;
import com.lorvavan.chat.support.mvvm.bindingadapter.BindingAdapters;
import com.lorvavan.chat.ui.widgets.MultiLayerImageView;
import com.lorvavan.chat.ui.widgets.drawable.RoundedImageView;
import com.mumu.videochat.india.R;

/**
 * Binds the tip line, item.localPath into mediaView, and the setText string into bubble. Dirty
 * bits: 1 means text, 2 means item, 4 means full rebind.
 */
public final class SendMediaBinding extends SendMediaBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * msg_content, send_state, pic_frame and iv_play take slots 4 to 7. Slots 1 to 3 are bound
     * views found by tag.
     */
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
        sViewsWithIds.put(R.id.pic_frame, 6);
        sViewsWithIds.put(R.id.iv_play, 7);
    }

    public SendMediaBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private SendMediaBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's order, not slot order: avatar is slot 7,
        // mediaView slot 1 and bubble slot 2.
        super(bindingComponent, root, 0, (ImageView) bindings[7], (LinearLayout) bindings[4], (FrameLayout) bindings[6], (SendStateView) bindings[5], (MultiLayerImageView) bindings[1], (RoundedImageView) bindings[2]);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mediaView.setTag(null);
        this.bubble.setTag(null);
        setRootTag(root);
        // Queues the first full bind so the tip, image and bubble are set before any variable
        // arrives.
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
        // Id 61 selects the LoadMessage here, where sibling bindings use 32. A value of another
        // type fails the cast. Unknown ids return false.
        if (48 == variableId) {
            setText((String) variable);
        } else if (61 != variableId) {
            return false;
        } else {
            this.item = (LoadMessage) variable;
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            notifyPropertyChanged(61);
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
        // Bit 1 alone reloads only the bubble, because 1 & 6 is 0 and 1 & 5 is 1.
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // 0 is View.VISIBLE. It becomes 8, View.GONE, unless the item is an auto-reply.
        int mboundView3JavaLangObjectNullitemIsAutoReplyViewVISIBLEViewGONE = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // mediaUrl holds the setText string, which goes to the bubble avatar, not to mediaView.
        String mediaUrl = this.text;
        LoadMessage item = this.item;
        String text = null;
        String mboundView3AndroidStringAutoReplyTipsJavaLangObjectMboundView3AndroidStringAuto_reply_tipsMboundView3AndroidStringAutoReplyTips = null;
        // Mask 6 is bit 2 (item) or bit 4 (full rebind).
        long j = dirtyFlags & 6;
        if (j != 0) {
            boolean isAutoReply = false;
            // With a null item, isAutoReply stays false and the path stays null. The tip is then
            // hidden with empty text, and loadImage receives null.
            if (item != null) {
                text = item.localPath;
                isAutoReply = item.isAutoReply;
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
            // The resource is read only for an auto-reply. Otherwise the empty string clears any
            // tip left from an earlier message in the same view.
            mboundView3AndroidStringAutoReplyTipsJavaLangObjectMboundView3AndroidStringAuto_reply_tipsMboundView3AndroidStringAutoReplyTips = isAutoReply ? this.mboundView3.getResources().getString(R.string.auto_reply_tips) : "";
        }
        // The tip and the image are set together. For example, flags 2 after setVariable(61, ...)
        // update these three and skip the avatar, since 2 & 5 is 0.
        if ((dirtyFlags & 6) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, mboundView3AndroidStringAutoReplyTipsJavaLangObjectMboundView3AndroidStringAuto_reply_tipsMboundView3AndroidStringAutoReplyTips);
            this.mboundView3.setVisibility(mboundView3JavaLangObjectNullitemIsAutoReplyViewVISIBLEViewGONE);
            BindingAdapters.loadImage(this.mediaView, text);
        }
        // Bit 1 (text) or bit 4 (full rebind) reloads the bubble from the setText string.
        if ((dirtyFlags & 5) != 0) {
            BindingAdapters.loadAvatar(this.bubble, mediaUrl);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never trigger a rebind.
        return false;
    }
}
