package com.lorvavan.chat.module.messages.threadlist;

import com.lorvavan.chat.model.UserProfile;
import com.lorvavan.chat.module.chat.message.MessageItemFactory;
import com.lorvavan.chat.module.messages.item.ConversationItem;
import com.lorvavan.chat.module.messages.item.PinnedThreadItem;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import co.weldania.core.dao.Message;
import co.weldania.core.dao.Thread;
import co.weldania.core.dao.User;

/**
 * Builds conversation rows from threads and keeps the lists of rows in order.
 */
public final class ThreadItems {

    /**
     * Items that are not plain conversations (the pinned entry, the recent-pay divider) come
     * first in their current order. Conversations follow: paid before VIP before the rest (by
     * sortKey), then newest message first.
     */
    private static final Comparator<Object> ORDER = new Comparator<Object>() {
        @Override
        public int compare(Object o1, Object o2) {
            boolean c1 = isConversation(o1);
            boolean c2 = isConversation(o2);
            if (!c1 || !c2) {
                return c1 == c2 ? 0 : (c1 ? 1 : -1);
            }
            ConversationItem i1 = (ConversationItem) o1;
            ConversationItem i2 = (ConversationItem) o2;
            if (i1.sortKey != i2.sortKey) {
                return i1.sortKey < i2.sortKey ? -1 : 1;
            }
            return Long.compare(i2.lastMessageTime, i1.lastMessageTime);
        }
    };

    private static boolean isConversation(Object o) {
        return o instanceof ConversationItem && !(o instanceof PinnedThreadItem);
    }

    /**
     * The peer of the thread: its first user that is not the signed-in user, as a profile. Null
     * for a null thread or one without a peer.
     */
    public static UserProfile getThreadProfile(Thread thread) {
        if (thread == null) {
            return null;
        }
        for (User user : thread.getUsers()) {
            if (!user.isMe()) {
                return UserProfile.convert(user);
            }
        }
        return null;
    }

    /**
     * Fills the row from the thread: id, peer profile, newest message and its time, and the
     * number of unread messages from the peer. A null thread leaves the row as it is.
     */
    public static void fillFromThread(Thread thread, ConversationItem item) {
        if (thread == null || item == null) {
            return;
        }
        item.setThread(thread);
        item.entityId = thread.getEntityID();
        item.profile = getThreadProfile(thread);
        Message last = thread.lastMessage();
        item.content = last == null ? null : MessageItemFactory.createItem(last);
        item.lastMessageTime = last == null || last.getDate() == null ? 0L : last.getDate().getMillis();
        int unread = 0;
        for (Message message : thread.getMessages()) {
            boolean read = message.getIsRead() != null && message.getIsRead();
            User sender = message.getSender();
            if (!read && (sender == null || !sender.isMe())) {
                unread++;
            }
        }
        item.unreadCount = unread;
    }

    public static void sortConversations(List<Object> items) {
        Collections.sort(items, ORDER);
    }

    /**
     * Same order as sortConversations, for lists that also hold the pinned entry and the divider.
     */
    public static void sortMixedItems(List<Object> items) {
        Collections.sort(items, ORDER);
    }
}
