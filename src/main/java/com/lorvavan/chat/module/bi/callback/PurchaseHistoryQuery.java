/*
 * Contract for delivering purchase history as a map of Purchase objects keyed by string.
 */
package com.lorvavan.chat.module.bi.callback;

import com.android.billingclient.api.Purchase;
import com.lorvavan.chat.module.bi.model.CallbackResult;

import java.util.Map;

public interface PurchaseHistoryQuery {

    void queryPurchaseHistory(CallbackResult<Map<String, Purchase>> callbackResult);
}
