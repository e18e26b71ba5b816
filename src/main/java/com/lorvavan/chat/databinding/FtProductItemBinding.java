/*
 * Binds one FTProduct card: the coin icon, coin count and formatted price come from the product
 * and its sku, and taps on the card or the price go to the adapter's onProductClick. Writes set
 * dirty bits and schedule a rebind. executeBindings consumes those bits under the lock and updates
 * only the affected views. ClickHandler objects route both taps back into onClick, which reads the
 * current adapter and product.
 */
package com.lorvavan.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvavan.chat.generated.callback.ClickHandler;
import com.lorvavan.chat.module.billing.fpay.FTProductsActivity;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.mumu.videochat.india.R;

public final class FtProductItemBinding extends FtProductItemBaseBinding implements com.lorvavan.chat.generated.callback.ClickHandler.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Only shimmer and price_shadow have id entries. cardView, priceIcon, counts and price fill
     * slots 0 to 3, for six slots in all.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.shimmer, 4);
        sViewsWithIds.put(R.id.price_shadow, 5);
    }

    private final CardView cardView;

    private final ImageView priceIcon;

    private final TextView counts;
    private final android.view.View.OnClickListener buyClickListener;
    private final android.view.View.OnClickListener cardClickListener;
    /**
     * Bits: 0x1 means the product changed, 0x2 the handler changed, 0x4 a full refresh. The field
     * holds -1L until the constructor's invalidateAll sets 0x4.
     */
    private long mDirtyFlags = -1L;

    public FtProductItemBinding(DataBindingComponent bindingComponent,
            View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FtProductItemBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[5]
                , (FrameLayout) bindings[4]
                , (TextView) bindings[3]
        );
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.priceIcon = (ImageView) bindings[1];
        this.priceIcon.setTag(null);
        this.counts = (TextView) bindings[2];
        this.counts.setTag(null);
        this.price.setTag(null);
        setRootTag(root);
        // The ids passed here come back as callbackId, so onClick can tell a price tap (2) from a
        // card tap (1).
        buyClickListener = new ClickHandler(this, 2);
        cardClickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning 0x4 makes the next pass both recompute the text (mask 0x5) and attach the
            // listeners (mask 0x4).
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (55 == variableId) {
            // There is no product setter, so this branch does the setter's work inline: it stores
            // the product, ORs 0x1, notifies and schedules a rebind.
            this.mFtProduct = (VCProto.FTProduct) variable;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(55);
            super.requestRebind();
        } else if (2 == variableId) {
            setHandler((FTProductsActivity.FTProductAdapter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setHandler(FTProductsActivity.FTProductAdapter Handler) {
        this.mHandler = Handler;
        synchronized (this) {
            // No mask in executeBindings contains 0x2, so a handler change alone updates no views.
            // onClick reads mHandler at tap time in any case.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and zeroing the flags in one locked step means a concurrent setter's bit
            // survives for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String ftProductPrice = null;
        int ftProductIabSkuPriority = 0;
        int coinIconRes = 0;
        com.lorvavan.chat.protocol.nano.VCProto.FTProduct ftProduct = mFtProduct;
        com.lorvavan.chat.protocol.nano.VCProto.IabSku ftProductIabSku = null;
        java.lang.String ftProductCurrency = null;
        java.lang.String formattedPrice = null;
        java.lang.String ftProductCounts = null;
        int ftProductIabSkuCounts = 0;

        // For example, flags of 0x1 after a product change give 0x1 & 0x5 nonzero, so the text is
        // rebuilt, and 0x1 & 0x4 zero, so the listeners are not reattached.
        if ((dirtyFlags & 0x5L) != 0) {

            // With a null product or a null sku, priority and count stay 0: counts shows 0, and
            // the icon is getCoinIconRes(0).
            if (ftProduct != null) {
                ftProductPrice = ftProduct.price;
                ftProductIabSku = ftProduct.iabSku;
                ftProductCurrency = ftProduct.currency;
            }
            if (ftProductIabSku != null) {
                ftProductIabSkuPriority = ftProductIabSku.priority;
                ftProductIabSkuCounts = ftProductIabSku.counts;
            }

            formattedPrice = com.lorvavan.chat.module.live.LiveUtils.formatCurrency(ftProductCurrency, ftProductPrice);

            coinIconRes = com.lorvavan.chat.module.live.LiveUtils.getCoinIconRes(ftProductIabSkuPriority);

            ftProductCounts = String.valueOf(ftProductIabSkuCounts);
        }
        // The listeners are created once in the constructor, so attaching them on a full refresh
        // is enough.
        if ((dirtyFlags & 0x4L) != 0) {

            this.cardView.setOnClickListener(cardClickListener);
            this.price.setOnClickListener(buyClickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.priceIcon.setImageResource(coinIconRes);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.counts, ftProductCounts);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.price, formattedPrice);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void onClick(int callbackId, android.view.View arg0) {
        // Both ids pass the current product, possibly null, to onProductClick. If no handler is
        // set, the tap does nothing.
        switch (callbackId) {
            case 2: {
                boolean handlerJavaLangObjectNull = false;

                FTProductsActivity.FTProductAdapter handler = mHandler;
                com.lorvavan.chat.protocol.nano.VCProto.FTProduct ftProduct = mFtProduct;

                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.onProductClick(ftProduct);
                }
                break;
            }
            case 1: {
                boolean handlerJavaLangObjectNull = false;

                FTProductsActivity.FTProductAdapter handler = mHandler;
                com.lorvavan.chat.protocol.nano.VCProto.FTProduct ftProduct = mFtProduct;

                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.onProductClick(ftProduct);
                }
                break;
            }
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
