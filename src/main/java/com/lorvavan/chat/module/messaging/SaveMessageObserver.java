package com.lorvavan.chat.module.messaging;

import co.weldania.core.types.ChatUser;

import com.lorvavan.chat.module.chat.message.MessageItemFactory;

import io.reactivex.functions.Function;

// 把保存好的消息转换成消息条目
public final class SaveMessageObserver implements Function {
    @Override
    public final Object apply(Object userResult) throws Exception {
        // The input must be a ChatUser. Anything else fails this cast with ClassCastException.
        ChatUser saveMessageResult = (ChatUser) userResult;
        return MessageItemFactory.createItem(saveMessageResult.message);
    }
}
