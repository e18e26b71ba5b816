/*
 * Binds a call card layout with a ConstraintLayout root, a MatchPageHeadView header, a detail
 * TextView and three BasicButtonLayout buttons for accept, reject and cancel. mapBindings fills
 * six slots, with the root in slot 0 and the five ids in slots 1 to 5. The private constructor
 * passes slots 1 to 5 to MatchHeadBinding and keeps the root here. There are no variables or
 * observed fields, so a binding pass only clears the dirty flag.
 */
package com.lorvavan.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.mumu.videochat.india.R;

public final class MatchPageCallBinding extends MatchHeadBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    private final ConstraintLayout rootLayout;

    static {
        sViewsWithIds.put(R.id.match_page_view, 1);
        sViewsWithIds.put(R.id.call_detail, 2);
        sViewsWithIds.put(R.id.call_reject, 3);
        sViewsWithIds.put(R.id.call_accept, 4);
        sViewsWithIds.put(R.id.call_cancel, 5);
    }

    public MatchPageCallBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }
    private MatchPageCallBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slots go in the order MatchHeadBinding's constructor takes them: 4, 5, 2, 3, 1. Three of
        // the five share the BasicButtonLayout type, so swapping the call_accept, call_cancel or
        // call_reject slots would still compile.
        super(bindingComponent, view, 0
            , (com.lorvavan.chat.ui.widgets.animtebtn.BasicButtonLayout) bindings[4]
            , (com.lorvavan.chat.ui.widgets.animtebtn.BasicButtonLayout) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (com.lorvavan.chat.ui.widgets.animtebtn.BasicButtonLayout) bindings[3]
            , (com.lorvavan.chat.module.match.MatchPageHeadView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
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
