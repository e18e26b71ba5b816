package com.lorvavan.chat.module.messages.item;

import com.lorvavan.chat.model.UserProfile;
import com.lorvavan.chat.module.chat.content.adapter.model.ChatMessageItem;

import co.weldania.core.dao.Thread;

/**
 * One conversation row: the thread, the peer's profile, the newest message and the unread count.
 * sortKey, pinned and position come from the peer's account (see AccountUtils.getSortKey) and
 * stay at their defaults until the account info is loaded. ThreadItems fills the rest.
 */
public class ConversationItem {
    private Thread thread;
    public String entityId;
    public UserProfile profile;
    public ChatMessageItem content;
    public int unreadCount;
    /**
     * Time of the newest message in milliseconds, 0 for a thread without messages.
     */
    public long lastMessageTime;
    public int sortKey = 2;
    public boolean pinned;
    public int position;

    public Thread getThread() {
        return thread;
    }

    public void setThread(Thread thread) {
        this.thread = thread;
    }
}
