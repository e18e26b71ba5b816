/*
 * Concrete binding for a rules dialog layout whose id table puts tv_rules in slot 1 and iv_close
 * in slot 2. The private constructor passes them to the base class, icon first, and keeps the root
 * FrameLayout from slot 0. A single dirty flag tracks whether a rebind is pending, and
 * executeBindings does nothing but clear it.
 */
package com.lorvavan.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.mumu.videochat.india.R;

public final class RulesDialogBinding extends RulesDialogBase {
    private static final IncludedLayouts includes = null;

    /**
     * Id-to-slot map for mapBindings; slot 0 is the root.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    /**
     * -1 means all bits are set, so the binding is pending until executeBindings runs.
     */
    private long dirtyFlags = -1;
    private final FrameLayout rootLayout;

    @Override
    public final boolean setVariable(int i, Object obj) {
        return true;
    }

    static {
        viewsWithIds.put(R.id.tv_rules, 1);
        viewsWithIds.put(R.id.iv_close, 2);
    }

    public RulesDialogBinding(DataBindingComponent bindingComponent, View root) {
        // 3 slots: the root, tv_rules and iv_close.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    private RulesDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // iconView is iv_close (slot 2) and textView is tv_rules (slot 1), the reverse of their
        // slot order.
        super(bindingComponent, root, 0, (ImageView) bindings[2], (TextView) bindings[1]);
        this.rootLayout = (FrameLayout) bindings[0];
        // Clears the root's lookup tag left by mapBindings.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // The local field count is 0, so no field change is ever handled.
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 1 is the only bit used; requestRebind defers the pass to the next frame.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Locked read matching the locked writes in invalidateAll and executeBindings.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }
}
