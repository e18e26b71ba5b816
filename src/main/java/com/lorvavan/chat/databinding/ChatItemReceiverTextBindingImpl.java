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

import com.lorvavan.chat.module.chat.content.adapter.TranslationStateView;
import com.lorvavan.chat.module.chat.content.adapter.model.message.TranslatableBaseMessage;
import com.lorvavan.chat.utility.NetworkUtils;

import com.mumu.videochat.india.R;

/**
 * Binds chat_item_receiver_text.xml: item.translatedText into textView and a direction-dependent
 * bubble background. The callers configure the other views from code.
 */
public final class ChatItemReceiverTextBindingImpl extends ReceiverTextItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.avatar, 1);
        sViewsWithIds.put(R.id.bubble, 2);
        sViewsWithIds.put(R.id.original_text_view, 3);
        sViewsWithIds.put(R.id.translate_state_view, 4);
        sViewsWithIds.put(R.id.text_view, 5);
        sViewsWithIds.put(R.id.root, 6);
    }

    private final LinearLayout mboundView0;

    private TranslatableBaseMessage item;

    // Bit 0: item, bit 1 marks a full rebind; -1 marks everything dirty.
    private long mDirtyFlags = -1L;

    public ChatItemReceiverTextBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ChatItemReceiverTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (View) bindings[2]
            , (TextView) bindings[3]
            , (TranslationStateView) bindings[4]
            , (TextView) bindings[5]
            , (View) bindings[6]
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
        this.item = (TranslatableBaseMessage) variable;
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
        TranslatableBaseMessage item = this.item;
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.textView, item != null ? item.translatedText : null);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            ViewBindingAdapter.setBackground(this.bubble, getDrawableFromResource(this.bubble,
                    NetworkUtils.isRtl() ? R.drawable.bubble_receiver_rtl : R.drawable.bubble_receiver));
        }
    }
}
