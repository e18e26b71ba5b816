/*
 * Contract for delivering current purchases through a callback as a string-keyed map of Purchase.
 */
package com.lorvavan.chat.module.bi.callback;

import com.android.billingclient.api.Purchase;
import com.lorvavan.chat.module.bi.model.CallbackResult;

import java.util.Map;

public interface PurchasesQuery {

    void queryPurchases(CallbackResult<Map<String, Purchase>> callbackResult);
}
