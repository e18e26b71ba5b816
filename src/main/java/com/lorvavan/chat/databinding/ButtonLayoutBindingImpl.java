/*
 * Concrete binding for the confirm-button layout. mapBindings supplies the root LinearLayout in
 * slot 0 and the button in slot 1, and both are passed to the superclass. Unlike the other
 * single-view bindings, no private field is kept for the root, because the root is the exposed
 * container.
 */
package com.lorvavan.chat.databinding;

import android.view.View;

import com.mumu.videochat.india.R;

public final class ButtonLayoutBindingImpl extends ButtonLayoutBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 1 must be a Button, since the private constructor casts it to one.
        sViewsWithIds.put(R.id.confirm, 1);
    }

    /**
     * Every bit starts set; invalidateAll then narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public ButtonLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ButtonLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root LinearLayout, becomes the public container field rather than a private
        // field.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
        );
        // The tag is cleared through mContainer because that field holds the root view from slot
        // 0.
        this.mContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // No expressions exist, so clearing the flag finishes the pass.
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
