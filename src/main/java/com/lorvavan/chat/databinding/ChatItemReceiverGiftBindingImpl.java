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

import com.lorvavan.chat.module.chat.content.adapter.model.message.TranslatableMessage;
import com.lorvavan.chat.module.chat.message.ChatManager;
import com.lorvavan.chat.module.messages.item.ConversationItem;
import com.lorvavan.chat.support.mvvm.bindingadapter.BindingAdapters;
import com.lorvavan.chat.utility.NetworkUtils;

import com.mumu.videochat.india.R;

/**
 * Binds chat_item_receiver_gift.xml: the peer's avatar, a direction-dependent bubble background,
 * and the gift's picture and name from the message. The callers configure the rest from code.
 */
public final class ChatItemReceiverGiftBindingImpl extends ReceiverGiftItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content_view, 1);
        sViewsWithIds.put(R.id.avatar, 2);
    }

    private final LinearLayout mboundView0;
    private final ImageView mboundView3;
    private final TextView mboundView4;

    // Bit 0: message, bit 1 marks a full rebind; -1 marks everything dirty.
    private long mDirtyFlags = -1L;

    public ChatItemReceiverGiftBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ChatItemReceiverGiftBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            , (ImageView) bindings[2]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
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
        if (18 == variableId) {
            setMessage((TranslatableMessage) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setMessage(TranslatableMessage message) {
        this.message = message;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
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
        // Both follow the open chat and the layout direction, so only a full rebind sets them.
        if ((dirtyFlags & 0x2L) != 0) {
            ConversationItem chat = ChatManager.getInstance().selectedMessage;
            BindingAdapters.loadAvatar(this.avatar, chat == null || chat.profile == null ? null : chat.profile.getAvatarUrl());
            ViewBindingAdapter.setBackground(this.contentView, getDrawableFromResource(this.contentView,
                    NetworkUtils.isRtl() ? R.drawable.bubble_receiver_rtl : R.drawable.bubble_receiver));
        }
        // 0x3 matches a message change or a full rebind: the gift's picture and name.
        if ((dirtyFlags & 0x3L) != 0) {
            TranslatableMessage message = this.message;
            BindingAdapters.loadImage(this.mboundView3, message == null ? null : message.iconPath);
            TextViewBindingAdapter.setText(this.mboundView4, message == null ? null : message.title);
        }
    }
}
