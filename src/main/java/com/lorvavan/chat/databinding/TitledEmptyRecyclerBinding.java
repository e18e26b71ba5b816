/*
 * Concrete binding for a list screen rooted in a LinearLayout, supplying EmptyRecyclerBinding's
 * eight views. The static id map gives each child a slot from 1 to 8 in a 9-element array. The
 * constructor passes those slots to the superclass in its parameter order and keeps the root for
 * itself. No variables or expressions exist, so invalidateAll and executeBindings only set and
 * clear the dirty mask.
 */
package com.lorvavan.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.lorvavan.chat.ui.widgets.EmptyView;
import com.lorvavan.chat.ui.widgets.onerecycler.OneRecyclerView;

public final class TitledEmptyRecyclerBinding extends EmptyRecyclerBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Slot numbers here must agree with the casts in the constructor: for example, orv is slot 7
     * and is cast to OneRecyclerView, and emptyView is slot 8 and is cast to EmptyView.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.mumu.videochat.india.R.id.tv_title, 1);
        sViewsWithIds.put(com.mumu.videochat.india.R.id.ll_tip, 2);
        sViewsWithIds.put(com.mumu.videochat.india.R.id.tv_hint, 3);
        sViewsWithIds.put(com.mumu.videochat.india.R.id.tv_below_hint, 4);
        sViewsWithIds.put(com.mumu.videochat.india.R.id.tv_head_hint, 5);
        sViewsWithIds.put(com.mumu.videochat.india.R.id.bottom_divider, 6);
        sViewsWithIds.put(com.mumu.videochat.india.R.id.orv, 7);
        sViewsWithIds.put(com.mumu.videochat.india.R.id.emptyView, 8);
    }

    /**
     * The root is slot 0 and is found by its binding tag rather than by id, so it is absent from
     * the id map and its tag is cleared after mapping.
     */
    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1L;

    public TitledEmptyRecyclerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private TitledEmptyRecyclerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the superclass parameters, not the slots: slot 6 (bottom_divider) first,
        // then 8, 2, 7, 4, 5, 3 and 1.
        super(bindingComponent, root, 0, (View) bindings[6], (EmptyView) bindings[8], (LinearLayout) bindings[2], (OneRecyclerView) bindings[7], (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[3], (TextView) bindings[1]);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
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
        // Any variable id is reported as set, even though none is bound.
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No view has a bound expression, so resetting the mask is the entire pass.
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
