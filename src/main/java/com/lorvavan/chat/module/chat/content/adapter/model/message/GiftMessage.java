/*
 * Gift item holding display text, user name, highlight text and the gift's name, URL and key.
 */
package com.lorvavan.chat.module.chat.content.adapter.model.message;

import com.lorvavan.chat.module.chat.content.adapter.model.ChatMessageItem;

public class GiftMessage extends ChatMessageItem {
    public String text;
    public String userName;
    public String highlight;
    public String giftName = null;
    public String giftUrl = null;
    private String giftKey = null;

    public GiftMessage() {
        super();
    }
}
