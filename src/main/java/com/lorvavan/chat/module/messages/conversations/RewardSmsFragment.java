/*
 * Shows the reward-SMS conversation list without loading it itself: loadConversations,
 * addConversation and loadConversationSession are empty, and items arrive only through
 * updateUnreadBadge. tryLazyInit turns on pull-to-refresh and starts the refresh spinner, which
 * updateUnreadBadge stops. A pull asks the ConversationListFragment held in the parent
 * MessagesFragment's view pager to refresh. The hint text opens the reward rule dialog, and the
 * first visible showing opens it once automatically, gated by a flag kept in ConfigManager.
 */
package com.lorvavan.chat.module.messages.conversations;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lorvavan.chat.app.ConfigManager;
import com.lorvavan.chat.databinding.MessagesTabBinding;
import com.lorvavan.chat.databinding.RecyclerPageBindingBase;
import com.lorvavan.chat.module.analytics.AnalyticsReporter;
import com.lorvavan.chat.module.dialog.RewardSmsRuleDialogFragment;
import com.lorvavan.chat.module.messages.MessagesFragment;
import com.lorvavan.chat.module.messages.list.item.ConversationAdapter;
import com.lorvavan.chat.module.messages.item.ConversationItem;
import com.lorvavan.chat.ui.widgets.recycler.multitype.MultiTypeAdapter;
import com.mumu.videochat.india.R;

import java.util.List;

public final class RewardSmsFragment
        extends BaseConversationListFragment {

    @Override
    protected final void loadConversationSession() {

    }

    @Override
    public final void tryLazyInit() {
        // Every access below casts the binding to RecyclerPageBindingBase, so this page's layout
        // must bind to that type.
        super.tryLazyInit();
        ((RecyclerPageBindingBase) binding).swipeRefresh.setEnabled(true);
        ((RecyclerPageBindingBase) binding).swipeRefresh.setColorSchemeColors(getResources().getColor(R.color.colorAccent));
        ((RecyclerPageBindingBase) binding).swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public final void onRefresh() {
                // When the parent is not a MessagesFragment, or the pager's fragment is not a
                // ConversationListFragment, a pull triggers nothing, and the spinner keeps showing
                // until updateUnreadBadge is next called.
                if (getParentFragment() instanceof MessagesFragment) {
                    MessagesFragment parentFragment = (MessagesFragment) getParentFragment();
                    if (((MessagesTabBinding) parentFragment.binding).viewPager.getConversationsFragment() instanceof ConversationListFragment) {
                        ConversationListFragment conversationsFragment = (ConversationListFragment) ((MessagesTabBinding) parentFragment.binding).viewPager.getConversationsFragment();
                        if (conversationsFragment != null) {
                            conversationsFragment.refreshConversations();
                        }
                    }
                }
            }
        });

        ((RecyclerPageBindingBase) binding).swipeRefresh.setRefreshing(true);
        ((RecyclerPageBindingBase) binding).bottomDivider.setVisibility(View.VISIBLE);
        ((RecyclerPageBindingBase) binding).tvHint.setVisibility(View.VISIBLE);
        ((RecyclerPageBindingBase) binding).tvHint.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // This entrance source marks a tap on the hint, while setUserVisibleHint passes
                // "auto".
                showRewardRuleDialog("message_reward_sms");
            }
        });
    }

    @Override
    public final MultiTypeAdapter getAdapter() {
        if (adapter == null) {
            // Created on first use with this fragment as the click listener, which
            // ConversationAdapter passes to all of its delegates.
            adapter = new ConversationAdapter(RewardSmsFragment.this);
        }
        return adapter;
    }

    @Override
    public final void onItemClick(Object item) {
        openChat(item);
    }

    @Override
    public final void onItemLongClick(Object item, View view) {
        showDeletePopup((ConversationItem) item, view);
    }


    public final void updateUnreadBadge(List<Object> rewardSmsList) {
        // If the view is not set up yet, the list passed in is dropped, not kept for later.
        if (binding == null || ((RecyclerPageBindingBase) binding).swipeRefresh == null) {
            return;
        }

        ((RecyclerPageBindingBase) binding).swipeRefresh.setRefreshing(false);
        // The adapter now holds the caller's own list object, so changes the caller makes to it
        // appear on the next refresh.
        getAdapter().items = rewardSmsList;
        refreshList();
    }


    public final void scrollToConversation(String jid) {
        // A negative index, such as an unknown jid, or one past the end leaves the list unchanged;
        // otherwise the item at that position is removed.
        int index = findPositionByJid(jid);
        if (index < 0 || index >= getAdapter().items.size()) return;
        removeConversationAt(index);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The binding is null when no view was ever created.
        if (binding != null) {
            ((RecyclerPageBindingBase) binding).recyclerView.removeAllViews();
        }
    }


    /**
     * Left empty: this page's items come only from updateUnreadBadge.
     */
    @Override
    public final void loadConversations() {
    }

    @Override
    public final void addConversation(ConversationItem conversation) {

    }

    private void showRewardRuleDialog(String entranceSource) {
        RewardSmsRuleDialogFragment dialogFragment = RewardSmsRuleDialogFragment.newInstance(entranceSource);
        // The dialog is shown with the "RewardSmsRuleDialog" tag for both the hint tap and the
        // automatic showing.
        dialogFragment.show(getFragmentManager(), "RewardSmsRuleDialog");
    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // The show event is logged every time the page becomes visible.
            AnalyticsReporter.logEvent("event_message_reward_sms_show");
            boolean hasReward = ConfigManager.getInstance().getBoolean("has_reward_sms_fragment_show");
            // The flag is stored before the dialog opens, so later showings skip the automatic
            // dialog even if this one is closed at once.
            if (!hasReward) {
                ConfigManager.getInstance().putBoolean("has_reward_sms_fragment_show", true);
                showRewardRuleDialog("auto");
            }
        }
    }

}
