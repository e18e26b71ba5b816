package com.lorvavan.chat.module.billing.coin.pre.channel;

import com.lorvavan.chat.module.billing.coin.pre.PaymentChannel;
import com.lorvavan.chat.module.billing.coin.pre.PaymentListener;
import com.lorvavan.chat.module.billing.coin.pre.PaymentOption;
import com.lorvavan.chat.module.billing2.SkuItem;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Google Play. Its SKUs and purchases belong to the Play billing client: the dialog holding this
 * channel buys through its BillingManager2, where the signature and the server ("iab_verify")
 * checks decide whether the purchase counts.
 */
public class GooglePaymentChannel implements PaymentChannel {

    /**
     * Unused: the Play purchase takes its source from BillingManager2.
     */
    @Override
    public void setSource(String source) {
    }

    @Override
    public String getChannelType() {
        return "GOOGLE";
    }

    @Override
    public void requestChannels(String currency) {
    }

    /**
     * Empty: the Play SKUs come from the billing client, not from the channels response.
     */
    @Override
    public Map<Integer, List<SkuItem>> getSkuItemsByType() {
        return new HashMap<>();
    }

    @Override
    public PaymentOption createOption(SkuItem skuItem) {
        if (skuItem == null) {
            return null;
        }
        PaymentOption option = new PaymentOption();
        option.title = "Google Play";
        option.subtitle = skuItem.getPrice();
        option.bonusCount = skuItem.getRewardCounts();
        return option;
    }

    /**
     * Nothing to start here: see the class comment.
     */
    @Override
    public void startPayment(SkuItem skuItem, PaymentListener paymentListener) {
    }

    @Override
    public void release() {
    }
}
