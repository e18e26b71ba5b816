/*
 * Adapter for the conversation lists that starts with an empty list and maps each item class to
 * its delegate: DividerItem to RecentPayItemDelegate, ConversationItem to ConversationItemDelegate
 * and PinnedThreadItem to AllHistoryItemDelegate, each given the same click-action listener.
 */
package com.lorvavan.chat.module.messages.list.item;

import com.lorvavan.chat.module.messages.item.ConversationItem;
import com.lorvavan.chat.module.messages.item.DividerItem;
import com.lorvavan.chat.module.messages.item.PinnedThreadItem;
import com.lorvavan.chat.module.messages.listener.MessageClickActionListener;
import com.lorvavan.chat.ui.widgets.recycler.multitype.MultiTypeAdapter;

import java.util.ArrayList;

public final class ConversationAdapter extends MultiTypeAdapter {
    public ConversationAdapter(MessageClickActionListener presenter) {
        // The fragments fill this list later, either by refilling it or by swapping in a new list.
        super(new ArrayList<Object>());
        register(DividerItem.class, new RecentPayItemDelegate(presenter));
        register(ConversationItem.class, new ConversationItemDelegate(presenter));
        register(PinnedThreadItem.class, new AllHistoryItemDelegate(presenter));
    }
}
