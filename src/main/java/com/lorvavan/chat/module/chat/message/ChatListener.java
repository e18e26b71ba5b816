/*
 * Callbacks for chat item changes; DeleteAction calls onItemDeleted on every listener in the hub
 * after a delete.
 */
package com.lorvavan.chat.module.chat.message;

import co.weldania.core.dao.Thread;
import com.lorvavan.chat.module.chat.content.adapter.model.ChatMessageItem;

public interface ChatListener {
    void onItemUpdated(ChatMessageItem item);

    void onItemDeleted(ChatMessageItem item);

    void onThreadItemChanged(Thread thread, ChatMessageItem lastMsg);
}
