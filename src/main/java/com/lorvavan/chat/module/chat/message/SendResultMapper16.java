package com.lorvavan.chat.module.chat.message;

import co.weldania.core.types.n;

public final class SendResultMapper16 implements io.b.d.g_2 {
    public SendResultMapper16(MessageSender sender) {

    }

    /**
     * Result-to-item mapping; the constructor keeps no reference to the sender.
     */
    @Override
    public final Object apply(Object result) throws Exception {
        return MessageItemFactory.createItem(((n) result).f);
    }
}
