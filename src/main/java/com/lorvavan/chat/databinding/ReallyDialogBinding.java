/*
 * Concrete binding for a two-choice dialog layout that extends DialogRateEnjoyBinding. Its id
 * table places not_really in slot 1 and really in slot 2, and the constructor hands both to that
 * parent. Like the other dialog bindings here, it binds no variables, and a single dirty flag
 * records whether a rebind is pending.
 */
package com.lorvavan.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.mumu.videochat.india.R;

public final class ReallyDialogBinding extends DialogRateEnjoyBinding {
    private static final IncludedLayouts includes = null;

    /**
     * Tells mapBindings where the two ids go; slot 0 is the root FrameLayout.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    /**
     * -1 keeps hasPendingBindings true from the moment the binding is built.
     */
    private long dirtyFlags = -1;
    private final FrameLayout rootLayout;

    @Override
    public final boolean setVariable(int i, Object obj) {
        return true;
    }

    static {
        viewsWithIds.put(R.id.not_really, 1);
        viewsWithIds.put(R.id.really, 2);
    }

    public ReallyDialogBinding(DataBindingComponent bindingComponent, View root) {
        // 3 is the root plus the two id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    private ReallyDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent's first TextView argument is not_really (slot 1) and its second is really
        // (slot 2).
        super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2]);
        this.rootLayout = (FrameLayout) bindings[0];
        // Clears the lookup tag so the root holds no binding marker.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // No fields are observed, because the local field count is 0, so this always reports no
        // change.
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Single dirty bit; requestRebind then schedules executeBindings, which resets it.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Reads under the lock so a flag set on another thread is seen.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }
}
