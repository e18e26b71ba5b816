package com.lorvavan.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mumu.videochat.india.R;

/**
 * Binds layout_message_chat_entry_icon.xml. The callers configure the views from code, so a bind
 * pass only clears the pending flags.
 */
public final class MessageChatEntryBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.m_chat_entry, 1);
        sViewsWithIds.put(R.id.m_container, 2);
        sViewsWithIds.put(R.id.m_entry_root, 3);
        sViewsWithIds.put(R.id.m_root_layout, 4);
    }

    public final View mChatEntry;
    public final LinearLayout mContainer;
    public final LinearLayout mEntryRoot;
    public final LinearLayout mRootLayout;

    private final LinearLayout mboundView0;
    private Object clickListener;

    // Bit 0: clickListener, bit 1 marks a full rebind; -1 marks everything dirty.
    private long mDirtyFlags = -1L;

    public MessageChatEntryBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private MessageChatEntryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mChatEntry = (View) bindings[1];
        this.mContainer = (LinearLayout) bindings[2];
        this.mEntryRoot = (LinearLayout) bindings[3];
        this.mRootLayout = (LinearLayout) bindings[4];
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
        if (5 == variableId) {
            setClickListener((Object) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public final void setClickListener(Object clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
