package com.lorvavan.chat.module.chat.content.adapter.model.item;

import com.lorvavan.chat.module.chat.content.adapter.model.ChatMessageItem;

/**
 * A prop (gift) shown in a chat. Only propId comes with the message; LiveUtils.fillPropMessageItem
 * copies title, icon and animation paths and price from the prop list.
 */
public class VPBPropMessageItem extends ChatMessageItem {
    public String propId;
    public String title;
    public String iconPath;
    public String animatePath;
    public int gemsPrice;
}
