package com.lorvavan.chat.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Views and variables of dialog_count_down.xml.
 */
public abstract class CountDownBinding extends ViewDataBinding {

    public final TextView closeButton;

    public final TextView purchaseButton;

    public final LinearLayout rootLayout;

    public final TextView coinsText;

    public final TextView bonusText;

    public final TextView priceText;

    public final LinearLayout discountLayout;

    public final TextView discountText;

    public final TextView minutesText;

    public final TextView secondsText;

    protected CountDownBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , TextView closeButton
            , TextView purchaseButton
            , LinearLayout rootLayout
            , TextView coinsText
            , TextView bonusText
            , TextView priceText
            , LinearLayout discountLayout
            , TextView discountText
            , TextView minutesText
            , TextView secondsText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.purchaseButton = purchaseButton;
        this.rootLayout = rootLayout;
        this.coinsText = coinsText;
        this.bonusText = bonusText;
        this.priceText = priceText;
        this.discountLayout = discountLayout;
        this.discountText = discountText;
        this.minutesText = minutesText;
        this.secondsText = secondsText;
    }
}
