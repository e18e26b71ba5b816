package com.lorvavan.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mumu.videochat.india.R;

/**
 * Binds vip_trial_layout.xml: the selected-* texts show while the row is selected, the plain
 * ones otherwise. The callers fill the texts from code.
 */
public final class VipTrialItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bottom_layout, 1);
        sViewsWithIds.put(R.id.title_text, 2);
        sViewsWithIds.put(R.id.subtitle_text, 3);
        sViewsWithIds.put(R.id.discount_text, 4);
        sViewsWithIds.put(R.id.selected_discount_text, 5);
        sViewsWithIds.put(R.id.selected_title_text, 6);
        sViewsWithIds.put(R.id.selected_subtitle_text, 7);
        sViewsWithIds.put(R.id.week_price_text, 8);
    }

    public final LinearLayout bottomLayout;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView discountText;
    public final TextView selectedDiscountText;
    public final TextView selectedTitleText;
    public final TextView selectedSubtitleText;
    public final TextView weekPriceText;

    private final LinearLayout mboundView0;
    private Object selected;

    // Bit 0: selected, bit 1 marks a full rebind; -1 marks everything dirty.
    private long mDirtyFlags = -1L;

    public VipTrialItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private VipTrialItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.bottomLayout = (LinearLayout) bindings[1];
        this.titleText = (TextView) bindings[2];
        this.subtitleText = (TextView) bindings[3];
        this.discountText = (TextView) bindings[4];
        this.selectedDiscountText = (TextView) bindings[5];
        this.selectedTitleText = (TextView) bindings[6];
        this.selectedSubtitleText = (TextView) bindings[7];
        this.weekPriceText = (TextView) bindings[8];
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
        if (26 == variableId) {
            setSelected((Object) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public final void setSelected(Object selected) {
        this.selected = selected;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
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
        boolean selected = Boolean.TRUE.equals(this.selected);
        if ((dirtyFlags & 0x3L) != 0) {
            int plainVisibility = selected ? View.GONE : View.VISIBLE;
            int selectedVisibility = selected ? View.VISIBLE : View.GONE;
            this.titleText.setVisibility(plainVisibility);
            this.subtitleText.setVisibility(plainVisibility);
            this.discountText.setVisibility(plainVisibility);
            this.selectedTitleText.setVisibility(selectedVisibility);
            this.selectedSubtitleText.setVisibility(selectedVisibility);
            this.selectedDiscountText.setVisibility(selectedVisibility);
        }
    }
}
