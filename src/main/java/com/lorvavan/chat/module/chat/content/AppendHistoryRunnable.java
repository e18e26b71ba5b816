package com.lorvavan.chat.module.chat.content;

import com.lorvavan.chat.module.analytics.AnalyticsReporter;
import com.lorvavan.chat.module.chat.content.adapter.MessageListAdapter;
import com.lorvavan.chat.module.chat.content.adapter.model.ChatMessageItem;
import com.lorvavan.chat.module.chat.content.adapter.model.message.IntMessage;
import com.lorvavan.chat.module.user.AccountUtils;

import java.util.ArrayList;
import java.util.List;

final class AppendHistoryRunnable implements Runnable {

    final List messages;
    final LoadMessagesCallback callback;

    AppendHistoryRunnable(LoadMessagesCallback callback, List messages) {
        this.callback = callback;
        this.messages = messages;
    }

    @Override
    public final void run() {

        // Removes the loading row that onLoadMore placed at position 0. If another item sits
        // there, that item is removed instead.
        callback.fragment.adapter.removeMessage(0);

        MessageListAdapter adapter = callback.fragment.adapter;

        List<ChatMessageItem> newMessages = new ArrayList<>();
        newMessages.addAll(messages);

        // Add time divider
        long timeDebug = 0;
        // Same divider rule as the first load. The last message of this page and the first row
        // already shown are not compared, so no divider is merged across the join.
        for (int i = 0; i < messages.size(); i++) {
            if (i == 0) {
                // Add the time of the first message
                timeDebug = ((ChatMessageItem) messages.get(i)).getMessage().getDate().getMillis();
                newMessages.add(newMessages.indexOf(messages.get(i)), BaseChatFragment.createDividerItem(timeDebug));
            } else {
                // Get the time of the next message
                long timeNext = ((ChatMessageItem) messages.get(i)).getMessage().getDate().getMillis();
                // Check that the message is within the maximum time - generate a date stamp if necessary
                if (BaseChatFragment.isTimeGapExceeded(timeDebug, timeNext)) {
                    // Add the time for the next message
                    newMessages.add(newMessages.indexOf(messages.get(i)), BaseChatFragment.createDividerItem(timeNext));
                }
                // Update the debug time to the time of the last processed message
                timeDebug = timeNext;
            }
        }

        AccountUtils.refresh();
        int count = AccountUtils.getInviteVideoCount();
        if (callback.fragment.isInviteVideoEnabled() && count > 0 && callback.fragment.inviteVideoItem == null) {
            callback.fragment.inviteVideoItem = new IntMessage();
            callback.fragment.inviteVideoItem.count = count;
            newMessages.add(0, callback.fragment.inviteVideoItem);

            AnalyticsReporter.logEvent("event_star_invite_video_show");
        }
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("enableShowInviteVideoChat:").append(callback.fragment.isInviteVideoEnabled())
                .append("  inviteVideoChatCount:").append(count);

        // Add the messages to the adapter at the top
        adapter.items.addAll(0, newMessages);
        adapter.notifyItemRangeInserted(0, newMessages.size());

        // Re-arms load-more only after the insert, so the next page cannot start while this one is
        // being applied.
        callback.fragment.scrollListener.loading = false;
        // initialLoad is false by now, so this passes false.
        callback.fragment.setEnabled(callback.fragment.initialLoad);
    }
}
