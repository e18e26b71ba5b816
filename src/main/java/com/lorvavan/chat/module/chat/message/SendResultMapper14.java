package com.lorvavan.chat.module.chat.message;

import co.weldania.core.types.n;

public final class SendResultMapper14 implements io.b.d.g_2 {
    public SendResultMapper14(MessageSender sender) {

    }

    /**
     * Maps a send result to a chat item; the sender is ignored.
     */
    @Override
    public final Object apply(Object result) throws Exception {
        return MessageItemFactory.createItem(((n) result).f);
    }
}
