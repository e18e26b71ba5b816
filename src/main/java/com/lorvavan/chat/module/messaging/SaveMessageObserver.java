package com.lorvavan.chat.module.messaging;

import co.weldania.core.types.n;

import com.lorvavan.chat.module.chat.message.MessageItemFactory;

import io.b.d.g_2;

// 把保存好的消息转换成消息条目
public final class SaveMessageObserver implements g_2 {
    @Override
    public final Object apply(Object userResult) throws Exception {
        // The input must be an n. Anything else fails this cast with ClassCastException.
        n saveMessageResult = (n) userResult;
        return MessageItemFactory.createItem(saveMessageResult.f);
    }
}
