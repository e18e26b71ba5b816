package com.lorvavan.chat.module.bi.callback;

import com.android.billingclient.api.g_2;
import com.lorvavan.chat.module.bi.model.CallbackResult;

import java.util.Map;

/**
 * Delivers current purchases as a String-keyed map through the callback.
 */
public interface PurchasesQuery {

    void queryPurchases(CallbackResult<Map<String, g_2>> callbackResult);
}
