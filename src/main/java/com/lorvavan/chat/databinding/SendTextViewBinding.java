/*
 * Binds a sent text message from a TranslatableBaseMessage and a string. The message's translated
 * text fills textView, its auto-reply flag drives a tip line, and the string is loaded into the
 * bubble image. On a full rebind, textView also gets a send-bubble background picked by
 * NetworkUtils.isRtl. Setters set bit 1 (text) or bit 2 (item) and request a rebind, and
 * invalidateAll sets bit 4. executeBindings clears the bits under the lock and applies only the
 * parts they cover.
 */
package com.lorvavan.chat.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.lorvavan.chat.module.chat.content.adapter.SendStateView;
import com.lorvavan.chat.module.chat.content.adapter.model.message.TranslatableBaseMessage;
import com.lorvavan.chat.support.mvvm.bindingadapter.BindingAdapters;
import com.lorvavan.chat.ui.widgets.drawable.RoundedImageView;
import com.lorvavan.chat.utility.NetworkUtils;
import com.mumu.videochat.india.R;

/**
 * Binds the tip line, item.translatedText into textView, a direction-dependent bubble background, and the
 * setText string into bubble. Dirty bits: 1 means text, 2 means item, 4 means full rebind.
 */
public final class SendTextViewBinding extends SendTextViewBindingBase {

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

    public SendTextViewBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private SendTextViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // textView takes slot 1 and bubble slot 2. msg_content and send_state fill slots 4 and 5
        // from sViewsWithIds.
        super(bindingComponent, root, 0, (LinearLayout) bindings[4], (SendStateView) bindings[5], (TextView) bindings[1], (RoundedImageView) bindings[2]);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.textView.setTag(null);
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
        // Id 48 goes through setText and id 32 carries the TranslatableBaseMessage. A mismatched
        // type fails the cast, and unknown ids return false.
        if (48 == variableId) {
            setText((String) variable);
        } else if (32 != variableId) {
            return false;
        } else {
            this.item = (TranslatableBaseMessage) variable;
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
        // Bit 1 alone reloads only the bubble; the tip, the text and the background are left
        // untouched.
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // 0 is View.VISIBLE, switched to 8, View.GONE, for a message that is not an auto-reply.
        int mboundView3JavaLangObjectNulliseAutoReplyViewVISIBLEViewGONE = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String text = this.text;
        TranslatableBaseMessage item = this.item;
        if ((dirtyFlags & 4) != 0) {
            if (!((dirtyFlags & 4) == 0)) {
                if (NetworkUtils.isRtl()) {
                    dirtyFlags |= 64;
                } else {
                    dirtyFlags |= 32;
                }
            }
        }
        String mboundView3AndroidStringAutoReplyTipsJavaLangObjectMboundView3AndroidStringAuto_reply_tipsMboundView3AndroidStringAutoReplyTips = null;
        // Mask 6 is bit 2 (item) or bit 4 (full rebind).
        long j = dirtyFlags & 6;
        String textViewAndroidStringJavaLangObjectItemIsAutoReplyItemMTranscriptionTextViewAndroidStringItemMTranscription = null;
        if (j != 0) {
            boolean isAutoReply = false;
            // A null item leaves isAutoReply false and the translated text null, so the tip is
            // hidden and textView is given null.
            if (item != null) {
                isAutoReply = item.isAutoReply;
                textViewAndroidStringJavaLangObjectItemIsAutoReplyItemMTranscriptionTextViewAndroidStringItemMTranscription = item.translatedText;
            }
            if (j != 0) {
                if (isAutoReply) {
                    dirtyFlags |= 16 | 256;
                } else {
                    dirtyFlags |= 8 | 128;
                }
            }
            if (!isAutoReply) {
                mboundView3JavaLangObjectNulliseAutoReplyViewVISIBLEViewGONE = 8;
            }
            // The empty string clears a tip left from an earlier message in a reused view.
            mboundView3AndroidStringAutoReplyTipsJavaLangObjectMboundView3AndroidStringAuto_reply_tipsMboundView3AndroidStringAutoReplyTips = isAutoReply ? this.mboundView3.getResources().getString(R.string.auto_reply_tips) : "";
        }
        // For example, flags 2 after a new item update the tip and textView but skip both the
        // background (2 & 4 is 0) and the bubble (2 & 5 is 0).
        if ((dirtyFlags & 6) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, mboundView3AndroidStringAutoReplyTipsJavaLangObjectMboundView3AndroidStringAuto_reply_tipsMboundView3AndroidStringAutoReplyTips);
            this.mboundView3.setVisibility(mboundView3JavaLangObjectNulliseAutoReplyViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.textView, textViewAndroidStringJavaLangObjectItemIsAutoReplyItemMTranscriptionTextViewAndroidStringItemMTranscription);
        }
        // The background depends only on bit 4, so direction is checked once per full rebind. A
        // later setText or setVariable does not re-check it.
        if ((dirtyFlags & 4) != 0) {
            Drawable drawable;
            if (NetworkUtils.isRtl()) {
                drawable = getDrawableFromResource(this.textView, R.drawable.bubble_send_rtl);
            } else {
                drawable = getDrawableFromResource(this.textView, R.drawable.bubble_send);
            }
            ViewBindingAdapter.setBackground(this.textView, drawable);
        }
        // Bit 1 or bit 4 reloads the bubble from the text string.
        if ((dirtyFlags & 5) != 0) {
            BindingAdapters.loadAvatar(this.bubble, text);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never trigger a rebind.
        return false;
    }
}
