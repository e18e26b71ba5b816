/*
 * Contract for delivering SkuDetails through a callback as a string-keyed map.
 */
package com.lorvavan.chat.module.bi.callback;

import com.android.billingclient.api.SkuDetails;
import com.lorvavan.chat.module.bi.model.CallbackResult;

import java.util.Map;

public interface SkuDetailsQuery {

    void querySkuDetails(CallbackResult<Map<String, SkuDetails>> callbackResult);
}
