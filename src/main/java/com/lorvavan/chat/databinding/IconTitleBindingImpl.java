/*
 * Binds the icon-and-title layout, whose root is a BasicButtonLayout. mapBindings fills a
 * four-slot array from the root and the id table, the private constructor casts the slots into the
 * superclass fields, and invalidateAll marks the binding pending. With no variables to apply,
 * executeBindings only zeroes the flag, which ends the pending state that hasPendingBindings
 * reports.
 */
package com.lorvavan.chat.databinding;

import android.util.SparseIntArray;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mumu.videochat.india.R;

public final class IconTitleBindingImpl extends IconTitleBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_icon, 1);
        // R.id.iv_title in slot 2 is cast to a TextView and stored as titleText, so that id must
        // name a TextView in the layout, or the cast throws ClassCastException.
        sViewsWithIds.put(R.id.iv_title, 2);
        sViewsWithIds.put(R.id.iv_right, 3);
    }
    private final com.lorvavan.chat.ui.widgets.animtebtn.BasicButtonLayout mboundView0;
    // Pending-change bits; -1 marks everything dirty before the first bind.
    private long umm = -1L;

    public IconTitleBindingImpl(DataBindingComponent bindingComponent, android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private IconTitleBindingImpl(DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Slot 3 (iv_right) is passed before slot 2 because the arguments follow the superclass
        // parameter order.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (com.lorvavan.chat.ui.widgets.animtebtn.BasicButtonLayout) bindings[0];
        // The root's tag is cleared before setRootTag stores this binding on it, so the view ends
        // up tagged with the binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            // Accepts every variable id and drops the value; there are no fields for it to update.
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
