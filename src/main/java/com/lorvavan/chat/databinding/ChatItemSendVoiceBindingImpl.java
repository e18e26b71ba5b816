package com.lorvavan.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.lorvavan.chat.module.chat.content.adapter.SendStateView;
import com.lorvavan.chat.module.chat.content.adapter.model.message.AnimatedMessage;
import com.lorvavan.chat.support.mvvm.bindingadapter.BindingAdapters;
import com.lorvavan.chat.ui.widgets.drawable.RoundedImageView;
import com.lorvavan.chat.utility.AgeUtils;
import com.lorvavan.chat.utility.NetworkUtils;

import com.mumu.videochat.india.R;

/**
 * Binds chat_item_send_voice.xml: the item's duration into textView, a direction-dependent bubble
 * background and the avatar at the text URL into image. The callers configure the rest from code.
 */
public final class ChatItemSendVoiceBindingImpl extends SendStickerBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bubble, 1);
        sViewsWithIds.put(R.id.avatar, 2);
        sViewsWithIds.put(R.id.send_state, 3);
        sViewsWithIds.put(R.id.text_view, 4);
        sViewsWithIds.put(R.id.image, 5);
    }

    private final LinearLayout mboundView0;

    // Bit 0: text, bit 1 marks a full rebind, bit 2: item; -1 marks everything dirty.
    private long mDirtyFlags = -1L;

    public ChatItemSendVoiceBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ChatItemSendVoiceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            , (ImageView) bindings[2]
            , (SendStateView) bindings[3]
            , (TextView) bindings[4]
            , (RoundedImageView) bindings[5]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (33 == variableId) {
            setText((String) variable);
        }
        else if (32 == variableId) {
            this.item = (AnimatedMessage) variable;
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(32);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setText(String text) {
        this.text = text;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String text = this.text;
        AnimatedMessage item = this.item;
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.textView, AgeUtils.formatDuration(item != null ? item.audioLength : 0));
        }
        if ((dirtyFlags & 0x2L) != 0) {
            ViewBindingAdapter.setBackground(this.bubble, getDrawableFromResource(this.bubble,
                    NetworkUtils.isRtl() ? R.drawable.bubble_send_rtl : R.drawable.bubble_send));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.loadAvatar(this.image, text);
        }
    }
}
