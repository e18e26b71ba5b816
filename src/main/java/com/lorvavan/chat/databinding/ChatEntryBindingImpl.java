/*
 * Concrete chat-entry binding with one variable, a click listener. setClickListener or setVariable
 * with id 25 stores the listener and ORs bit 0x1 into mDirtyFlags; bit 0x2 marks a full rebind.
 * executeBindings snapshots and clears the flags, then applies the listener to the chat-entry view
 * when either bit was set.
 */
package com.lorvavan.chat.databinding;

import android.view.View;

import com.mumu.videochat.india.R;

public final class ChatEntryBindingImpl extends ChatEntryBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.chat_tip_root, 2);
        // Slots 0 and 1 are not listed here, so mapBindings fills them from the layout's binding
        // tags; those are the two views whose tags the constructor clears.
        sViewsWithIds.put(R.id.chat_tip, 3);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 0x2.
     */
    private long mDirtyFlags = -1L;

    public ChatEntryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Four slots: 0 root layout, 1 chat-entry view, 2 chat_tip_root container, 3 chat_tip
        // text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ChatEntryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.lorvavan.chat.module.activities.view.ChatEntryView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.FrameLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        );
        // Clears the binding tags on the two tag-located views so those tags are free for other
        // use.
        this.mChatEntry.setTag(null);
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Sets only the full-rebind bit; because it assigns rather than ORs, a pending 0x1
                // is dropped, though the 0x3 mask still catches 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id leaves the listener untouched and returns false, so callers can tell the
        // variable is not part of this layout.
        if (25 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setClickListener(android.view.View.OnClickListener ClickListener) {
        // The field is written before the dirty bit so the scheduled pass reads the new listener.
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that property 25 changed.
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock lets a listener set during this pass mark a
            // fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;
        // Mask 0x3 covers both the listener bit and the full-rebind bit. Example: after
        // construction the flags are 0x2, so the first pass applies the current listener even if
        // it is still null.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mChatEntry.setOnClickListener(clickListener);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
