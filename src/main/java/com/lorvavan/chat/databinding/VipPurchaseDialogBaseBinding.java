/*
 * Exposes the views of the VIP purchase dialog, along with the PurchaseVipView that handles its
 * clicks. The views are the title and prompt texts, the indicator, price, discount and shadow
 * containers, a restore text and the privilege ViewPager. VipPurchaseDialogBinding resolves the
 * views and passes them to this constructor. It also implements setVipView, storing the view in
 * the protected field before wiring listeners from it.
 */
package com.lorvavan.chat.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvavan.chat.module.match.PurchaseVipView;

/**
 * Base binding for the VIP purchase dialog, bound by {@link VipPurchaseDialogBinding}.
 */
public abstract class VipPurchaseDialogBaseBinding extends ViewDataBinding {
    // views

    public final android.widget.TextView titleText;
    public final android.widget.LinearLayout indicatorLayout;
    public final android.widget.LinearLayout priceLayout;
    public final android.widget.LinearLayout discountLayout;
    public final android.widget.RelativeLayout shadowLayout;
    public final android.widget.TextView vipPromptText;
    public final android.widget.TextView restoreText;
    public final androidx.viewpager.widget.ViewPager privilegePager;

    // variables

    protected PurchaseVipView vipView;

    // constructor
    protected VipPurchaseDialogBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                           android.widget.TextView titleText,
                                           android.widget.LinearLayout indicatorLayout,
                                           android.widget.LinearLayout priceLayout,
                                           android.widget.LinearLayout discountLayout,
                                           android.widget.RelativeLayout shadowLayout,
                                           android.widget.TextView vipPromptText,
                                           android.widget.TextView restoreText,
                                           androidx.viewpager.widget.ViewPager privilegePager
    ) {
        // Every view is final and set once, so all eight must be resolved before this call. The
        // local field count is forwarded unchanged.
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.indicatorLayout = indicatorLayout;
        this.priceLayout = priceLayout;
        this.discountLayout = discountLayout;
        this.shadowLayout = shadowLayout;
        this.vipPromptText = vipPromptText;
        this.restoreText = restoreText;
        this.privilegePager = privilegePager;
    }

    /**
     * This is the dialog's only variable. The subclass stores it and rebinds so the click
     * listeners point at the new view.
     */
    public abstract void setVipView(PurchaseVipView vipView);
}
