/*
 * Binds a layout with a ConstraintLayout root to WaitModeBaseBinding's view fields from an
 * eight-slot array built by mapBindings. No variable or observable field is bound. invalidateAll
 * and executeBindings therefore only set and clear mDirtyFlags under this instance's lock, and
 * hasPendingBindings reads the flag under the same lock.
 */
package com.lorvavan.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvavan.chat.module.show.view.WaitModeLoadingView;
import com.lorvavan.chat.ui.widgets.statelistanimator.StateAnimatorButton;
import com.mumu.videochat.india.R;

public final class WaitModeDialogBinding extends WaitModeBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Keys fill slots 1 to 7, and the casts in the private constructor must match the view
        // found at each slot; for example, slot 7 is passed as the StateAnimatorButton
        // actionButton.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guide1, 1);
        sViewsWithIds.put(R.id.guide2, 2);
        sViewsWithIds.put(R.id.fl_container, 3);
        sViewsWithIds.put(R.id.loading, 4);
        sViewsWithIds.put(R.id.tv_hint1, 5);
        sViewsWithIds.put(R.id.tv_hint2, 6);
        sViewsWithIds.put(R.id.fl_close, 7);
    }
    // views
    private final ConstraintLayout rootLayout;

    public WaitModeDialogBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private WaitModeDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 7 is passed first because the superclass takes actionButton first; the remaining
        // arguments run 3, 1, 2, 4, 5, 6.
        super(bindingComponent, root, 0
            , (StateAnimatorButton) bindings[7]
            , (FrameLayout) bindings[3]
            , (Guideline) bindings[1]
            , (Guideline) bindings[2]
            , (WaitModeLoadingView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial mDirtyFlags with 0x1 and requests the first rebind.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flag is the whole pass, since no view value depends on it. Afterwards
        // hasPendingBindings returns false until invalidateAll runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
