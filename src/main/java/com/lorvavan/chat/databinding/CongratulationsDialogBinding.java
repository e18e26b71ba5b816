/*
 * Binds a layout with a LinearLayout root to CongratulationsBaseBinding's view fields, and on each
 * full rebind gives the inherited actionButton a state list animator from AnimationUtils2. The
 * public constructor maps a six-slot array, and the private one passes slots 1 to 5 up and keeps
 * slot 0. It then calls invalidateAll, so the first executeBindings installs the animator.
 * mDirtyFlags, guarded by this instance's lock, is the only state shared between invalidateAll and
 * executeBindings.
 */
package com.lorvavan.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvavan.chat.ui.widgets.statelistanimator.StateAnimatorButton;
import com.mumu.videochat.india.R;

public final class CongratulationsDialogBinding extends CongratulationsBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Keys fill slots 2 to 5; slot 1 carries no key here but is cast to StateAnimatorButton
        // below, and slot 0 is the LinearLayout root.
        sViewsWithIds.put(R.id.rl_top, 2);
        sViewsWithIds.put(R.id.iv_vip, 3);
        sViewsWithIds.put(R.id.tv_congratulations, 4);
        sViewsWithIds.put(R.id.tv_desc, 5);
    }
    // views
    private final LinearLayout rootLayout;

    public CongratulationsDialogBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CongratulationsDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (RelativeLayout) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (StateAnimatorButton) bindings[1]
            );
        // Clears the tag of the inherited actionButton once the superclass constructor has stored
        // its reference.
        this.actionButton.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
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
        long dirtyFlags = 0;
        // Copies and resets the flags under the lock, then touches views outside it. An
        // invalidateAll arriving in between sets a fresh flag for the next pass instead of being
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Besides the all-ones initial value, only invalidateAll sets 0x1. After the constructor,
        // the first pass sees 0x1 and installs a new animator; a later pass with no new
        // invalidation sees 0 and leaves the button alone.
        if ((dirtyFlags & 0x1L) != 0) {
                    this.actionButton.setStateListAnimatorCompat(com.lorvavan.chat.utility.AnimationUtils2.createStateListAnimator());
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
