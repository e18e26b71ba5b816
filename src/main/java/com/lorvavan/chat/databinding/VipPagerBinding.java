/*
 * Binds the VIP pager layout, which has thirteen mapped slots and no variables or expressions. The
 * public constructor finds twelve views by id plus the root. The private constructor passes the
 * twelve to VipPagerBaseBinding in that class's parameter order and keeps the root. After that,
 * the dirty flag only marks a pending rebind, executeBindings clears it without touching any view,
 * and onFieldChange never reports a change.
 */
package com.lorvavan.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvavan.chat.ui.widgets.AppearLottieAnimationView;
import com.lorvavan.chat.ui.widgets.animtebtn.BasicButtonLayout;
import com.lorvavan.chat.ui.widgets.rtlviewpager.RtlViewPager;
import com.mumu.videochat.india.R;

public final class VipPagerBinding extends VipPagerBaseBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final ConstraintLayout rootView;
    private long mDirtyFlags;

    static {
        // Slots 1 to 12 come from these ids, and slot 0 is the root ConstraintLayout.
        sViewsWithIds.put(R.id.parent, 1);
        sViewsWithIds.put(R.id.view_pager, 2);
        sViewsWithIds.put(R.id.ci_indicator, 3);
        sViewsWithIds.put(R.id.sp_2, 4);
        sViewsWithIds.put(R.id.sub_item, 5);
        sViewsWithIds.put(R.id.progress_bar, 6);
        sViewsWithIds.put(R.id.sp_3, 7);
        sViewsWithIds.put(R.id.real_sub, 8);
        sViewsWithIds.put(R.id.sp_4, 9);
        sViewsWithIds.put(R.id.vip_notify, 10);
        sViewsWithIds.put(R.id.sp_5, 11);
        sViewsWithIds.put(R.id.iv_close, 12);
    }

    public VipPagerBinding(DataBindingComponent bindingComponent, View root) {
        // The 13 equals twelve id slots plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private VipPagerBinding(DataBindingComponent bindingComponent, View root,
                            Object[] bindings) {
        // Slot order and parameter order differ. For example, slot 3 is passed first and slot 12
        // second. The four spacer slots (4, 7, 9, 11) share a type, so a swap among them would go
        // unnoticed by the compiler.
        super(bindingComponent, root, 0, (LinearLayout) bindings[3], (BasicButtonLayout) bindings[12],
                (ScrollView) bindings[1], (AppearLottieAnimationView) bindings[6], (BasicButtonLayout) bindings[8],
                (Space) bindings[4], (Space) bindings[7], (Space) bindings[9],
                (Space) bindings[11], (RecyclerView) bindings[5], (RtlViewPager) bindings[2],
                (TextView) bindings[10]);
        // The initial -1 is narrowed by invalidateAll to the single full-rebind bit.
        this.mDirtyFlags = -1L;
        this.rootView = (ConstraintLayout) bindings[0];
        this.rootView.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, even though that rebind only clears the
        // flag.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id returns true and nothing is stored.
        return true;
    }

    @Override
    public final void executeBindings() {
        // The only work is resetting the flag under the lock that invalidateAll also uses.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, since the base call passed 0 local fields.
        return false;
    }
}
