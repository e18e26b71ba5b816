/*
 * Switches a VIP subscription item between a selected and a normal look from one boolean.
 * setSelected stores the flag and sets dirty bit 0x1, and invalidateAll sets 0x2. When either bit
 * is set, executeBindings takes and clears the mask under the lock. It then picks the title
 * colour, content background and visibilities and applies them. Selected shows the subtitle and
 * original price and hides the price and divider; unselected does the reverse.
 */
package com.lorvavan.chat.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mumu.videochat.india.R;

public final class VipSubscriptionItemBinding extends VipSubscriptionItemBaseBinding {

    // views

    private final android.widget.LinearLayout rootLayout;
    private final androidx.constraintlayout.widget.ConstraintLayout contentLayout;

    // fields

    private long mDirtyFlags = -1L;

    // constructor

    public VipSubscriptionItemBinding(DataBindingComponent bindingComponent, View root) {
        // Twelve slots: slots 0 to 6 come from the layout's tags, and slots 7 to 11 come from the
        // id table below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private VipSubscriptionItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parameter order follows the base constructor: bottom 11, top 8, new discount 9, price 3,
        // title 6, card 7, original price 4, sale discount 10, subtitle 5, divider 1. Slots 0 and
        // 2 are the root and content layout kept in this class.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11], (androidx.constraintlayout.widget.ConstraintLayout) bindings[8], (android.widget.TextView) bindings[9], (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[6], (androidx.cardview.widget.CardView) bindings[7], (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[10], (android.widget.TextView) bindings[5], (android.view.View) bindings[1]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.contentLayout.setTag(null);
        this.priceText.setTag(null);
        this.titleText.setTag(null);
        this.originalPriceText.setTag(null);
        this.subtitleText.setTag(null);
        this.dividerView.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    // invalidateAll && hasPendingBindings && setVariable

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-rebind bit, while 0x1 belongs to setSelected.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 49 is the selected flag, and its value is unboxed from Boolean; any other id returns
        // false.
        if (49 == variableId) {
            setSelected((java.lang.Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setSelected(boolean selected) {
        this.selected = selected;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    // executeBindings

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        int subtitleTextVisibility = 0;
        int priceTextVisibility = 0;
        int titleTextColor = 0;
        Drawable contentLayoutBackground = null;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // This read happens after the lock is released. A setSelected that races with this pass
        // sets 0x1 again, so a later pass applies the newer value.
        boolean selected = this.selected;

        if ((dirtyFlags & 0x3L) != 0) {


            if ((dirtyFlags & 0x3L) != 0) {
                if (selected) {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
                }
            }


            // Example: selected true gives a white_alpha_80 title, vip_sub_selected_bg, a GONE
            // price and a VISIBLE subtitle. False gives black_alpha_60, vip_sub_normal_bg, a
            // VISIBLE price and a GONE subtitle.
            titleTextColor = ((selected) ? (getColorFromResource(titleText, R.color.white_alpha_80)) : (getColorFromResource(titleText, R.color.black_alpha_60)));
            contentLayoutBackground = ((selected) ? (getDrawableFromResource(contentLayout, R.drawable.vip_sub_selected_bg)) : (getDrawableFromResource(contentLayout, R.drawable.vip_sub_normal_bg)));
            priceTextVisibility = ((selected) ? (View.GONE) : (View.VISIBLE));
            subtitleTextVisibility = ((selected) ? (View.VISIBLE) : (View.GONE));
        }

        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.contentLayout, contentLayoutBackground);
            this.priceText.setVisibility(priceTextVisibility);
            this.titleText.setTextColor(titleTextColor);
            // The original price follows the subtitle's visibility and the divider follows the
            // price's, so each pair always shows or hides together.
            this.originalPriceText.setVisibility(subtitleTextVisibility);
            this.subtitleText.setVisibility(subtitleTextVisibility);
            this.dividerView.setVisibility(priceTextVisibility);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so field changes never schedule a rebind.
        return false;
    }

    // static fields

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers for the five id-mapped views. They must stay in step with the casts in the
     * private constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.parent, 7);
        sViewsWithIds.put(R.id.b_top, 8);
        sViewsWithIds.put(R.id.n_discount, 9);
        sViewsWithIds.put(R.id.s_discount, 10);
        sViewsWithIds.put(R.id.b_bottom, 11);
    }

}
