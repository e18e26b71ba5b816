package com.lorvavan.chat.module.chat.content.adapter.model.item;

import com.lorvavan.chat.module.chat.content.adapter.model.ChatMessageItem;

/**
 * An emoji sent in a chat: the material's id, name and thumbnail url.
 */
public class SystemInfoItem extends ChatMessageItem {
    public String id;
    public String name;
    public String thumbUrl;
}
