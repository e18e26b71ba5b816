/*
 * Item carrying two integers, count and value, on top of ChatMessageItem.
 */
package com.lorvavan.chat.module.chat.content.adapter.model.message;

import com.lorvavan.chat.module.chat.content.adapter.model.ChatMessageItem;

public class IntMessage extends ChatMessageItem {
    public int count;
    public int value;

    public IntMessage() {
    }
}
