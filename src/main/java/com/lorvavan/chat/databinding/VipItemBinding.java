/*
 * Holds typed references to a VIP plan item: discount, title, price and duration texts, and a
 * FrameLayout root. The concrete subclass assigns them once; only its selected flag changes later.
 */
package com.lorvavan.chat.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class VipItemBinding extends ViewDataBinding {

    public final TextView discount;
    public final TextView vipTitle;
    public final TextView vipPrice;
    public final TextView vipDuration;
    public final FrameLayout vipRoot;
    /**
     * The selection state that the subclass writes in setVariable and reads in executeBindings to
     * choose the item's colors and background.
     */
    protected boolean selected;
    protected VipItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
         , TextView discount
         , TextView vipTitle
         , TextView vipPrice
         , TextView vipDuration
         , FrameLayout vipRoot
        ) {
        super(bindingComponent, root, localFieldCount);
        this.discount = discount;
        this.vipTitle = vipTitle;
        this.vipPrice = vipPrice;
        this.vipDuration = vipDuration;
        this.vipRoot = vipRoot;
    }
}
