package com.lorvavan.chat.module.messages.threadlist;

import com.lorvavan.chat.module.messages.item.ConversationItem;

/**
 * Told by MessagesRepository when a thread gets its first message or changes.
 */
public interface ThreadChangeListener {

    void onThreadAdded(ConversationItem item);

    void onThreadUpdated(ConversationItem item);
}
