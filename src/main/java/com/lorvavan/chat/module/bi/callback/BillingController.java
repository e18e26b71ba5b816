/*
 * Contract for querying products through a result callback, and for refreshing.
 */
package com.lorvavan.chat.module.bi.callback;

import com.lorvavan.chat.module.bi.model.CallbackResult;

public interface BillingController {

    void queryProducts(CallbackResult callbackResult);

    void refresh();
}
