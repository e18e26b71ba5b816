package com.lorvavan.chat.module.chat.content.adapter.model.gift;

import com.lorvavan.chat.module.chat.content.adapter.model.ChatMessageItem;
import com.lorvavan.chat.module.chat.content.adapter.model.MessageSendState;

/**
 * A gift sent or asked for in chat, as the gift events report it: id, name, price and send state.
 */
public class GiftMessage extends ChatMessageItem {
    public String giftId = null;
    public String giftName = null;
    public int price;
    public MessageSendState status = MessageSendState.Nil;

    public GiftMessage() {
        super();
    }
}
