/*
 * Declares the shared shape of an FTProduct card binding: the price, shimmer and price-shadow
 * views, plus the product and the click adapter that subclasses keep in protected fields.
 */
package com.lorvavan.chat.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvavan.chat.module.billing.fpay.FTProductsActivity;
import com.lorvavan.chat.protocol.nano.VCProto;

public abstract class FtProductItemBaseBinding extends ViewDataBinding {

    public final ImageView priceShadow;

    public final FrameLayout shimmer;

    public final TextView price;

    protected FTProductsActivity.FTProductAdapter mHandler;

    protected VCProto.FTProduct mFtProduct;

    protected FtProductItemBaseBinding(DataBindingComponent bindingComponent, View root,
            int localFieldCount, ImageView priceShadow, FrameLayout shimmer, TextView price) {
        super(bindingComponent, root, localFieldCount);
        this.priceShadow = priceShadow;
        this.shimmer = shimmer;
        this.price = price;
    }

    /**
     * Only the adapter has an abstract setter. Subclasses assign mFtProduct themselves, as
     * FtProductItemBinding does inside setVariable.
     */
    public abstract void setHandler(FTProductsActivity.FTProductAdapter handler);

}
