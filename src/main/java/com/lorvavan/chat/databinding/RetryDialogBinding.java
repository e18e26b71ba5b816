/*
 * Concrete binding for a retry dialog layout whose id table maps tv_desc, view_retry and view_skip
 * to slots 1 to 3. The private constructor passes those slots, in order, to the base class and
 * keeps the root FrameLayout from slot 0. The layout binds no variables, so the dirty flag set by
 * invalidateAll and cleared by executeBindings is the whole of its state.
 */
package com.lorvavan.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.mumu.videochat.india.R;

public final class RetryDialogBinding extends RetryDialogBase {
    private static final IncludedLayouts includes = null;

    /**
     * Slot table read by mapBindings; ids take slots 1 to 3 in the order they are put.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set, so hasPendingBindings is true before any pass has run.
     */
    private long dirtyFlags = -1;
    private final FrameLayout rootLayout;

    @Override
    public final boolean setVariable(int i, Object obj) {
        return true;
    }

    static {
        viewsWithIds.put(R.id.tv_desc, 1);
        viewsWithIds.put(R.id.view_retry, 2);
        viewsWithIds.put(R.id.view_skip, 3);
    }

    public RetryDialogBinding(DataBindingComponent bindingComponent, View root) {
        // 4 slots: the root plus the three ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    private RetryDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // firstText is tv_desc (slot 1), secondText is view_retry (slot 2) and thirdText is
        // view_skip (slot 3); each must be a TextView in the layout.
        super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[3]);
        this.rootLayout = (FrameLayout) bindings[0];
        // Removes the root's lookup tag now that rootLayout holds the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // No observed fields exist, so this never marks the binding dirty.
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets the only flag bit, then schedules a rebind for the next frame.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Same lock as the writers, so the check sees the latest flag.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }
}
