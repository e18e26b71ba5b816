/*
 * Declares the views of a PTMPyInfo SKU row (flag, coin icon, price, reward and coin count) and
 * holds the info in a protected field that PtmSkuItemBinding fills through setVariable.
 */
package com.lorvavan.chat.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvavan.chat.module.billing.SkuItemFlagView;
import com.lorvavan.chat.protocol.nano.VCProto;

public abstract class PtmSkuItemBaseBinding extends ViewDataBinding {

    public final SkuItemFlagView skuFlag;

    public final ImageView coinIcon;

    public final TextView price;

    public final TextView rewardVip;

    public final TextView coinsCount;

    /**
     * This class has no setter for the info; the subclass writes it under id 55.
     */
    protected VCProto.PTMPyInfo mPtmPyInfo;

    protected PtmSkuItemBaseBinding(DataBindingComponent bindingComponent, View root,
            int localFieldCount, SkuItemFlagView skuFlag, ImageView coinIcon, TextView price,
            TextView rewardVip, TextView coinsCount) {
        super(bindingComponent, root, localFieldCount);
        this.skuFlag = skuFlag;
        this.coinIcon = coinIcon;
        this.price = price;
        this.rewardVip = rewardVip;
        this.coinsCount = coinsCount;
    }

}
