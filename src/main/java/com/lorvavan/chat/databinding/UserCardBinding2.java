package com.lorvavan.chat.databinding;

import android.view.View;

import com.mumu.videochat.india.R;

/**
 * Binds a user card inside a root FrameLayout, with no variables or bound expressions. mapBindings
 * fills six slots. The private constructor passes slots 1 to 5 to UserCardBaseBinding and keeps
 * slot 0, the root, in its own field. A single dirty flag, 0x1, marks a pending rebind:
 * invalidateAll sets it, executeBindings clears it and hasPendingBindings reads it under the lock.
 */
public final  class UserCardBinding2 extends com.lorvavan.chat.databinding.UserCardBaseBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Five ids take slots 1 to 5, and slot 0 is the root frame, so six slots are mapped.
        sViewsWithIds.put(R.id.iv_icon, 1);
        sViewsWithIds.put(R.id.ll_name, 2);
        sViewsWithIds.put(R.id.iv_vip, 3);
        sViewsWithIds.put(R.id.tv_name, 4);
        sViewsWithIds.put(R.id.tv_coins, 5);
    }
    // views
    private final android.widget.FrameLayout mboundView0;

    public UserCardBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private UserCardBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Base order, not slot order: avatar (slot 1), VIP icon (slot 3), name layout (slot 2),
        // coins (slot 5), then name (slot 4). Swapping the two TextView slots would show the coins
        // in the name field.
        super(bindingComponent, root, 0
            , (com.lorvavan.chat.ui.widgets.drawable.RoundedImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        // The root is not passed to the base class; a root that is not a FrameLayout fails this
        // cast.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Swaps the all-ones start value for 0x1 and schedules the first rebind.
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
        boolean variableSet = true;
        // The call returns true for any id while storing nothing.
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // A run only clears the flag.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
