/*
 * Declares what a payment method provides: its type, per-currency SKUs grouped by integer key, a
 * display option per SKU, the purchase flow and release.
 */
package com.lorvavan.chat.module.billing.coin.pre;

import com.lorvavan.chat.module.billing2.SkuItem;

import java.util.List;
import java.util.Map;

public interface PaymentChannel {

    String getChannelType();

    void setSource(String source);

    void requestChannels(String currency);

    Map<Integer, List<SkuItem>> getSkuItemsByType();

    PaymentOption createOption(SkuItem skuItem);

    void startPayment(SkuItem skuItem, PaymentListener paymentListener);

    void release();

}
