/*
 * Common chat list item holding times, flags, type, send state and a link to the stored Message
 * entity. getMessage returns the cached message or, when none is cached and entityId is set, looks
 * it up by entity id. Equality and hashing use only entityId and messageType.
 */
package com.lorvavan.chat.module.chat.content.adapter.model;

import co.weldania.core.dao.DaoCore;
import co.weldania.core.dao.Message;
import co.weldania.core.dao.MessageDao;

public class ChatMessageItem {
    public long timestamp;
    public long date;
    public boolean isPlayed;
    public boolean isSynced;
    public boolean rewardRequest;
    public boolean isAutoReply;
    public String entityId = null;
    public MessageType messageType = MessageType.Nil;
    public MessageSendState sendState = MessageSendState.Nil;
    public String rawText = null;
    private boolean isRead = false;
    private boolean isDeleted = false;
    public long databaseId = -1;
    public long sortTime = -1;

    public boolean isPending = false;

    public boolean isChecked = false;

    public Message message = null;

    public Message getMessage() {
        // The fetched message is returned but not stored in the field, so each call queries again
        // while message stays null; with both null it returns null.
        if (this.message == null && this.entityId != null) {

            Message message = DaoCore.fetchEntityWithProperty(Message.class, MessageDao.Properties.EntityID,
                    this.entityId);

            return message;
        }
        return this.message;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ChatMessageItem that = (ChatMessageItem) o;

        // Two items with null entityId and the same messageType compare equal.
        if (entityId != null ? !entityId.equals(that.entityId) : that.entityId != null)
            return false;
        return messageType == that.messageType;
    }

    @Override
    public int hashCode() {
        int result = entityId != null ? entityId.hashCode() : 0;
        result = 31 * result + (messageType != null ? messageType.hashCode() : 0);
        return result;
    }
}
