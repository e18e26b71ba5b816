package com.lorvavan.chat.module.live;

import com.lorvavan.chat.utility.ResponseCallback;

import io.reactivex.functions.Consumer;

public final class ChatMaterialLoader$3 implements Consumer {
    public ChatMaterialLoader$3(ResponseCallback responseCallback) {
        this.callback = responseCallback;
    }

    final ResponseCallback callback;

    @Override
    public final void accept(Object obj) throws Exception {
        // Error handler that delivers null, unlike $5 and $8, which deliver an empty list.
        ChatMaterialLoader.notifyResponse(this.callback, null);
    }
}
