package com.lorvavan.chat.module.chat.message;

import co.weldania.core.types.n;

public final class SendResultMapper8 implements io.b.d.g_2 {
    public SendResultMapper8(MessageSender sender) {

    }

    /**
     * Same createItem mapping; the constructor argument is not retained.
     */
    @Override
    public final Object apply(Object result) throws Exception {
        return MessageItemFactory.createItem(((n) result).f);
    }
}
