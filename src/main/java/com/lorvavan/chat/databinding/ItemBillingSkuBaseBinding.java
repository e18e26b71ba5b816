/*
 * Holds a billing SKU item's views: the coin amount and its parent row, a content container, bonus
 * coin and VIP reward texts, an image, a flag view and a price. Two protected values, coinCount
 * and vip, keep the last data given to the binding, and ItemBillingSkuBinding writes them in
 * setVariable.
 */
package com.lorvavan.chat.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvavan.chat.module.billing.SkuItemFlagView;

public abstract class ItemBillingSkuBaseBinding extends ViewDataBinding {

    @NonNull
    public final TextView coin;

    @NonNull
    public final LinearLayout coinParent;

    @NonNull
    public final ConstraintLayout content;

    @NonNull
    public final TextView giveCoin;

    @NonNull
    public final ImageView image;

    @NonNull
    public final SkuItemFlagView itemFlag;

    @NonNull
    public final TextView price;

    @NonNull
    public final TextView rewardVip;

    /**
     * Stays 0 until a coin count is set.
     */
    protected int coinCount;

    /**
     * Stays false until a VIP value is set.
     */
    protected boolean vip;

    /**
     * Views are stored as passed. Four of them are TextViews (coin, giveCoin, price and
     * rewardVip), so callers must keep this parameter order or those fields swap without any cast
     * failing.
     */
    protected ItemBillingSkuBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, TextView coin,
                                        LinearLayout coinParent, ConstraintLayout content, TextView giveCoin, ImageView image,
                                        SkuItemFlagView itemFlag, TextView price, TextView rewardVip) {
        super(bindingComponent, root, localFieldCount);
        this.coin = coin;
        this.coinParent = coinParent;
        this.content = content;
        this.giveCoin = giveCoin;
        this.image = image;
        this.itemFlag = itemFlag;
        this.price = price;
        this.rewardVip = rewardVip;
    }
}
