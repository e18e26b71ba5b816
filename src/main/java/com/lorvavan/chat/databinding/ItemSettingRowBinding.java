/*
 * Binds a settings row laid out in a ConstraintLayout, with a left icon, a label, a description
 * and a right icon, all found by id. The public constructor maps the tree into five slots, and the
 * private one passes them to ItemSettingRowBaseBinding before marking the binding dirty. With no
 * variables or observed fields, the dirty flag is the only state: invalidateAll sets it,
 * hasPendingBindings tests it and executeBindings clears it.
 */
package com.lorvavan.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mumu.videochat.india.R;

public final class ItemSettingRowBinding extends ItemSettingRowBaseBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Index 1 is the left icon, 2 the label, 3 the description and 4 the right icon; 0 is kept
        // for the root.
        sViewsWithIds.put(R.id.iv_icon, 1);
        sViewsWithIds.put(R.id.tv_left, 2);
        sViewsWithIds.put(R.id.tv_description, 3);
        sViewsWithIds.put(R.id.iv_right, 4);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private long mDirtyFlags = -1L;

    public ItemSettingRowBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root plus four views mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemSettingRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passed in the order 1, 4, 3, 2, so both images come first and the label comes last. A
        // change to the base constructor's parameter order must be mirrored here, because the
        // paired ImageViews and TextViews would otherwise swap without a cast error.
        super(bindingComponent, root, 0, (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[4], (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]);
        // Here the root is a ConstraintLayout, so this cast fails if the layout's root element
        // changes type.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the one dirty bit and schedules a bind pass.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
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
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so any id is reported as set and nothing is kept.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so every change is ignored.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
