package com.lorvavan.chat.module.chat.message;

import co.weldania.core.types.ChatUser;

public final class SendResultMapper14 implements io.reactivex.functions.Function {
    public SendResultMapper14(MessageSender sender) {

    }

    /**
     * Maps a send result to a chat item; the sender is ignored.
     */
    @Override
    public final Object apply(Object result) throws Exception {
        return MessageItemFactory.createItem(((ChatUser) result).message);
    }
}
