/*
 * Concrete binding for the two-text layout. mapBindings locates the root LinearLayout and both
 * TextViews, and the constructor passes the text views to the superclass in its parameter order.
 * With no variables, invalidateAll marks a pending rebind and executeBindings only clears that
 * mark.
 */
package com.lorvavan.chat.databinding;

import android.view.View;

import com.mumu.videochat.india.R;

public final class AwardTextBindingImpl extends AwardTextBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.award_title, 1);
        // Slot numbers here must match the casts in the private constructor: award_title goes to
        // slot 1 and award_des to slot 2.
        sViewsWithIds.put(R.id.award_des, 2);
    }
    // views
    private final android.widget.LinearLayout mboundView0;

    /**
     * All bits start set; invalidateAll in the constructor narrows this to 0x1.
     */
    private long mDirtyFlags = -1L;

    public AwardTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three slots: 0 for the root LinearLayout, 1 and 2 for the two TextViews.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AwardTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass expects the description before the title, so slot 2 (award_des) is passed
        // ahead of slot 1 (award_title).
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the tag mapBindings relied on, leaving the root's tag free for other use.
        this.mboundView0.setTag(null);
        // Stores this binding on the root so it can be looked up from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Defers the binding pass to the next frame instead of running it synchronously.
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
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Nothing else needs updating, so resetting the flag completes the pass.
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
