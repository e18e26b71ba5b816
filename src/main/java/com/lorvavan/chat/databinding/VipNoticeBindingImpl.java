/*
 * Builds the VIP notice binding from its root ConstraintLayout. mapBindings fills nine slots, the
 * root plus eight id-tagged views, and the private constructor casts them into the superclass
 * fields before requesting a first bind. Without variables, each bind pass only resets the pending
 * flag that hasPendingBindings reports.
 */
package com.lorvavan.chat.databinding;

import android.util.SparseIntArray;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mumu.videochat.india.R;

public final class VipNoticeBindingImpl extends VipNoticeBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot order comes from this table: v_parent in slot 1 becomes itemLayout, v_icon in slot
        // 2 becomes itemIcon, and v_title in slot 3 becomes itemTitle.
        sViewsWithIds.put(R.id.v_parent, 1);
        sViewsWithIds.put(R.id.v_icon, 2);
        sViewsWithIds.put(R.id.v_title, 3);
        sViewsWithIds.put(R.id.iv_close, 4);
        sViewsWithIds.put(R.id.top, 5);
        sViewsWithIds.put(R.id.recycle_view, 6);
        sViewsWithIds.put(R.id.msg_btn, 7);
        sViewsWithIds.put(R.id.vip_notice, 8);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // Pending-change bits; -1 marks everything dirty before the first bind.
    private long umm = -1L;

    public VipNoticeBindingImpl(DataBindingComponent bindingComponent, android.view.View root) {
        // The size 9 is slot 0 for the root plus the eight ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private VipNoticeBindingImpl(DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The arguments follow the superclass parameter order, so the first is bindings[4]
        // (iv_close) and the last is bindings[8] (vip_notice).
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (com.lorvavan.chat.ui.widgets.animtebtn.BasicButtonLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Removes the layout marker from the root so that setRootTag can attach this binding to
        // it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A non-zero flag keeps hasPendingBindings true until executeBindings runs and
                // sets it back to 0.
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
            // Returns true for every id and discards the value, since this binding has no variable
            // fields.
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
