package com.lorvavan.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mumu.videochat.india.R;

/**
 * Binds inapp_include.xml. The callers configure the views from code, so a bind pass only clears
 * the pending flags.
 */
public final class InappIncludeBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.price_text, 1);
        sViewsWithIds.put(R.id.coins_text, 2);
        sViewsWithIds.put(R.id.reward_vip_text, 3);
        sViewsWithIds.put(R.id.offer_badge, 4);
        sViewsWithIds.put(R.id.discount_label, 5);
        sViewsWithIds.put(R.id.discount_text, 6);
        sViewsWithIds.put(R.id.lifetime_label, 7);
        sViewsWithIds.put(R.id.price_indicator, 8);
    }

    public final TextView priceText;
    public final TextView coinsText;
    public final TextView rewardVipText;
    public final View offerBadge;
    public final TextView discountLabel;
    public final TextView discountText;
    public final TextView lifetimeLabel;
    public final TextView priceIndicator;

    private final LinearLayout mboundView0;

    // bit 0 marks a full rebind; -1 marks everything dirty.
    private long mDirtyFlags = -1L;

    public InappIncludeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private InappIncludeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.priceText = (TextView) bindings[1];
        this.coinsText = (TextView) bindings[2];
        this.rewardVipText = (TextView) bindings[3];
        this.offerBadge = (View) bindings[4];
        this.discountLabel = (TextView) bindings[5];
        this.discountText = (TextView) bindings[6];
        this.lifetimeLabel = (TextView) bindings[7];
        this.priceIndicator = (TextView) bindings[8];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
}
