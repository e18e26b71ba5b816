/*
 * Concrete binding for a dialog layout with title, confirm and cancel views. A static id table
 * tells mapBindings which array slot each view goes in, and the private constructor hands those
 * slots to the base class. One dirty-flag word tracks whether a rebind is pending. No variables or
 * expressions are bound, so executeBindings only clears that flag.
 */
package com.lorvavan.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.mumu.videochat.india.R;

public final class ConfirmCancelDialogBinding extends ConfirmCancelDialogBase {
    private static final IncludedLayouts includes = null;

    /**
     * Maps each view id to its slot in the array that mapBindings returns; slot 0 is the root
     * layout.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set, so the binding counts as pending even before the constructor
     * calls invalidateAll.
     */
    private long dirtyFlags = -1;
    private final RelativeLayout rootLayout;

    @Override
    public final boolean setVariable(int i, Object obj) {
        return true;
    }

    static {
        viewsWithIds.put(R.id.tv_title, 1);
        viewsWithIds.put(R.id.tv_confirm, 2);
        viewsWithIds.put(R.id.tv_cancel, 3);
    }

    public ConfirmCancelDialogBinding(DataBindingComponent bindingComponent, View root) {
        // An array size of 4 is the root in slot 0 plus the three id slots 1 to 3; a missing id
        // leaves its slot, and so its field, null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing the flag under the lock makes hasPendingBindings return false once the
            // scheduled pass has run.
            this.dirtyFlags = 0;
        }
    }

    private ConfirmCancelDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from argument order: firstText gets tv_cancel (slot 3), secondText
        // gets tv_confirm (slot 2) and thirdText gets tv_title (slot 1). A view of another type
        // would throw ClassCastException here.
        super(bindingComponent, root, 0, (TextView) bindings[3], (TextView) bindings[2], (TextView) bindings[1]);
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the marker tag that mapBindings used to find the root.
        this.rootLayout.setTag(null);
        // Records this binding on the root view, so DataBindingUtil can look it up from the view
        // later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // No observable fields are registered, because the local field count is 0, so nothing can
        // mark this binding dirty through this path.
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        // Schedules executeBindings for the next frame instead of running it now.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }
}
