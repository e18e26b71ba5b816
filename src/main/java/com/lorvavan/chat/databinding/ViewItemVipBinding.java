package com.lorvavan.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvavan.chat.module.billing.SkuItemFlagView;

import com.mumu.videochat.india.R;

/**
 * Binds view_item_vip.xml. The callers configure the views from code, so a bind pass only clears
 * the pending flags.
 */
public final class ViewItemVipBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.price_text, 1);
        sViewsWithIds.put(R.id.months_text, 2);
        sViewsWithIds.put(R.id.month_unit_text, 3);
        sViewsWithIds.put(R.id.item_layout, 4);
        sViewsWithIds.put(R.id.lifetime_text, 5);
        sViewsWithIds.put(R.id.sku_info_view, 6);
    }

    public final TextView priceText;
    public final TextView monthsText;
    public final TextView monthUnitText;
    public final LinearLayout itemLayout;
    public final TextView lifetimeText;
    public final SkuItemFlagView skuInfoView;

    private final LinearLayout mboundView0;

    // bit 0 marks a full rebind; -1 marks everything dirty.
    private long mDirtyFlags = -1L;

    public ViewItemVipBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ViewItemVipBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.priceText = (TextView) bindings[1];
        this.monthsText = (TextView) bindings[2];
        this.monthUnitText = (TextView) bindings[3];
        this.itemLayout = (LinearLayout) bindings[4];
        this.lifetimeText = (TextView) bindings[5];
        this.skuInfoView = (SkuItemFlagView) bindings[6];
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
