package com.lorvavan.chat.module.live;

import com.lorvavan.chat.utility.ResponseCallback;

import io.reactivex.functions.Consumer;

public final class StickerFailedConsumer implements Consumer {
    public StickerFailedConsumer(ResponseCallback responseCallback) {
        this.callback = responseCallback;
    }

    final ResponseCallback callback;

    @Override
    public final void accept(Object obj) throws Exception {
        // Error handler that delivers null, unlike EmojiFailedConsumer and GiftFailedConsumer,
        // which deliver an empty list.
        ChatMaterialLoader.notifyResponse(this.callback, null);
    }
}
