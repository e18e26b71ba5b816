package com.lorvavan.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lorvavan.chat.module.billing.SkuItemFlagView;

import com.lorvavan.chat.module.billing2.SkuItem;
import com.lorvavan.chat.module.live.LiveUtils;

import com.mumu.videochat.india.R;

/**
 * Binds view_vip_price.xml: the sku's price, its display name and the month unit. The callers
 * configure the other views from code.
 */
public final class ViewVipPriceBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.price_text, 1);
        sViewsWithIds.put(R.id.price_indicator, 2);
        sViewsWithIds.put(R.id.item_layout, 3);
        sViewsWithIds.put(R.id.months_text, 4);
        sViewsWithIds.put(R.id.month_unit_text, 5);
        sViewsWithIds.put(R.id.lifetime_text, 6);
        sViewsWithIds.put(R.id.sku_info_view, 7);
    }

    public final TextView priceText;
    public final TextView priceIndicator;
    public final LinearLayout itemLayout;
    public final TextView monthsText;
    public final TextView monthUnitText;
    public final TextView lifetimeText;
    public final SkuItemFlagView skuInfoView;

    private final LinearLayout mboundView0;
    private Object sku;

    // Bit 0: sku, bit 1 marks a full rebind; -1 marks everything dirty.
    private long mDirtyFlags = -1L;

    public ViewVipPriceBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ViewVipPriceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.priceText = (TextView) bindings[1];
        this.priceIndicator = (TextView) bindings[2];
        this.itemLayout = (LinearLayout) bindings[3];
        this.monthsText = (TextView) bindings[4];
        this.monthUnitText = (TextView) bindings[5];
        this.lifetimeText = (TextView) bindings[6];
        this.skuInfoView = (SkuItemFlagView) bindings[7];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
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
        if (29 == variableId) {
            setSku((Object) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public final void setSku(Object sku) {
        this.sku = sku;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SkuItem sku = (SkuItem) this.sku;
        if ((dirtyFlags & 0x3L) != 0 && sku != null) {
            TextViewBindingAdapter.setText(this.priceText, sku.getPrice());
            TextViewBindingAdapter.setText(this.monthsText, LiveUtils.getSkuDisplayName(sku));
            // The plural unit is used only for more than one month.
            TextViewBindingAdapter.setText(this.monthUnitText, this.monthUnitText.getResources()
                    .getString(sku.getMonths() > 1 ? R.string.vip_months : R.string.month));
        }
    }
}
