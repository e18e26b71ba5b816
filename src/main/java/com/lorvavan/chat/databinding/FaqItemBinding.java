/*
 * Binds the FAQ item layout by mapping its four views into the base class fields. It keeps a
 * single dirty bit but carries no variables, so a rebind only clears that bit and never changes a
 * view. Construction runs mapBindings, hands the views to the superclass, tags the root and
 * schedules the first rebind.
 */
package com.lorvavan.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mumu.videochat.india.R;

public final class FaqItemBinding extends FaqItemBaseBinding {

    // fields

    private long mDirtyFlags = -1L;

    // constructor

    public FaqItemBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a four-slot array from the inflated tree. Slot 0 is the root layout;
        // slots 1 to 3 come from the id table in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FaqItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order matters: answer is slot 3, index is slot 1, question is slot 2 and the root
        // is slot 0, matching the ids registered below.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[1], (android.widget.TextView) bindings[2], (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        );
        this.rootLayout.setTag(null);
        setRootTag(root);

        // Marks the binding dirty so that a first executeBindings pass is scheduled.
        invalidateAll();
    }

    // invalidateAll && hasPendingBindings && setVariable

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag this binding uses, and hasPendingBindings reports true until
            // executeBindings resets it.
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
        // This layout has no variables, so whatever id is passed is reported as accepted and
        // nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    // executeBindings

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No view properties are bound, so clearing the flags under the lock is all a rebind
            // does.
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // static fields

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Registers the three text views by resource id so that mapBindings can place them in slots 1
     * to 3.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_index, 1);
        sViewsWithIds.put(R.id.iv_q, 2);
        sViewsWithIds.put(R.id.iv_a, 3);
    }

}
