/*
 * Binds a layout whose FrameLayout root holds a OneRecyclerView and two empty-state views,
 * EmptyView and LikeShipEmptyView. mapBindings fills a four-slot array, with the root in slot 0
 * and the three ids in slots 1 to 3. The private constructor casts those slots into the
 * EmptyRecyclerBindingBase fields. No variables or observed fields exist, so a binding pass only
 * clears the dirty flag that invalidateAll sets.
 */
package com.lorvavan.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.mumu.videochat.india.R;

public final class EmptyRecyclerBinding2 extends EmptyRecyclerBindingBase {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.orv, 1);
        sViewsWithIds.put(R.id.emptyView, 2);
        sViewsWithIds.put(R.id.likeShipEmptyView, 3);
    }
    // views
    private final android.widget.FrameLayout frameContainer;

    public EmptyRecyclerBinding2(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }
    private EmptyRecyclerBinding2(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Arguments follow the base constructor's order (empty view, like-ship view, recycler),
        // not slot order, so slot 2 goes first.
        super(bindingComponent, view, 0
            , (com.lorvavan.chat.ui.widgets.EmptyView) bindings[2]
            , (com.lorvavan.chat.ui.widgets.LikeShipEmptyView) bindings[3]
            , (com.lorvavan.chat.ui.widgets.onerecycler.OneRecyclerView) bindings[1]
            );
        this.frameContainer = (android.widget.FrameLayout) bindings[0];
        this.frameContainer.setTag(null);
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
        // Returns false because the base was given zero observed fields, so no field change can
        // lead to a rebind.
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
