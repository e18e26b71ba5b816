/*
 * Receives the result of deleting one conversation. On completion it removes the item's visibility
 * listener in the fragment that started the delete. When that fragment is hosted by a
 * MessagesFragment, it also removes the listener in the other tab's fragment, so the conversation
 * and reward-SMS lists both drop it. On error it shows a short delete-failed toast. No Disposable
 * is kept.
 */
package com.lorvavan.chat.module.messages.conversations;

import android.widget.Toast;

import com.lorvavan.chat.module.messages.MessagesFragment;
import com.lorvavan.chat.module.messages.item.ConversationItem;
import com.mumu.videochat.india.R;

import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;

final class DeleteConversationCallback implements CompletableObserver {
    final BaseConversationListFragment fragment;
    final ConversationItem item;

    DeleteConversationCallback(BaseConversationListFragment fragment, ConversationItem item) {
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public final void onSubscribe(Disposable disposable) {

    }

    @Override
    public final void onComplete() {
        fragment.removeVisibilityListener(item);
        if (fragment.getParentFragment() instanceof MessagesFragment) {
            MessagesFragment messagesFragment = (MessagesFragment) (fragment.getParentFragment());
            BaseConversationListFragment otherFragment = null;
            // The other tab is chosen by concrete type. Any other subclass has no partner, so only
            // its own listener is removed.
            if (fragment instanceof ConversationListFragment) {
                otherFragment = messagesFragment.binding.viewPager.getRewardConversationsFragment();
            } else if (fragment instanceof RewardSmsFragment) {
                otherFragment = messagesFragment.binding.viewPager.getConversationsFragment();
            }
            if (otherFragment != null) {
                otherFragment.removeVisibilityListener(item);
            }
        }
    }

    @Override
    public final void onError(Throwable throwable) {
        Toast.makeText(fragment.getContext(), fragment.getContext().getString(R.string.delete_failed), Toast.LENGTH_SHORT).show();
    }
}
