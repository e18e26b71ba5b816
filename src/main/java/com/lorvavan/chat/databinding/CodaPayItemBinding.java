/*
 * Binds one product card: it shows the coin icon, coin count and formatted price of a CodaPInfo
 * and forwards taps to the adapter. Setters store a value, OR a bit into mDirtyFlags and request a
 * rebind. executeBindings then snapshots and clears the flags under the lock and writes only the
 * views whose inputs changed. The card and the price view each get a ClickHandler that calls back
 * into onClick, which reads the current adapter and info.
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
import com.lorvavan.chat.module.billing.CodaPayProductsActivity;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.mumu.videochat.india.R;

public final class CodaPayItemBinding extends CodaPayItemBaseBinding implements com.lorvavan.chat.generated.callback.ClickHandler.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Only shimmer and price_shadow have entries here. cardView, priceIcon, counts and price take
     * slots 0 to 3 from the layout itself, which gives six slots in all.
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
     * Bits: 0x1 means the info changed, 0x2 the handler changed, 0x4 a full refresh. The field
     * starts at -1L, so every bit reads as set until the constructor's invalidateAll replaces it
     * with 0x4.
     */
    private long mDirtyFlags = -1L;

    public CodaPayItemBinding(DataBindingComponent bindingComponent,
            View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private CodaPayItemBinding(DataBindingComponent bindingComponent, View root,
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
        // The ids 2 and 1 come back as callbackId in onClick, which is how a price tap is told
        // apart from a card tap.
        buyClickListener = new ClickHandler(this, 2);
        cardClickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This assigns the full-refresh bit rather than ORing it. executeBindings tests that
            // bit through both the 0x5 and 0x4 masks, so a single pass recomputes the text and
            // reattaches both listeners.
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
            setCodaPInfo((VCProto.CodaPInfo) variable);
        } else if (2 == variableId) {
            setHandler((CodaPayProductsActivity.ProductAdapter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setCodaPInfo(VCProto.CodaPInfo CodaPInfo) {
        this.mCodaPInfo = CodaPInfo;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    public final void setHandler(CodaPayProductsActivity.ProductAdapter Handler) {
        this.mHandler = Handler;
        synchronized (this) {
            // 0x2 is set here, but no mask in executeBindings includes it, so a handler change on
            // its own writes no views. Taps still reach the new handler because onClick reads
            // mHandler directly.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a setter that runs during this
            // pass sets its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String codaPInfoPrice = null;
        int codaPInfoIabSkuPriority = 0;
        int coinIconRes = 0;
        com.lorvavan.chat.protocol.nano.VCProto.CodaPInfo codaPInfo = mCodaPInfo;
        com.lorvavan.chat.protocol.nano.VCProto.IabSku codaPInfoIabSku = null;
        java.lang.String codaPInfoCurrency = null;
        java.lang.String formattedPrice = null;
        java.lang.String codaPayItemCounts = null;
        int codaPInfoIabSkuCounts = 0;

        // 0x5 means the info changed or a full refresh is due. For example, after setCodaPInfo on
        // a bound card the flags are 0x1: 0x1 & 0x5 is nonzero, so the text is recomputed, while
        // 0x1 & 0x4 is zero, so the listeners are left alone.
        if ((dirtyFlags & 0x5L) != 0) {

            // A null info or a null sku keeps the defaults of priority 0 and count 0. counts then
            // shows 0, and the icon comes from getCoinIconRes(0).
            if (codaPInfo != null) {
                codaPInfoPrice = codaPInfo.price;
                codaPInfoIabSku = codaPInfo.iabSku;
                codaPInfoCurrency = codaPInfo.currency;
            }
            if (codaPInfoIabSku != null) {
                codaPInfoIabSkuPriority = codaPInfoIabSku.priority;
                codaPInfoIabSkuCounts = codaPInfoIabSku.counts;
            }

            formattedPrice = com.lorvavan.chat.module.live.LiveUtils.formatCurrency(codaPInfoCurrency, codaPInfoPrice);

            coinIconRes = com.lorvavan.chat.module.live.LiveUtils.getCoinIconRes(codaPInfoIabSkuPriority);

            codaPayItemCounts = String.valueOf(codaPInfoIabSkuCounts);
        }
        // The listeners are fixed objects made in the constructor, so they only need attaching on
        // a full refresh.
        if ((dirtyFlags & 0x4L) != 0) {

            this.cardView.setOnClickListener(cardClickListener);
            this.price.setOnClickListener(buyClickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.priceIcon.setImageResource(coinIconRes);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.counts, codaPayItemCounts);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.price, formattedPrice);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void onClick(int callbackId, android.view.View arg0) {
        // Both ids do the same thing: a tap on the price (id 2) or the card (id 1) passes the
        // current info, which may be null, to selectProduct. A null handler turns the tap into a
        // no-op.
        switch (callbackId) {
            case 2: {
                boolean handlerJavaLangObjectNull = false;

                CodaPayProductsActivity.ProductAdapter handler = mHandler;
                com.lorvavan.chat.protocol.nano.VCProto.CodaPInfo codaPInfo = mCodaPInfo;

                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.selectProduct(codaPInfo);
                }
                break;
            }
            case 1: {
                boolean handlerJavaLangObjectNull = false;

                CodaPayProductsActivity.ProductAdapter handler = mHandler;
                com.lorvavan.chat.protocol.nano.VCProto.CodaPInfo codaPInfo = mCodaPInfo;

                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.selectProduct(codaPInfo);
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
