/*
 * Base for the entries of the menu shown when a chat message is long-pressed: each subclass
 * carries a label and acts on the message in perform.
 */
package com.lorvavan.chat.module.chat.action;

import com.lorvavan.chat.module.chat.content.adapter.model.ChatMessageItem;
import com.lorvavan.chat.module.messages.item.ConversationItem;

/**
 * Message Item长按后弹出的菜单项Action
 */
public abstract class ChatMenuAction {
    protected String label = null;

    public final String getLabel() {
        return label;
    }

    public ChatMenuAction(String label) {
        this.label = label;
    }

    public abstract void perform(ConversationItem conversationItem, ChatMessageItem chatItem);
}
