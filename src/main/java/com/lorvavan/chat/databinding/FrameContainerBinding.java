/*
 * Binds a FrameLayout-rooted layout that wraps a single LinearLayout and exposes it as the
 * container field of LinearContainerBindingBase. mapBindings fills two slots, the root in slot 0
 * and ll_container in slot 1. The private constructor casts them, keeps the root privately and
 * schedules a first binding pass. Binding passes only reset the dirty flag, since there are no
 * variables or observed fields.
 */
package com.lorvavan.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.mumu.videochat.india.R;

public final class FrameContainerBinding extends LinearContainerBindingBase {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ll_container, 1);
    }
    // views
    private final android.widget.FrameLayout frameContainer;

    public FrameContainerBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds));
    }
    private FrameContainerBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
            , (android.widget.LinearLayout) bindings[1]
            );
        this.frameContainer = (android.widget.FrameLayout) bindings[0];
        // The root's tag is cleared once its slot has been read, and setRootTag then attaches this
        // binding to the root view.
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
