/*
 * Concrete binding for the single-button layout. mapBindings places the root LinearLayout in slot
 * 0 and the confirm view in slot 1, and the constructor hands slot 1 to the superclass. No
 * variables are bound, so the dirty flag only tracks whether a pass is pending.
 */
package com.lorvavan.chat.databinding;

import android.view.View;

import com.mumu.videochat.india.R;

public final class BasicButtonBindingImpl extends BasicButtonBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The confirm id maps to slot 1, which the private constructor casts to BasicButtonLayout,
        // so the view with that id must be of that type.
        sViewsWithIds.put(R.id.confirm, 1);
    }
    // views
    private final android.widget.LinearLayout mboundView0;

    /**
     * All bits start set until the constructor's invalidateAll sets it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public BasicButtonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private BasicButtonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.lorvavan.chat.ui.widgets.animtebtn.BasicButtonLayout) bindings[1]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag used by mapBindings so the root's tag can be reused.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the full-rebind bit and schedules a pass, so hasPendingBindings is true until that
        // pass runs.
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
            // Resetting the flag is all a pass does here; no view depends on a variable.
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observed fields, no change notification can arrive, so this always reports no
        // rebind.
        return false;
    }
}
