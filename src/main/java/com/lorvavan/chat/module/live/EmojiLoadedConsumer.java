/*
 * Success consumer for emoji loading that casts the emitted value to a List and passes it to the
 * stored callback through notifyResponse, which skips a null callback.
 */
package com.lorvavan.chat.module.live;

import com.lorvavan.chat.utility.ResponseCallback;

import io.reactivex.functions.Consumer;

import java.util.List;

public final class EmojiLoadedConsumer implements Consumer {
    public EmojiLoadedConsumer(ResponseCallback responseCallback) {
        this.callback = responseCallback;
    }

    final ResponseCallback callback;

    @Override
    public final void accept(Object obj) throws Exception {
        List list = (List) obj;
        ChatMaterialLoader.notifyResponse(this.callback, list);
    }
}
