/*
 * Concrete binding for a layout whose only mapped view is its ConstraintLayout root, with no
 * variables and no expressions. The constructor maps that one view, clears its tag and calls
 * invalidateAll. executeBindings only clears the dirty mask, so hasPendingBindings returns true
 * only between an invalidation and the next pass.
 */
package com.lorvavan.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public final class SimpleConstraintBinding extends ConstraintBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    // Long mask.
    private long mDirtyFlags = -1L;

    // Class methods.
    public SimpleConstraintBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // A count of 1 with no id map means only the root, at slot 0, is located.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private SimpleConstraintBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0]);
        this.constraintLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // Base methods.
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Any nonzero value works here; it only marks the binding as pending until
            // executeBindings runs.
            mDirtyFlags = 0x1L;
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
        // No variables are declared, yet every id returns true, so a caller is never told that a
        // variable does not belong to this layout.
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // With nothing to apply, clearing the mask is the whole pass.
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
