/*
 * Builds the profile header binding. mapBindings fills a nine-slot array, with the
 * ConstraintLayout root in slot 0 and the eight id-tagged views in slots 1 to 8; the private
 * constructor casts them into the superclass fields and then requests a first bind. No variables
 * exist, so a bind pass only resets the pending flag that hasPendingBindings checks.
 */
package com.lorvavan.chat.databinding;

import android.util.SparseIntArray;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mumu.videochat.india.R;

public final class MineHeaderBindingImpl extends MineHeaderBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots follow the order of this table, not the field order: top_bg is slot 1 and becomes
        // topBackground, user_id is slot 2 and becomes userIdIcon, and avatar is slot 3 and
        // becomes the RoundedImageView avatar.
        sViewsWithIds.put(R.id.top_bg, 1);
        sViewsWithIds.put(R.id.user_id, 2);
        sViewsWithIds.put(R.id.avatar, 3);
        sViewsWithIds.put(R.id.vip_logo, 4);
        sViewsWithIds.put(R.id.bottom, 5);
        sViewsWithIds.put(R.id.user_name, 6);
        sViewsWithIds.put(R.id.login, 7);
        sViewsWithIds.put(R.id.mine_edit, 8);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // Pending-change bits; -1 marks everything dirty before the first bind.
    private long umm = -1L;

    public MineHeaderBindingImpl(DataBindingComponent bindingComponent, android.view.View root) {
        // The size 9 covers slot 0 for the root plus the eight id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private MineHeaderBindingImpl(DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // For example, the first argument is bindings[3] (avatar) and the last is bindings[4]
        // (vip_logo), matching the superclass parameter order.
        super(bindingComponent, root, 0
            , (com.lorvavan.chat.ui.widgets.drawable.RoundedImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (com.lorvavan.chat.ui.widgets.animtebtn.BasicButtonLayout) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's layout marker; setRootTag then stores this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marking the flag non-zero keeps hasPendingBindings true until the scheduled
                // executeBindings pass resets it.
                umm = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (umm != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
            // Returns true for any id but stores nothing, because this binding holds no variables.
            return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                umm = 0;
        }
    }
}
