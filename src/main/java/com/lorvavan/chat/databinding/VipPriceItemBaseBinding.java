/*
 * Holds the four text views of a VIP price row, plus the price item and owning purchase view that
 * VipPriceItemBinding binds. The subclass fills the views through the constructor and implements
 * both setters. Those setters store into the protected fields, which are read during binding and
 * click handling.
 */
package com.lorvavan.chat.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvavan.chat.module.match.PurchaseVipView;

/**
 * Base binding for the VIP price item, bound by {@link VipPriceItemBinding}.
 */
public abstract class VipPriceItemBaseBinding extends ViewDataBinding {
    // views

    public final android.widget.TextView priceText;
    public final android.widget.TextView amountText;
    public final android.widget.TextView titleText;
    public final android.widget.TextView discountText;

    // variables

    protected PurchaseVipView.PriceItem priceItem;
    /**
     * The purchase view receives taps on the row, and the subclass forwards a tap only when both
     * this field and priceItem are non-null.
     */
    protected PurchaseVipView vipView;

    // constructor
    protected VipPriceItemBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                      android.widget.TextView priceText,
                                      android.widget.TextView amountText,
                                      android.widget.TextView titleText,
                                      android.widget.TextView discountText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.priceText = priceText;
        this.amountText = amountText;
        this.titleText = titleText;
        this.discountText = discountText;
    }

    /**
     * VipPriceItemBinding implements each setter by storing the value, raising a property change
     * and requesting a rebind.
     */
    public abstract void setPriceItem(PurchaseVipView.PriceItem item);

    public abstract void setVipView(PurchaseVipView vipView);
}
