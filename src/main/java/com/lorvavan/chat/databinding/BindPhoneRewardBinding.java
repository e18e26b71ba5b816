/*
 * Gives typed access to the views of one layout, a header, a card, a bind button and a reward
 * section, each found once by id when the binding is built. The public constructor lets
 * mapBindings walk the view tree into a sixteen-slot array. The private constructor hands fifteen
 * of those slots to ChatHeaderBindingBase and keeps slot 0, the root, itself. No view carries an
 * expression and no variable exists, so the dirty flags only move between the full-rebind bit set
 * by invalidateAll and zero set by executeBindings.
 */
package com.lorvavan.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.mumu.videochat.india.R;

public final class BindPhoneRewardBinding extends ChatHeaderBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot; slot 0 is reserved for the root, so the ids fill 1 to 15 and
     * the array needs 16 entries.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.head_view, 1);
        sViewsWithIds.put(R.id.header, 2);
        sViewsWithIds.put(R.id.card_view, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.phone_number, 5);
        sViewsWithIds.put(R.id.btn_bind, 6);
        sViewsWithIds.put(R.id.iv_logo, 7);
        sViewsWithIds.put(R.id.tv_quick_match, 8);
        sViewsWithIds.put(R.id.divider, 9);
        sViewsWithIds.put(R.id.reward_title, 10);
        sViewsWithIds.put(R.id.badge0, 11);
        sViewsWithIds.put(R.id.reward_msg, 12);
        sViewsWithIds.put(R.id.badge1, 13);
        sViewsWithIds.put(R.id.reward_coupon, 14);
        sViewsWithIds.put(R.id.reward_group, 15);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public BindPhoneRewardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private BindPhoneRewardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the base constructor's parameter order, not slot order, and each
        // cast must match the view found at that slot or construction fails with a
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (android.view.View) bindings[9]
            , (android.widget.Space) bindings[1]
            , (com.lorvavan.chat.module.chat.header.MessageChatHeader) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[14]
            , (androidx.constraintlayout.widget.Group) bindings[15]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The field initializer ran after super returned and set every bit; this narrows the flags
        // to the single full-rebind bit and schedules a pass.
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
        // No variable exists, yet any id is reported as set and the value is dropped.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
