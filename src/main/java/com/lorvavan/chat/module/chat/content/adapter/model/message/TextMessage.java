/*
 * Plain text item whose only constructor takes the text, so every instance is built with a text
 * argument, which may be null.
 */
package com.lorvavan.chat.module.chat.content.adapter.model.message;

import com.lorvavan.chat.module.chat.content.adapter.model.ChatMessageItem;

public class TextMessage extends ChatMessageItem {

    public String text;

    public TextMessage(String text) {
        this.text = text;
    }
}
