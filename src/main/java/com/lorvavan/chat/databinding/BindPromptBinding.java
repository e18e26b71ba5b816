/*
 * Resolves the eight prompt views from an inflated root and runs the binding lifecycle for a
 * layout with no bound expressions. The public constructor lets mapBindings walk the view tree
 * into an eight-slot array. The private constructor casts each slot into the base fields, then
 * invalidateAll marks the binding dirty and schedules a rebind. executeBindings only clears that
 * flag, so hasPendingBindings turns false after the first pass and no view is ever written.
 */
package com.lorvavan.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.mumu.videochat.india.R;

public final class BindPromptBinding extends BindPromptBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes
            = null;
    /**
     * Maps layout ids to array slots. Slot 0, the root, has no entry, so mapBindings finds it by
     * its view tag instead.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.tv_message, 2);
        sViewsWithIds.put(R.id.btn_vip, 3);
        sViewsWithIds.put(R.id.tv_vip_tip, 4);
        sViewsWithIds.put(R.id.btn_bind, 5);
        sViewsWithIds.put(R.id.tv_bind_tip, 6);
        sViewsWithIds.put(R.id.btn_close, 7);
    }

    private long mDirtyFlags = -1L;

    public BindPromptBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private BindPromptBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[5]
                , (ImageButton) bindings[7]
                , (ConstraintLayout) bindings[3]
                , (FrameLayout) bindings[0]
                , (TextView) bindings[6]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
                , (TextView) bindings[4]
        );
        // Clears the tag that mapBindings used to find the root, so that view tag is free for
        // other use.
        this.rootLayout.setTag(null);
        // Registers this binding on the root view, so the binding can later be looked up from that
        // view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Any nonzero flag keeps hasPendingBindings() true until executeBindings() runs.
            mDirtyFlags = 1L;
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
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
