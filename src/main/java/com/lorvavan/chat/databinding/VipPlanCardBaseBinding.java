/*
 * Declares the view references and two boolean state values for a VIP plan card. The views are the
 * top and bottom layouts, the title, price, original price and discount texts, a badge frame and
 * the card itself. A subclass passes the views in through the constructor and must implement the
 * selected and recommended setters. The protected fields give the subclass a place to keep those
 * two values.
 */
package com.lorvavan.chat.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for a VIP plan card with selected and recommended states.
 */
public abstract class VipPlanCardBaseBinding extends ViewDataBinding {
    // views

    public final androidx.constraintlayout.widget.ConstraintLayout topLayout;
    public final androidx.constraintlayout.widget.ConstraintLayout bottomLayout;
    public final android.widget.TextView titleText;
    public final android.widget.TextView priceText;
    public final android.widget.TextView originalPriceText;
    public final android.widget.TextView discountText;
    public final android.widget.FrameLayout badgeLayout;
    public final androidx.cardview.widget.CardView cardView;

    // variables

    protected boolean selected;
    /**
     * Both flags default to false until a setter runs.
     */
    protected boolean recommended;

    // constructor
    protected VipPlanCardBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                     androidx.constraintlayout.widget.ConstraintLayout topLayout,
                                     androidx.constraintlayout.widget.ConstraintLayout bottomLayout,
                                     android.widget.TextView titleText,
                                     android.widget.TextView priceText,
                                     android.widget.TextView originalPriceText,
                                     android.widget.TextView discountText,
                                     android.widget.FrameLayout badgeLayout,
                                     androidx.cardview.widget.CardView cardView
    ) {
        // Every view field is final and assigned once here, so a subclass must resolve all eight
        // views before calling this constructor.
        super(bindingComponent, root, localFieldCount);
        this.topLayout = topLayout;
        this.bottomLayout = bottomLayout;
        this.titleText = titleText;
        this.priceText = priceText;
        this.originalPriceText = originalPriceText;
        this.discountText = discountText;
        this.badgeLayout = badgeLayout;
        this.cardView = cardView;
    }

    /**
     * Implementations receive the card's selection and recommendation state; the base class keeps
     * no logic for either.
     */
    public abstract void setSelected(boolean selected);
    public abstract void setRecommended(boolean recommended);
}
