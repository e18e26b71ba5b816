/*
 * Binds one PTMPyInfo SKU row. The only data-bound text is the price, shown as a fixed
 * one-character prefix followed by the info's price string, with no currency field read. The other
 * row views are only exposed as fields for outside code.
 */
package com.lorvavan.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvavan.chat.module.billing.SkuItemFlagView;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.mumu.videochat.india.R;

public final class PtmSkuItemBinding extends PtmSkuItemBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids to slots 2 to 5 of the six-slot bindings array. Slot 0 is the root and slot 1 the
     * price view.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bits: 0x1 means the info changed, 0x2 a full refresh. Although it is declared before the
     * static block, this is still an instance field: each object starts at -1L until invalidateAll
     * sets 0x2.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.iv_coins, 2);
        sViewsWithIds.put(R.id.tv_coins, 3);
        sViewsWithIds.put(R.id.reward_vip, 4);
        sViewsWithIds.put(R.id.item_flag, 5);
    }

    private final LinearLayout root;

    public PtmSkuItemBinding(DataBindingComponent bindingComponent,
            View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private PtmSkuItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (SkuItemFlagView) bindings[5]
                , (ImageView) bindings[2]
                , (TextView) bindings[1]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
        );
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.price.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        if (55 == variableId) {
            // Storing the info ORs 0x1 and schedules a rebind. Any id other than 55 returns false.
            this.mPtmPyInfo = (VCProto.PTMPyInfo) variable;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(55);
            super.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String ptmPyInfoPrice = null;
        com.lorvavan.chat.protocol.nano.VCProto.PTMPyInfo ptmPyInfo = mPtmPyInfo;
        java.lang.String stringValueOfInt = null;

        // This branch runs after a new info or a full refresh. A null info leaves the price string
        // null before it is appended.
        if ((dirtyFlags & 0x3L) != 0) {
            if (ptmPyInfo != null) {
                ptmPyInfoPrice = ptmPyInfo.price;
            }


            // For example, a price of 99 gives the prefix followed by 99; no currency field is
            // consulted.
            stringValueOfInt = "\u20b9" + (String.valueOf(ptmPyInfoPrice));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.price, stringValueOfInt);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
