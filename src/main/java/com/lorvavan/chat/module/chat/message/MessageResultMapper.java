/*
 * Converts each Message emitted to it into a ChatMessageItem through
 * MessageItemFactory.createItem, for use as an RxJava map function.
 */
package com.lorvavan.chat.module.chat.message;

import co.weldania.core.dao.Message;

public final class MessageResultMapper implements io.reactivex.functions.Function {
    public MessageResultMapper(MessageSender sender) {

    }

    @Override
    public final Object apply(Object message) throws Exception {
        return MessageItemFactory.createItem((Message) message);
    }
}
