/*
 * System notice item with a sticker URL, a resource id string, text, and an action label with its
 * URL.
 */
package com.lorvavan.chat.module.chat.content.adapter.model.message;

import com.lorvavan.chat.module.chat.content.adapter.model.ChatMessageItem;

public class SystemInfoMessage extends ChatMessageItem {
    public String stickerUrl;
    public String resId;
    public String text;
    public String actionText;
    public String actionUrl;
    public SystemInfoMessage() {
        super();
    }
}
