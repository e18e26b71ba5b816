package com.lorvavan.chat.module.chat.message;

import co.weldania.core.types.ChatUser;

public final class SendResultMapper implements io.reactivex.functions.Function {
    public SendResultMapper(MessageSender sender) {

    }

    /**
     * Same result-to-item mapping as the inline mappers in MessageSender; the sender is not kept.
     */
    @Override
    public final Object apply(Object result) throws Exception {
        return MessageItemFactory.createItem(((ChatUser) result).message);
    }
}
