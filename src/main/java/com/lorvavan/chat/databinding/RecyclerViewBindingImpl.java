/*
 * Binds a layout consisting of a single RecyclerView root. mapBindings fills one slot, which the
 * private constructor passes up as recyclerView. The binding carries no variables, so the only
 * state is the pending flag that invalidateAll raises and executeBindings resets.
 */
package com.lorvavan.chat.databinding;

import android.util.SparseIntArray;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class RecyclerViewBindingImpl extends RecyclerViewBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No id table is needed because the root is the only mapped view, held in slot 0.
     */
    private static final SparseIntArray sViewsWithIds = null;
    // Pending-change bits; -1 marks everything dirty before the first bind.
    private long umm = -1L;

    public RecyclerViewBindingImpl(DataBindingComponent bindingComponent, android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private RecyclerViewBindingImpl(DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[0]
            );
        // The root's tag is cleared so that setRootTag can store this binding on it instead of the
        // layout marker.
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                umm = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (umm != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
            // Every id is reported as set, though nothing is stored.
            return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                umm = 0;
        }
    }
}
