/*
 * Error consumer for emoji loading that ignores the throwable and hands the stored callback an
 * empty list, so the receiver gets an empty result instead of an error.
 */
package com.lorvavan.chat.module.live;

import com.lorvavan.chat.utility.ResponseCallback;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

public final class EmojiFailedConsumer implements Consumer {
    public EmojiFailedConsumer(ResponseCallback responseCallback) {
        this.callback = responseCallback;
    }

    final ResponseCallback callback;

    @Override
    public final void accept(Object obj) throws Exception {
        ChatMaterialLoader.notifyResponse(this.callback, new ArrayList());
    }
}
