/*
 * Binds a confirm-dialog layout whose root is a CardView holding cancel and confirm views, and
 * finds those views once at construction. The public constructor lets mapBindings walk the view
 * tree into a three-slot array. The private one casts the slots into the ConfirmDialogBindingBase
 * fields and then marks itself dirty. With no variables or observed fields, each binding pass only
 * clears the dirty flag.
 */
package com.lorvavan.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.mumu.videochat.india.R;

public final class ConfirmDialogBinding2 extends ConfirmDialogBindingBase {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the mapped array; slot 0 is kept for the root, so the ids start at
     * 1.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.view_cancel, 1);
        sViewsWithIds.put(R.id.view_confirm, 2);
    }
    // views
    private final androidx.cardview.widget.CardView cardContainer;

    public ConfirmDialogBinding2(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // Size 3 is the two id entries in sViewsWithIds plus the root in slot 0.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }
    private ConfirmDialogBinding2(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.cardContainer = (androidx.cardview.widget.CardView) bindings[0];
        this.cardContainer.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
}
