/*
 * Finds the views of one layout by id, among them a FruitMachine view, a WindowsView and a
 * ShimmerButtonLayout, and passes all twelve slots, the root included, to FruitMachineBaseBinding.
 * It keeps no separate root field; the root reaches the base constructor as its seventh view
 * argument. No variable or expression exists, so the dirty flags only go from the full-rebind bit
 * to zero.
 */
package com.lorvavan.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.mumu.videochat.india.R;

public final class FruitMachineBinding extends FruitMachineBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Eleven ids fill slots 1 to 11; slot 0 is the root, giving the array size of 12.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.fruit, 1);
        sViewsWithIds.put(R.id.space, 2);
        sViewsWithIds.put(R.id.tv_show, 3);
        sViewsWithIds.put(R.id.iv_report, 4);
        sViewsWithIds.put(R.id.iv_video, 5);
        sViewsWithIds.put(R.id.btn_anim, 6);
        sViewsWithIds.put(R.id.btn_start, 7);
        sViewsWithIds.put(R.id.iv_frame, 8);
        sViewsWithIds.put(R.id.shimmer, 9);
        sViewsWithIds.put(R.id.tv_title, 10);
        sViewsWithIds.put(R.id.windows, 11);
    }

    public FruitMachineBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FruitMachineBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the base constructor's parameters, not slot order; slot 0 goes seventh, as
        // the root ConstraintLayout.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (com.lorvavan.chat.module.show.view.FruitMachine) bindings[1]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.lorvavan.chat.ui.widgets.ShimmerButtonLayout) bindings[9]
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[10]
            , (com.lorvavan.chat.module.show.view.WindowsView) bindings[11]
        );
        // The root has no field of its own here, so its tag is cleared through contentContainer.
        this.contentContainer.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value, set by the field initializer after super returned,
        // with the single full-rebind bit and schedules a pass.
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
    public final boolean setVariable(int variableId, Object variable)  {
        // With no variables, any id is reported as set and the value is ignored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public final void executeBindings() {
        // Only the flags are reset; no view carries an expression to update.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
