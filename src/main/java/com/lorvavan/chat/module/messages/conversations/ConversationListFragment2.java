/*
 * Shows the main conversation list through a ConversationAdapter that getAdapter creates on first
 * use. loadConversations subscribes to the repository's thread source, sorts the result, puts a
 * PinnedThreadItem at the top and replaces the adapter's items, while addConversation merges a
 * single item into the current list and re-sorts it. Both paths finish with refreshList, and
 * loading only hides the loading indicator, on success and on error alike. The subscription is
 * bound to the fragment's DESTROY event.
 */
package com.lorvavan.chat.module.messages.conversations;

import android.view.View;

import com.lorvavan.chat.module.messages.threadlist.MessagesRepository;
import com.lorvavan.chat.module.messages.threadlist.ThreadItems;
import com.lorvavan.chat.module.messages.list.item.ConversationAdapter;
import com.lorvavan.chat.module.messages.item.ConversationItem;
import com.lorvavan.chat.module.messages.item.PinnedThreadItem;
import com.lorvavan.chat.support.rx.RxSchedulers;
import com.lorvavan.chat.ui.widgets.recycler.multitype.MultiTypeAdapter;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.functions.Consumer;

import java.util.List;

public final class ConversationListFragment2
        extends BaseConversationListFragment {

    @Override
    public final MultiTypeAdapter getAdapter() {
        // loadConversations and addConversation read the adapter field directly rather than
        // calling this method.
        if (adapter == null) {
            adapter = new ConversationAdapter(this);
        }
        return adapter;
    }

    @Override
    public final void loadConversations() {
        // bindUntilEvent(DESTROY) ends the subscription when the fragment is destroyed, so neither
        // callback runs after that.
        RxSchedulers.subscribe(
                MessagesRepository.getInstance().getThreadSource().loadThreads(),
                this.bindUntilEvent(FragmentEvent.DESTROY),
                new Consumer() {
                    @Override
                    public final void accept(Object o) throws Exception {
                        List<Object> thread = (List<Object>) o;
                        ThreadItems.sortConversations(thread);
                        // The pinned item is inserted after sorting, so the sort never moves it
                        // off index 0; ConversationAdapter binds it with AllHistoryItemDelegate.
                        thread.add(0, new PinnedThreadItem());
                        // Clearing and then adding keeps the adapter's existing list instance and
                        // replaces only its contents.
                        ConversationListFragment2.this.adapter.items.clear();
                        ConversationListFragment2.this.adapter.items.addAll(thread);
                        ConversationListFragment2.this.refreshList();
                        ConversationListFragment2.this.dismissLoading();
                    }
                },
                new Consumer() {
                    @Override
                    public final void accept(Object o) throws Exception {
                        // On error the current items are left as they were and only the loading
                        // indicator is hidden.
                        ConversationListFragment2.this.dismissLoading();
                    }
                });
    }

    @Override
    public final void addConversation(ConversationItem conversationInfo) {
        // A match found here is updated in place from the new item's thread, so the same
        // conversation is never listed twice.
        ConversationItem existed = findConversation(conversationInfo);
        if (existed != null) {
            ThreadItems.fillFromThread(conversationInfo.getThread(), existed);
        } else {
            adapter.items.add(conversationInfo);
        }
        // The list can hold mixed item types, such as the pinned item, so the mixed-item sort is
        // used rather than the conversation sort.
        ThreadItems.sortMixedItems(adapter.items);
        refreshList();
    }


    @Override
    public final void onItemClick(Object item) {
        openChat(item);
    }

    @Override
    public final void onItemLongClick(Object item, View view) {
        showDeletePopup((ConversationItem) item, view);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The binding is null when no view was ever created.
        if (binding != null) {
            binding.recyclerView.removeAllViews();
        }
    }
}
