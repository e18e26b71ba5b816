/*
 * Receives the result of BaseChatFragment.loadMessages and puts it on screen. The first page gets
 * divider rows and an optional invite row and replaces the adapter contents, scrolling to the
 * bottom. Later pages are handed to AppendHistoryRunnable through the fragment's handler 400 ms
 * later, which removes the placeholder at row 0 and prepends them. The callback reads and writes
 * the fragment's package fields.
 */
package com.lorvavan.chat.module.chat.content;

import com.lorvavan.chat.module.analytics.AnalyticsReporter;
import com.lorvavan.chat.module.chat.content.adapter.model.ChatMessageItem;
import com.lorvavan.chat.module.chat.content.adapter.model.message.IntMessage;
import com.lorvavan.chat.module.user.AccountUtils;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

final class LoadMessagesCallback implements Consumer {
    final BaseChatFragment fragment;

    LoadMessagesCallback(BaseChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object result) throws Exception {
        List<ChatMessageItem> messages = (List<ChatMessageItem>) result;

        // A batch that arrives after the activity is gone or finishing is dropped, so no views are
        // touched.
        if (fragment.getActivity() == null || fragment.getActivity().isDestroyed() || fragment.getActivity().isFinishing()) {
            return;
        }

        // Paging stays on only for a full page: 30 items enable it and 17 disable it.
        fragment.scrollListener.enabled = messages.size() >= fragment.pageSize;

        if (fragment.initialLoad) {
            fragment.initialLoad = false;

            List<ChatMessageItem> newMessages = new ArrayList<>();
            newMessages.addAll(messages);

            // Add time divider
            long timeDebug = 0;
            // A divider goes before the first message and before any message more than 60 s from
            // the previous one. Times 10:00:00, 10:00:30 and 10:02:00 give [div, m1, m2, div, m3].
            // indexOf is looked up afresh because earlier dividers shift positions.
            for (int i = 0; i < messages.size(); i++) {
                if (i == 0) {
                    // Add the time of the first message
                    timeDebug = messages.get(i).getMessage().getDate().getMillis();
                    newMessages.add(newMessages.indexOf(messages.get(i)), BaseChatFragment.createDividerItem(timeDebug));
                } else {
                    // Get the time of the next message
                    long timeNext = messages.get(i).getMessage().getDate().getMillis();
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
            // inviteVideoItem stays set afterwards, so no later load adds a second invite row.
            if (fragment.isInviteVideoEnabled() && count > 0 && fragment.inviteVideoItem == null) {
                fragment.inviteVideoItem = new IntMessage();
                fragment.inviteVideoItem.count = count;
                newMessages.add(0, fragment.inviteVideoItem);

                AnalyticsReporter.logEvent("event_star_invite_video_show");
            }
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("enableShowInviteVideoChat:").append(fragment.isInviteVideoEnabled())
                    .append("  inviteVideoChatCount:").append(count);

            fragment.adapter.setMessages(newMessages);
            fragment.recyclerView.scrollToPosition(fragment.adapter.getLastPosition());

            fragment.setEnabled(fragment.initialLoad);
        } else {
            // The delay gives the placeholder inserted by onLoadMore time to show before
            // AppendHistoryRunnable removes row 0 and prepends this batch.
            fragment.handler.postDelayed(new AppendHistoryRunnable(this, messages), 400);
        }

    }
}
