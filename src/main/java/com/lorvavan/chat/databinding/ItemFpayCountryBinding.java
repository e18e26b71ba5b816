package com.lorvavan.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvavan.chat.module.billing.fpay.FTCountryActivity.FTCountryAdapter;
import com.lorvavan.chat.module.mine.edit.CountryFlags;
import com.lorvavan.chat.module.mine.edit.CountryNames;
import com.lorvavan.chat.protocol.nano.VCProto;

import com.mumu.videochat.india.R;

/**
 * Binds item_fpay_country.xml: the country's flag and name, and a tap hands the country to the
 * adapter's item click listener.
 */
public final class ItemFpayCountryBinding extends CountryItemBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.m_flag_view, 1);
        sViewsWithIds.put(R.id.m_name_view, 2);
    }

    private final LinearLayout mboundView0;

    // Bit 0: countryInfo, bit 1 marks a full rebind, bit 2: ftCountry; -1 marks everything dirty.
    private long mDirtyFlags = -1L;

    public ItemFpayCountryBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemFpayCountryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
        );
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
        if (9 == variableId) {
            setCountryInfo((FTCountryAdapter) variable);
        }
        else if (50 == variableId) {
            this.mFtCountry = (VCProto.FTCountry) variable;
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setCountryInfo(FTCountryAdapter countryInfo) {
        this.mCountryInfo = countryInfo;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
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
        final VCProto.FTCountry country = mFtCountry;
        final FTCountryAdapter adapter = mCountryInfo;
        if (country != null) {
            mFlagView.setImageResource(CountryFlags.getFlagResId(country.countryCode));
            mNameView.setText(CountryNames.getCountryName(country.countryCode));
        }
        mboundView0.setOnClickListener(country == null || adapter == null ? null
                : v -> adapter.itemClickListener.onItemClick(country));
    }
}
