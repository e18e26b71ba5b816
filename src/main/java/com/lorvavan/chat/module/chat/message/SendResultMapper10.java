package com.lorvavan.chat.module.chat.message;

import co.weldania.core.types.ChatUser;

public final class SendResultMapper10 implements io.reactivex.functions.Function {
    public SendResultMapper10(MessageSender sender) {

    }

    /**
     * Same result-to-item mapping as the inline mappers in MessageSender.
     */
    @Override
    public final Object apply(Object result) throws Exception {
        return MessageItemFactory.createItem(((ChatUser) result).message);
    }
}
