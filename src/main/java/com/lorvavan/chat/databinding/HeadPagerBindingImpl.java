/*
 * Connects a layout root to its two id-mapped views for a binding without variables or
 * expressions. Construction maps the views and leaves one dirty bit set through invalidateAll. The
 * first executeBindings then clears that bit without touching any view.
 */
package com.lorvavan.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvavan.chat.ui.widgets.HeadView;
import com.lorvavan.chat.ui.widgets.rtlviewpager.RtlViewPager;
import com.mumu.videochat.india.R;

public final class HeadPagerBindingImpl extends HeadPagerBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 and 2 of the three-slot bindings array; slot 0 holds the root LinearLayout.
        sViewsWithIds.put(R.id.headview, 1);
        sViewsWithIds.put(R.id.viewpager, 2);
    }


    private long dirtyFlags;
    private final LinearLayout rootView;

    public HeadPagerBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private HeadPagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (HeadView) bindings[1]
                , (RtlViewPager) bindings[2]
        );
        // Replaced straight away by invalidateAll's value 1, so hasPendingBindings stays true
        // until the first pass.
        this.dirtyFlags = -1L;
        this.rootView = (LinearLayout) bindings[0];
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Accepts every id and ignores the value, since there is no variable field to store it in.
        return true;
    }


    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0 and nothing is registered for observation, so no field change
        // ever triggers a rebind here.
        return false;
    }


    @Override
    public final void executeBindings() {
        // Only clears the pending bit; there are no expressions to write to the views.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

}
