package com.lorvavan.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.mumu.videochat.india.R;

/**
 * Concrete binding for a two-action dialog layout. Its id table puts later in slot 1 and ok in
 * slot 2, and the constructor passes both to the base class. A single dirty flag, set by
 * invalidateAll and cleared by executeBindings, is all the state, because the layout binds no
 * variables.
 */
public final class ConfirmDialogBinding extends ConfirmDialogBase {
    private static final IncludedLayouts includes = null;

    /**
     * Id-to-slot table read by mapBindings; slot 0 stays for the root FrameLayout.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    /**
     * Every bit is set at first, so hasPendingBindings is true until the first executeBindings.
     */
    private long dirtyFlags = -1;
    private final FrameLayout rootLayout;

    @Override
    public final boolean setVariable(int i, Object obj) {
        return true;
    }

    static {
        viewsWithIds.put(R.id.later, 1);
        viewsWithIds.put(R.id.ok, 2);
    }

    public ConfirmDialogBinding(DataBindingComponent bindingComponent, View root) {
        // 3 slots are the root plus later and ok.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    private ConfirmDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // primaryText is the later view (slot 1) and secondaryText is the ok view (slot 2).
        super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2]);
        this.rootLayout = (FrameLayout) bindings[0];
        // Removes the lookup tag from the root so the view is left without a binding marker.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // There are no observed fields, so a change notification never dirties this binding.
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Marks the single pending-rebind bit before scheduling, so hasPendingBindings sees it
            // at once.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the same lock that invalidateAll and executeBindings use to write the
            // flag.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }
}
