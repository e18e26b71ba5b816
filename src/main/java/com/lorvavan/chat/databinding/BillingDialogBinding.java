/*
 * Binds a layout whose root is a FrameLayout to typed view references. The public constructor has
 * mapBindings collect the views into an eight-slot array, and the private constructor passes slots
 * 1 to 7 to ActivityBillingBinding and keeps slot 0 itself. No data variable or observable field
 * is bound, so executeBindings only clears the dirty flag that invalidateAll sets. The lock on
 * this instance guards that flag between the two calls.
 */
package com.lorvavan.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvavan.chat.module.chat.header.MessageChatHeader;
import com.lorvavan.chat.ui.widgets.CountDownView;
import com.lorvavan.chat.ui.widgets.FixHorScrollRecyclerView;
import com.mumu.videochat.india.R;

public final class BillingDialogBinding extends ActivityBillingBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each listed id key to the slot of the bindings array where mapBindings puts the
     * matching view. Slots 1 to 7 here must agree with the casts in the private constructor, or a
     * ClassCastException follows.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.billing_header, 1);
        sViewsWithIds.put(R.id.recycle_view, 2);
        sViewsWithIds.put(R.id.become_vip, 3);
        sViewsWithIds.put(R.id.webp_view, 4);
        sViewsWithIds.put(R.id.price_shadow, 5);
        sViewsWithIds.put(R.id.btn_close, 6);
        sViewsWithIds.put(R.id.cdv, 7);
    }
    // views
    private final FrameLayout rootLayout;

    public BillingDialogBinding(DataBindingComponent bindingComponent, View root) {
        // Eight is the array length: slot 0 plus the seven keyed slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private BillingDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means nothing observable is tracked. The arguments are positional,
        // so their order follows the superclass constructor and not the slot numbers; bindings[3]
        // goes first, bindings[4] last.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[3]
            , (MessageChatHeader) bindings[1]
            , (TextView) bindings[6]
            , (CountDownView) bindings[7]
            , (ImageView) bindings[5]
            , (FixHorScrollRecyclerView) bindings[2]
            , (ImageView) bindings[4]
            );
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // This runs after the mDirtyFlags initializer has set all bits; it replaces them with 0x1
        // and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
