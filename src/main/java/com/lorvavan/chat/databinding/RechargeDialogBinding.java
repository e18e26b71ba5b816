/*
 * Concrete binding for a recharge dialog layout with close, title, description and recharge views.
 * The static table maps those ids to slots 1 to 4, mapBindings fills a 5-slot array, and the
 * private constructor unpacks it into the base fields. A single dirty flag is the only state, and
 * executeBindings clears it without binding anything.
 */
package com.lorvavan.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.mumu.videochat.india.R;

public final class RechargeDialogBinding extends RechargeDialogBase {
    private static final IncludedLayouts includes = null;

    /**
     * Id-to-slot map for mapBindings; slot 0 is the root RelativeLayout.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    /**
     * Every bit set, so the binding is pending until the first executeBindings.
     */
    private long dirtyFlags = -1;
    private final RelativeLayout rootLayout;

    @Override
    public final boolean setVariable(int i, Object obj) {
        return true;
    }

    static {
        viewsWithIds.put(R.id.iv_close, 1);
        viewsWithIds.put(R.id.tv_title, 2);
        viewsWithIds.put(R.id.tv_desc, 3);
        viewsWithIds.put(R.id.tv_recharge, 4);
    }

    public RechargeDialogBinding(DataBindingComponent bindingComponent, View root) {
        // 5 slots: the root plus iv_close, tv_title, tv_desc and tv_recharge.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    private RechargeDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // iconView is iv_close (slot 1), firstText is tv_desc (slot 3), actionButton is
        // tv_recharge (slot 4) and secondText is tv_title (slot 2). tv_recharge must be a Button
        // in the layout, or the cast throws ClassCastException.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[3], (Button) bindings[4], (TextView) bindings[2]);
        this.rootLayout = (RelativeLayout) bindings[0];
        // The root's lookup tag is cleared once the view is held in rootLayout.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // With no observed local fields, no notification can dirty this binding.
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 1 is the only bit used; requestRebind follows so the flag is cleared on the next
            // frame.
            this.dirtyFlags = 1;
        }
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
