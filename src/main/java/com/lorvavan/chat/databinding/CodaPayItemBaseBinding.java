/*
 * Declares the shared shape of a CodaPInfo product card binding: three views reachable from
 * outside, plus the product info and the click adapter. Subclasses keep those two in the protected
 * fields and update them through the abstract setters.
 */
package com.lorvavan.chat.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvavan.chat.module.billing.CodaPayProductsActivity;
import com.lorvavan.chat.protocol.nano.VCProto;

public abstract class CodaPayItemBaseBinding extends ViewDataBinding {

    public final ImageView priceShadow;

    public final FrameLayout shimmer;

    public final TextView price;

    /**
     * Read at tap time rather than at bind time, so in CodaPayItemBinding a new handler needs no
     * view update.
     */
    protected CodaPayProductsActivity.ProductAdapter mHandler;

    protected VCProto.CodaPInfo mCodaPInfo;

    protected CodaPayItemBaseBinding(DataBindingComponent bindingComponent, View root,
            int localFieldCount, ImageView priceShadow, FrameLayout shimmer, TextView price) {
        super(bindingComponent, root, localFieldCount);
        this.priceShadow = priceShadow;
        this.shimmer = shimmer;
        this.price = price;
    }

    public abstract void setHandler(CodaPayProductsActivity.ProductAdapter handler);

    public abstract void setCodaPInfo(VCProto.CodaPInfo codaPInfo);

}
