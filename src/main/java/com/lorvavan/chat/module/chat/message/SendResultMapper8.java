package com.lorvavan.chat.module.chat.message;

import co.weldania.core.types.ChatUser;

public final class SendResultMapper8 implements io.reactivex.functions.Function {
    public SendResultMapper8(MessageSender sender) {

    }

    /**
     * Same createItem mapping; the constructor argument is not retained.
     */
    @Override
    public final Object apply(Object result) throws Exception {
        return MessageItemFactory.createItem(((ChatUser) result).message);
    }
}
