/*
 * Friendship item adding no fields to ChatMessageItem; all its data comes from the base.
 */
package com.lorvavan.chat.module.chat.content.adapter.model.message;

import com.lorvavan.chat.module.chat.content.adapter.model.ChatMessageItem;

public class FriendShipMessage extends ChatMessageItem {
    public FriendShipMessage() {
    }
}
