/*
 * Contract for delivering a string token through a result callback.
 */
package com.lorvavan.chat.module.bi.callback;

import com.lorvavan.chat.module.bi.model.CallbackResult;

public interface TokenFetcher {

    void fetchToken(CallbackResult<String> callbackResult);
}
