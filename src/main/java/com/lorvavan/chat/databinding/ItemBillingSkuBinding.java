/*
 * Binds a billing SKU item whose views all sit under a frame root and are found by id. It accepts
 * two data variables, a coin count and a VIP flag. Construction maps the tree into nine slots,
 * unpacks them into the base fields and marks the binding dirty. setVariable stores the values in
 * the base class fields and reports whether the id was recognized, and executeBindings clears the
 * dirty flags.
 */
package com.lorvavan.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mumu.videochat.india.R;

public final class ItemBillingSkuBinding extends ItemBillingSkuBaseBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each id maps to the slot the private constructor reads. For example, R.id.price goes to
        // 7 and becomes the price field, and R.id.item_flag goes to 8 and becomes itemFlag.
        sViewsWithIds.put(R.id.content, 1);
        sViewsWithIds.put(R.id.image, 2);
        sViewsWithIds.put(R.id.coin_parent, 3);
        sViewsWithIds.put(R.id.coin, 4);
        sViewsWithIds.put(R.id.give_coin, 5);
        sViewsWithIds.put(R.id.reward_vip, 6);
        sViewsWithIds.put(R.id.price, 7);
        sViewsWithIds.put(R.id.item_flag, 8);
    }

    @NonNull
    private final android.widget.FrameLayout rootLayout;
    private long mDirtyFlags = -1L;

    public ItemBillingSkuBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: index 0 holds the root and indexes 1 to 8 hold the mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ItemBillingSkuBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the base constructor's order rather than index order: 4 coin, 3
        // coinParent, 1 content, 5 giveCoin, 2 image, 8 itemFlag, 7 price and 6 rewardVip.
        super(bindingComponent, root, 0, (android.widget.TextView) bindings[4], (android.widget.LinearLayout) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1], (android.widget.TextView) bindings[5]
                , (android.widget.ImageView) bindings[2], (com.lorvavan.chat.module.billing.SkuItemFlagView) bindings[8]
                , (android.widget.TextView) bindings[7], (android.widget.TextView) bindings[6]);
        // The root must stay a FrameLayout, or this cast fails.
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces the flags with 4. hasPendingBindings only tests for non-zero, so any set bit keeps
     * the binding pending until the next bind pass.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4;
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

    /**
     * Id 47 stores coinCount, id 57 stores vip, and any other id returns false to signal it was
     * not handled. Values are unboxed through a cast, so a null for either id throws
     * NullPointerException and a value of the wrong type throws ClassCastException.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (47 == variableId) {
            coinCount = (Integer) variable;
        } else if (57 == variableId) {
            vip = (Boolean) variable;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
