/*
 * Binds a user card layout rooted in a RevealFrameLayout, turns eighteen of its views into the
 * fields of FragmentWaitingBinding, and gives the avatar a state list animator. mapBindings fills
 * nineteen slots: the root in slot 0, the avatar in slot 1, and container through iv_logo in slots
 * 2 to 18. The private constructor passes slots 1 to 18 to the base in its parameter order, keeps
 * the root here and schedules a binding pass. That pass is the only place the binding touches a
 * view after construction.
 */
package com.lorvavan.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.mumu.videochat.india.R;

public final class UserCardBinding extends FragmentWaitingBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.container, 2);
        sViewsWithIds.put(R.id.iv_bg, 3);
        sViewsWithIds.put(R.id.iv_mask, 4);
        sViewsWithIds.put(R.id.cv_avatar, 5);
        sViewsWithIds.put(R.id.tv_name, 6);
        sViewsWithIds.put(R.id.ll_country, 7);
        sViewsWithIds.put(R.id.iv_country_flag, 8);
        sViewsWithIds.put(R.id.tv_country, 9);
        sViewsWithIds.put(R.id.tv_awaiting, 10);
        sViewsWithIds.put(R.id.tv_talent_title, 11);
        sViewsWithIds.put(R.id.tv_talent, 12);
        sViewsWithIds.put(R.id.cl_blur, 13);
        sViewsWithIds.put(R.id.tv_connecting_blur, 14);
        sViewsWithIds.put(R.id.sb_connecting_blur, 15);
        sViewsWithIds.put(R.id.tv_connecting, 16);
        sViewsWithIds.put(R.id.tv_action, 17);
        sViewsWithIds.put(R.id.iv_logo, 18);
    }
    // views
    private final com.lorvavan.chat.ui.widgets.circulareveal.widget.RevealFrameLayout revealContainer;

    public UserCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // Nineteen slots are the seventeen sViewsWithIds entries, plus slot 0 for the root and
        // slot 1 for the avatar, which has no id entry here.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 19, sIncludes, sViewsWithIds));
    }
    private UserCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Arguments follow the base constructor's order, so slot 13 (cl_blur) comes first. Eight
        // of them are TextViews and four are ImageViews, so a swapped pair still compiles.
        super(bindingComponent, view, 0
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.view.View) bindings[5]
            , (com.lorvavan.chat.ui.widgets.statelistanimator.StateAnimatorRoundedImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (com.lorvavan.chat.ui.widgets.SwitchBox) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            );
        // ivAvatar, filled from slot 1, was found by its layout tag rather than by id, and that
        // tag is cleared now that mapping is done.
        this.ivAvatar.setTag(null);
        this.revealContainer = (com.lorvavan.chat.ui.widgets.circulareveal.widget.RevealFrameLayout) bindings[0];
        this.revealContainer.setTag(null);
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
        // Copies and clears the flags under the lock, then works from the copy outside it, so a
        // flag set by another thread during the pass is kept for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // the state animator is applied once, on the first full binding pass
        if ((dirtyFlags & 0x1L) != 0) {
            // Each time bit 0x1 is set, AnimationUtils2 builds a fresh animator that replaces the
            // avatar's previous one; invalidateAll sets exactly that bit.
            this.ivAvatar.setStateListAnimatorCompat(com.lorvavan.chat.utility.AnimationUtils2.createStateListAnimator());
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
}
