/*
 * Defines the contract of a conversation list screen: it exposes its adapter, adds one
 * conversation, and loads the whole list.
 */
package com.lorvavan.chat.module.messages.conversations;

import com.lorvavan.chat.module.messages.item.ConversationItem;
import com.lorvavan.chat.ui.widgets.recycler.multitype.MultiTypeAdapter;

public interface ConversationListView {
    MultiTypeAdapter getAdapter();

    void addConversation(ConversationItem item);
    void loadConversations();
}
