/*
 * Chat item with no fields beyond those inherited from ChatMessageItem.
 */
package com.lorvavan.chat.module.chat.content.adapter.model.message;

import com.lorvavan.chat.module.chat.content.adapter.model.ChatMessageItem;

public class EmptyMessage extends ChatMessageItem {
    public EmptyMessage() {
    }
}
