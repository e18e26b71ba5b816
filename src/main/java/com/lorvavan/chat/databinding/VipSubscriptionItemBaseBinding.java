/*
 * Declares the views of a VIP subscription option, together with a selected flag. The views are
 * two constraint sections, a card, texts for prices, discounts, the title and the subtitle, and a
 * divider. VipSubscriptionItemBinding supplies the views through the constructor and implements
 * setSelected. Its setter stores into the protected field and triggers a rebind that switches
 * between the selected and normal look.
 */
package com.lorvavan.chat.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for a VIP subscription item, bound by {@link VipSubscriptionItemBinding}.
 */
public abstract class VipSubscriptionItemBaseBinding extends ViewDataBinding {
    // views

    public final androidx.constraintlayout.widget.ConstraintLayout bottomLayout;
    public final androidx.constraintlayout.widget.ConstraintLayout topLayout;
    public final android.widget.TextView newDiscountText;
    public final android.widget.TextView priceText;
    public final android.widget.TextView titleText;
    public final androidx.cardview.widget.CardView parentCard;
    public final android.widget.TextView originalPriceText;
    public final android.widget.TextView saleDiscountText;
    public final android.widget.TextView subtitleText;
    public final android.view.View dividerView;

    // variables

    protected boolean selected;

    // constructor
    protected VipSubscriptionItemBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                             androidx.constraintlayout.widget.ConstraintLayout bottomLayout,
                                             androidx.constraintlayout.widget.ConstraintLayout topLayout,
                                             android.widget.TextView newDiscountText,
                                             android.widget.TextView priceText,
                                             android.widget.TextView titleText,
                                             androidx.cardview.widget.CardView parentCard,
                                             android.widget.TextView originalPriceText,
                                             android.widget.TextView saleDiscountText,
                                             android.widget.TextView subtitleText,
                                             android.view.View dividerView
    ) {
        // All ten views are final and assigned once. Their order here fixes which bindings slot
        // the subclass must pass for each parameter.
        super(bindingComponent, root, localFieldCount);
        this.bottomLayout = bottomLayout;
        this.topLayout = topLayout;
        this.newDiscountText = newDiscountText;
        this.priceText = priceText;
        this.titleText = titleText;
        this.parentCard = parentCard;
        this.originalPriceText = originalPriceText;
        this.saleDiscountText = saleDiscountText;
        this.subtitleText = subtitleText;
        this.dividerView = dividerView;
    }

    /**
     * Selection is the only bindable value on this item. The texts are not bound and are reachable
     * through the public fields.
     */
    public abstract void setSelected(boolean selected);
}
