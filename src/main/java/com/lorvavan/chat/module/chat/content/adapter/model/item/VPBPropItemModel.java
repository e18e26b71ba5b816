package com.lorvavan.chat.module.chat.content.adapter.model.item;

import com.lorvavan.chat.module.chat.content.adapter.model.ChatMessageItem;

/**
 * A prop as a message-list row. Only propId comes with the message; LiveUtils.fillPropItemModel
 * copies price, title, icon and animation paths from the prop list.
 */
public class VPBPropItemModel extends ChatMessageItem {
    public String propId;
    public int gemsPrice;
    public String title;
    public String iconPath;
    public String animatePath;
}
