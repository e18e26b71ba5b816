/*
 * Item for a gift request, with call status, duration, gift id and an expiry time starting at -1.
 */
package com.lorvavan.chat.module.chat.content.adapter.model.message;

import com.lorvavan.chat.module.chat.content.adapter.model.ChatMessageItem;

public class DemandGiftMessage extends ChatMessageItem {
    public int callStatus;
    public long duration;
    public int giftId;
    public long expireAt = -1;

    public DemandGiftMessage() {
    }
}
