package com.lorvavan.chat.module.chat.message;

import co.weldania.core.types.n;

public final class SendResultMapper10 implements io.b.d.g_2 {
    public SendResultMapper10(MessageSender sender) {

    }

    /**
     * Same result-to-item mapping as the inline mappers in MessageSender.
     */
    @Override
    public final Object apply(Object result) throws Exception {
        return MessageItemFactory.createItem(((n) result).f);
    }
}
