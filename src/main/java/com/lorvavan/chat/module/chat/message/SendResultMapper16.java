package com.lorvavan.chat.module.chat.message;

import co.weldania.core.types.ChatUser;

public final class SendResultMapper16 implements io.reactivex.functions.Function {
    public SendResultMapper16(MessageSender sender) {

    }

    /**
     * Result-to-item mapping; the constructor keeps no reference to the sender.
     */
    @Override
    public final Object apply(Object result) throws Exception {
        return MessageItemFactory.createItem(((ChatUser) result).message);
    }
}
