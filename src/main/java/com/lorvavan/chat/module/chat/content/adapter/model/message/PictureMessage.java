/*
 * Picture item with a caption text and a url string beyond ChatMessageItem.
 */
package com.lorvavan.chat.module.chat.content.adapter.model.message;

import com.lorvavan.chat.module.chat.content.adapter.model.ChatMessageItem;

public class PictureMessage extends ChatMessageItem {
    public String text;
    public String url;
    public PictureMessage() {
        super();
    }
}
