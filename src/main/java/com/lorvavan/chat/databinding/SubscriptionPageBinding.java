/*
 * Binds the subscription page layout onto the view fields declared by its superclass. Construction
 * maps eleven views, ten of them by resource id, passes them on in a fixed order and schedules a
 * first rebind. No variables or observable fields are bound, so the dirty flag only drives the
 * rebind cycle. executeBindings never alters a view.
 */
package com.lorvavan.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mumu.videochat.india.R;

public final class SubscriptionPageBinding extends ActivityDetainBinding {

    // fields

    private long mDirtyFlags = -1L;

    // constructor

    public SubscriptionPageBinding(DataBindingComponent bindingComponent, View root) {
        // The array has eleven slots: slot 0 is the scroll root, and slots 1 to 10 are filled from
        // the id table in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private SubscriptionPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must follow the superclass constructor. For example, the slot 7 view
        // (bomb_text) is passed first and the root ScrollView (slot 0) is passed eighth.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[7], (android.view.View) bindings[8], (android.widget.ImageView) bindings[1], (android.widget.TextView) bindings[9], (android.widget.TextView) bindings[2], (androidx.recyclerview.widget.RecyclerView) bindings[10], (androidx.recyclerview.widget.RecyclerView) bindings[3], (android.widget.ScrollView) bindings[0], (com.lorvavan.chat.ui.widgets.animtebtn.BasicButtonLayout) bindings[4], (android.widget.FrameLayout) bindings[5], (android.widget.TextView) bindings[6]
        );
        // Only the root scroll view has its tag cleared, because the other ten views are found by
        // id.
        this.scrollView.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    // invalidateAll && hasPendingBindings && setVariable

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The single flag 0x1 marks that a full rebind is pending.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so any id is reported as set and its value is ignored.
        boolean variableSet = true;
        return variableSet;
    }

    // executeBindings

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Only resets the flags, since no view properties are bound on this page.
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no observed field change ever schedules a rebind.
        return false;
    }

    // static fields

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each resource id to its slot in the array built by mapBindings. The slot numbers must
     * match the casts in the private constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.iv_title, 2);
        sViewsWithIds.put(R.id.recycle_view, 3);
        sViewsWithIds.put(R.id.sub_act, 4);
        sViewsWithIds.put(R.id.sub_parent, 5);
        sViewsWithIds.put(R.id.try_sub, 6);
        sViewsWithIds.put(R.id.bomb_text, 7);
        sViewsWithIds.put(R.id.divide, 8);
        sViewsWithIds.put(R.id.iv_question, 9);
        sViewsWithIds.put(R.id.question_list, 10);
    }

}
