/*
 * Error consumer that discards the throwable and delivers an empty list to the stored callback,
 * with notifyResponse skipping delivery when the callback is null.
 */
package com.lorvavan.chat.module.live;

import com.lorvavan.chat.utility.ResponseCallback;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

public final class GiftFailedConsumer implements Consumer {
    final ResponseCallback callback;

    public GiftFailedConsumer(ResponseCallback responseCallback) {
        this.callback = responseCallback;
    }

    @Override
    public final void accept(Object obj) throws Exception {
        ChatMaterialLoader.notifyResponse(this.callback, new ArrayList());
    }
}
