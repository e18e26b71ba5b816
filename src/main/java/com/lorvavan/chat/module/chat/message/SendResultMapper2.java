package com.lorvavan.chat.module.chat.message;

import co.weldania.core.types.ChatUser;

public final class SendResultMapper2 implements io.reactivex.functions.Function {
    public SendResultMapper2(MessageSender sender) {

    }

    /**
     * Converts a send result into a ChatMessageItem; the sender is not kept.
     */
    @Override
    public final Object apply(Object result) throws Exception {
        return MessageItemFactory.createItem(((ChatUser) result).message);
    }
}
