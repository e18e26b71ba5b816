/*
 * Callback contract for billing events: store setup, loaded SKU items grouped by an integer
 * product type, purchase and consume results, and purchase verification reported as start, result
 * and end calls that each carry a restore flag.
 */
package com.lorvavan.chat.module.billing2;

import com.android.billingclient.api.Purchase;
import com.lorvavan.chat.module.bi.model.CallbackResult;
import com.lorvavan.chat.module.bi.model.SkuType;
import com.lorvavan.chat.protocol.nano.VCProto;

import java.util.List;
import java.util.Map;

public interface BillingListener {

    void onSkuItemsLoaded(Map<Integer, List<SkuItem>> productTypeItemMap);

    void onBillingSetupFinished(final CallbackResult result);

    void onPurchaseResult(final CallbackResult<Map<String, Purchase>> result);

    void onConsumeResult(CallbackResult<String> result);

    void onPurchaseVerifyStart(boolean restore);

    void onPurchaseVerifyResult(VCProto.IABVerifyResponse data, boolean restore, final SkuType skuType, final Purchase purchase);

    void onPurchaseVerifyEnd(boolean restore);

    void showLearnMore(SkuItem item);

}
