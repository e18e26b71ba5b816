package com.lorvavan.chat.module.chat.message;

import co.weldania.core.types.ChatUser;

public final class SendResultMapper13 implements io.reactivex.functions.Function {
    public SendResultMapper13(MessageSender sender) {

    }

    /**
     * Identical mapping to SendResultMapper10; the sender is not stored.
     */
    @Override
    public final Object apply(Object result) throws Exception {
        return MessageItemFactory.createItem(((ChatUser) result).message);
    }
}
