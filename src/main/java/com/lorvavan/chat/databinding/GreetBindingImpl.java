/*
 * Concrete greet binding. The static table maps each view id to a slot in the array that
 * mapBindings fills, and the constructor casts those slots into the GreetBinding fields. With no
 * variables or observed fields, executeBindings only clears the dirty flag, so a rebind changes no
 * view.
 */
package com.lorvavan.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mumu.videochat.india.R;

public final class GreetBindingImpl extends GreetBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is the root. For example, the view with id greet_anchor_list lands in slot 4 and
     * becomes anchorList, and greet_title in slot 1 becomes greetTitle.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.greet_title, 1);
        sViewsWithIds.put(R.id.greet_tips, 2);
        sViewsWithIds.put(R.id.select_language, 3);
        sViewsWithIds.put(R.id.greet_anchor_list, 4);
        sViewsWithIds.put(R.id.start_greet_anchor, 5);
    }

    private final LinearLayout mboundView0;

    public GreetBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 6 is the slot count: the root plus the five ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private GreetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RecyclerView) bindings[4], (TextView) bindings[2], (TextView) bindings[1], (Button) bindings[3], (Button) bindings[5]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first pass runs.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // No layout variables exist, so no id changes any state.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with every bit set, and the constructor's invalidateAll then narrows it to 0x1. Any
     * non-zero value makes hasPendingBindings report work.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
