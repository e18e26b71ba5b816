/*
 * Handles the reload that BaseChatFragment.onResume starts after a video call. It rebuilds the
 * whole list from the loaded messages, inserting divider rows and possibly one invite row,
 * replaces the adapter contents and scrolls to the bottom. It also clears pendingRefresh, so the
 * next resume does not reload again unless openLive runs first.
 */
package com.lorvavan.chat.module.chat.content;

import com.lorvavan.chat.module.analytics.AnalyticsReporter;
import com.lorvavan.chat.module.chat.content.adapter.model.ChatMessageItem;
import com.lorvavan.chat.module.chat.content.adapter.model.message.IntMessage;
import com.lorvavan.chat.module.user.AccountUtils;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

final class ResumeLoadCallback implements Consumer {
    final BaseChatFragment fragment;

    ResumeLoadCallback(BaseChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object result) throws Exception {
        List<ChatMessageItem> messages = (List<ChatMessageItem>) result;

        // A result that arrives after the activity is gone is dropped, and pendingRefresh then
        // stays set.
        if (fragment.getActivity() == null || fragment.getActivity().isDestroyed() || fragment.getActivity().isFinishing()) {
            return;
        }

        fragment.pendingRefresh = false;
        // A page of 30 or more keeps scroll paging on; fewer turns it off.
        fragment.scrollListener.enabled = messages.size() >= fragment.pageSize;

        // Marked done so that a later LoadMessagesCallback takes the history-prepend path.
        fragment.initialLoad = false;

        List<ChatMessageItem> newMessages = new ArrayList<>();
        newMessages.addAll(messages);

        // Add time divider
        long timeDebug = 0;
        // The same divider rule as the first load: a divider before the first message and wherever
        // consecutive messages are more than 60 s apart. For example, 09:00:00 and 09:05:00 each
        // get one.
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
        if (fragment.isInviteVideoEnabled() && count > 0 && fragment.inviteVideoItem == null) {
            fragment.inviteVideoItem = new IntMessage();
            fragment.inviteVideoItem.count = count;
            newMessages.add(0, fragment.inviteVideoItem);

            AnalyticsReporter.logEvent("event_star_invite_video_show");
        }
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("enableShowInviteVideoChat:").append(fragment.isInviteVideoEnabled())
                .append("  inviteVideoChatCount:").append(count);

        // setMessages replaces the whole list, so rows appended live before the reload are
        // replaced by this batch.
        fragment.adapter.setMessages(newMessages);
        fragment.recyclerView.scrollToPosition(fragment.adapter.getLastPosition());

    }
}
