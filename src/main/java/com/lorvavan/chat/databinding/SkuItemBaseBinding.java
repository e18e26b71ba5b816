/*
 * Declares the views of a GPInfo SKU row (flag, coin icon, price, reward and coin count) and keeps
 * the info in a protected field that GpSkuItemBinding fills through setVariable.
 */
package com.lorvavan.chat.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvavan.chat.module.billing.SkuItemFlagView;
import com.lorvavan.chat.protocol.nano.VCProto;

public abstract class SkuItemBaseBinding extends ViewDataBinding {

    public final SkuItemFlagView skuFlag;

    public final ImageView coinIcon;

    public final TextView price;

    public final TextView rewardVip;

    public final TextView coinsCount;

    /**
     * No setter is declared here; subclasses see null until id 55 is set.
     */
    protected VCProto.GPInfo mGpInfo;

    protected SkuItemBaseBinding(DataBindingComponent bindingComponent, View root,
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
