/*
 * Casts the emitted value to a List and forwards it to the stored callback through notifyResponse;
 * StickerFailedConsumer passes null instead, so a callback used with both must accept null.
 */
package com.lorvavan.chat.module.live;

import com.lorvavan.chat.utility.ResponseCallback;

import io.reactivex.functions.Consumer;

import java.util.List;

public final class StickerLoadedConsumer implements Consumer {
    public StickerLoadedConsumer(ResponseCallback responseCallback) {
        this.callback = responseCallback;
    }

    final ResponseCallback callback;

    @Override
    public final void accept(Object obj) throws Exception {
        List list = (List) obj;
        ChatMaterialLoader.notifyResponse(this.callback, list);
    }
}
