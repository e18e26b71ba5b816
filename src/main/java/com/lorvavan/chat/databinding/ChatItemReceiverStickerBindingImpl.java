package com.lorvavan.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvavan.chat.module.chat.content.adapter.model.message.SystemInfoMessage;
import com.lorvavan.chat.support.mvvm.bindingadapter.BindingAdapters;

import com.mumu.videochat.india.R;

/**
 * Binds chat_item_receiver_sticker.xml: the picture at item.stickerUrl into bubble. The callers
 * put the peer's avatar into sticker from code.
 */
public final class ChatItemReceiverStickerBindingImpl extends ReceiverStickerItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sticker, 1);
        sViewsWithIds.put(R.id.bubble, 2);
    }

    private final LinearLayout mboundView0;

    private SystemInfoMessage item;

    // Bit 0: item, bit 1 marks a full rebind; -1 marks everything dirty.
    private long mDirtyFlags = -1L;

    public ChatItemReceiverStickerBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ChatItemReceiverStickerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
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
        if (32 != variableId) {
            return false;
        }
        this.item = (SystemInfoMessage) variable;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
        return true;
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
        SystemInfoMessage item = this.item;
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.loadImageUrl(this.bubble, item != null ? item.stickerUrl : null);
        }
    }
}
