/*
 * Shows the chat conversation list and adds account and reward data to it. loadConversations reads
 * threads from MessagesRepository, sorts them, and puts a pinned-thread row and a divider row in
 * front of them. requestAccountInfo then asks the account service about every "user" or "anchor"
 * jid and updates each matching item's VIP flag, sort key, pinned flag and position. After a
 * failed request, an empty jid list or a status of 1, it calls requestRewardSmsStatus, which
 * checks up to 200 unpaid "user" jids and passes the items whose reward SMS has not succeeded to a
 * MessagesFragment parent. Every subscription is dropped when the fragment is destroyed.
 */
package com.lorvavan.chat.module.messages.conversations;

import android.text.TextUtils;
import android.view.View;

import com.lorvavan.chat.storage.StoragePaths;
import com.lorvavan.chat.model.UserProfile;
import com.lorvavan.chat.module.user.AccountUtils;
import com.lorvavan.chat.module.user.InfoCacheManager;
import com.lorvavan.chat.module.api.ApiProvider;
import com.lorvavan.chat.module.api.RequestParams;
import com.lorvavan.chat.module.messages.MessagesFragment;
import com.lorvavan.chat.module.messages.list.item.ConversationAdapter;
import com.lorvavan.chat.module.messages.threadlist.ThreadItems;
import com.lorvavan.chat.module.messages.threadlist.MessagesRepository;
import com.lorvavan.chat.module.messages.item.ConversationItem;
import com.lorvavan.chat.module.messages.item.DividerItem;
import com.lorvavan.chat.module.messages.item.PinnedThreadItem;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.support.rx.RxSchedulers;
import com.lorvavan.chat.ui.widgets.recycler.multitype.MultiTypeAdapter;
import com.mumu.videochat.india.R;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ConversationListFragment extends BaseConversationListFragment {

    /**
     * Reused for every account request, so each call overwrites the "targetJid" and "action" keys
     * set by the call before it.
     */
    private RequestParams requestParams;
    /**
     * The same divider instance is placed at index 1 on every load.
     */
    private DividerItem headerItem;

    public ConversationListFragment() {
        this.requestParams = new RequestParams();
        headerItem = new DividerItem();
    }

    @Override
    public void tryLazyInit() {
        // The base class is initialised first, so binding is ready before the swipe-refresh widget
        // is configured.
        super.tryLazyInit();
        binding.swipeRefresh.setEnabled(true);
        binding.swipeRefresh.setColorSchemeColors(getResources().getColor(R.color.colorAccent));
        // A pull only asks for account info again for the items already in the adapter; it does
        // not reload threads from the repository.
        binding.swipeRefresh.setOnRefreshListener(() -> ConversationListFragment.this.refreshConversations());
    }

    @Override
    public MultiTypeAdapter getAdapter() {
        // The adapter is created lazily once and reused. addConversation reads the adapter field
        // directly, so this must run before it.
        if (adapter == null) {
            adapter = new ConversationAdapter(this);
        }
        return adapter;
    }

    @Override
    public void loadConversations() {
        // Both the success callback and the error callback dismiss this dialog.
        showLoadingDialog();

        RxSchedulers.subscribe(
                MessagesRepository.getInstance().getThreadSource()
                        .loadThreads()
                        .map(threadItems -> {
                            List<Object> mixedItems = new ArrayList<>();
                            // Threads are sorted before the two fixed rows are added, so those
                            // rows stay at index 0 and 1. For example, three threads give five
                            // entries: pinned, divider, then the three sorted threads.
                            ThreadItems.sortConversations(threadItems);
                            mixedItems.add(new PinnedThreadItem());
                            mixedItems.add(headerItem);
                            mixedItems.addAll(threadItems);
                            return mixedItems;
                        }),
                bindUntilEvent(FragmentEvent.DESTROY),
                mixedThreads -> {
                    updateList(mixedThreads);
                    // The whole mixed list is passed in, and the instanceof checks downstream skip
                    // the pinned and divider rows.
                    requestAccountInfo(mixedThreads);
                    dismissLoading();
                }, e -> dismissLoading());
    }


    /**
     * Wraps one item so that only its jid is sent. The reward-status step that follows still scans
     * the full adapter list.
     */
    private void refreshItem(ConversationItem item) {
        List<Object> conversationList = new ArrayList<>();
        conversationList.add(item);
        requestAccountInfo(conversationList);
    }

    public void refreshConversations() {
        requestAccountInfo(getAdapter().items);
    }

    /**
     * Matches each ConversationItem to an AccountInfo entry by jid and writes the results onto the
     * item and its profile. With status 1 it then runs the reward check and redraws the list. Any
     * other status stops the spinner but runs neither step.
     */
    private void requestAccountInfo(List<Object> conversationItems) {
        String[] conversationJids = collectUserAndAnchorJids(conversationItems);
        if (conversationJids.length > 0) {
            requestParams.put("targetJid", conversationJids);
            requestParams.put("action", StoragePaths.TAB_SECOND);
            RxSchedulers.subscribe(ApiProvider.requestAccountService(requestParams), bindUntilEvent(FragmentEvent.DESTROY), accountServiceResponse -> {
                binding.swipeRefresh.setRefreshing(false);
                new StringBuilder("ConversationList requestAccountService result ").append(accountServiceResponse.status);
                // Only status 1 counts as success here.
                if (accountServiceResponse.status == 1) {
                    List<VCProto.AccountInfo> accountInfoList = Arrays.asList(accountServiceResponse.accountInfo);
                    for (int i = 0; i < conversationItems.size(); i++) {
                        if (conversationItems.get(i) != null && conversationItems.get(i) instanceof ConversationItem) {
                            ConversationItem item = (ConversationItem) conversationItems.get(i);
                            UserProfile profile = item.profile;
                            if (profile != null) {
                                VCProto.UserAccount userAccount = null;
                                // Linear search, so the cost is items × accounts. If two entries
                                // share a jid, the first one wins.
                                for (int j = 0; j < accountInfoList.size(); j++) {
                                    if (TextUtils.equals(accountInfoList.get(j).jid, profile.getJId())) {
                                        userAccount = accountInfoList.get(j).userAccount;
                                        break;
                                    }
                                }
                                // With no matching account, VIP and pinned become false, the sort
                                // key comes from getSortKey(null), and position keeps its old
                                // value.
                                profile.setVip(userAccount != null && userAccount.isVip);
                                item.sortKey = AccountUtils.getSortKey(userAccount);
                                item.pinned = userAccount != null && userAccount.paid;
                                // A paid account is forced to position 0. An unpaid one keeps
                                // whatever position it already had, which the reward check may
                                // then replace.
                                if (userAccount != null && userAccount.paid) {
                                    item.position = 0;
                                }
                            }
                        }
                    }
                    // Always runs on the full adapter list, not on the conversationItems argument.
                    requestRewardSmsStatus(getAdapter().items);
                    refreshList();
                }

            }, e -> {
                // An error still goes on to the reward check, so the parent still receives an
                // update.
                binding.swipeRefresh.setRefreshing(false);
                requestRewardSmsStatus(getAdapter().items);
            });
        } else {
            binding.swipeRefresh.setRefreshing(false);
            requestRewardSmsStatus(getAdapter().items);
        }
    }

    /**
     * Asks for reward SMS status for the unpaid "user" jids and sets each matching item's
     * position. Every path ends by handing a list to a MessagesFragment parent, which may be
     * empty.
     */
    private void requestRewardSmsStatus(List<Object> conversationItems) {
        String[] conversationJids = collectUnpaidUserJids(conversationItems);
        // With no eligible jid, no request is sent and the parent's reward list is cleared.
        if (conversationJids.length == 0) {
            notifyParentFragment(new ArrayList<>());
            return;
        }

        RxSchedulers.subscribe(
                ApiProvider.requestRewardSMSStatus(conversationJids),
                bindUntilEvent(FragmentEvent.DESTROY),
                rewardSMSStatusResponse -> {
                    binding.swipeRefresh.setRefreshing(false);
                    new StringBuilder("AnchorConversationList requestRewardSMSStatus result ").append(rewardSMSStatusResponse.status);
                    if (rewardSMSStatusResponse.status == 1 && rewardSMSStatusResponse.rewardSMSStatus != null) {
                        List<Object> badgeConversationList = new ArrayList<>();
                        List<Object> list = getAdapter().items;
                        // Scans only the first 200 adapter entries, and the two fixed rows at the
                        // front count toward that limit.
                        int length = Math.min(list.size(), 200);
                        for (int j = 0; j < length; j++) {
                            if (list.get(j) instanceof ConversationItem) {
                                ConversationItem item = (ConversationItem) (list.get(j));
                                for (VCProto.RewardSMSStatus rewardSMSStatus : rewardSMSStatusResponse.rewardSMSStatus) {
                                    // Every status is compared with every item. If several
                                    // statuses share a jid, the last one sets the position.
                                    if (item.profile != null && TextUtils.equals(item.profile.getJId(), rewardSMSStatus.userJid)) {
                                        boolean rewardSmsSuccess = InfoCacheManager.isRewardSmsSuccess(rewardSMSStatus);
                                        // A successful reward gives position 0. Otherwise the
                                        // position is the income for that level, and the item is
                                        // added to the badge list.
                                        item.position = rewardSmsSuccess ? 0 : InfoCacheManager.getRewardIncome(rewardSMSStatus.level);
                                        if (!rewardSmsSuccess) {
                                            badgeConversationList.add(item);
                                        }
                                    }
                                }
                            }
                        }
                        // The list is redrawn before the badge list is handed to the parent.
                        refreshList();
                        if (getParentFragment() instanceof MessagesFragment) {
                            ((MessagesFragment) getParentFragment()).updateRewardMessages(badgeConversationList);
                        }
                    } else {
                        // A status other than 1, or a null status array, clears the parent's
                        // reward list.
                        notifyParentFragment(new ArrayList<>());
                    }
                },
                e -> {
                    binding.swipeRefresh.setRefreshing(false);
                    notifyParentFragment(new ArrayList<>());
                });
    }

    private void notifyParentFragment(List<Object> rewards) {
        if (getParentFragment() instanceof MessagesFragment) {
            ((MessagesFragment) getParentFragment()).updateRewardMessages(rewards);
        }
    }

    /**
     * Keeps non-empty jids that start with "user" in any case and belong to items that are not
     * pinned, stopping at 200. For example, "User_1", "anchor_2" and a pinned "user_3" give
     * ["User_1"], with the original case kept.
     */
    private static String[] collectUnpaidUserJids(List<Object> conversationItems) {
        final List<String> jids = new ArrayList<>();
        for (int i = 0; i < conversationItems.size(); i++) {
            if (conversationItems.get(i) instanceof ConversationItem) {
                ConversationItem item = (ConversationItem) (conversationItems.get(i));
                if (item.profile != null) {
                    String jid = item.profile.getJId();
                    if (!TextUtils.isEmpty(jid) && jid.toLowerCase().startsWith("user") && !item.pinned) {
                        jids.add(jid);
                        if (jids.size() >= 200) {
                            break;
                        }
                    }
                }
            }
        }
        return jids.toArray(new String[jids.size()]);
    }

    /**
     * Keeps non-empty jids that start with "user" or "anchor" in any case, with no limit and no
     * pinned check. For example, "Anchor_9", "guest_4" and "user_1" give ["Anchor_9", "user_1"].
     */
    private static String[] collectUserAndAnchorJids(List<Object> conversationItems) {
        final List<String> jids = new ArrayList<>();
        for (int i = 0; i < conversationItems.size(); i++) {
            if (conversationItems.get(i) instanceof ConversationItem) {
                ConversationItem item = (ConversationItem) (conversationItems.get(i));
                if (item.profile != null) {
                    String jid = item.profile.getJId();
                    if (!TextUtils.isEmpty(jid)) {
                        String lowerJid = jid.toLowerCase();
                        if (lowerJid.startsWith("user") || lowerJid.startsWith("anchor")) {
                            jids.add(jid);
                        }
                    }
                }
            }
        }
        return jids.toArray(new String[jids.size()]);
    }

    @Override
    public void onItemClick(Object item) {
        openChat(item);
    }

    @Override
    public void onItemLongClick(Object item, View view) {
        // The cast is unchecked, so only ConversationItem rows may deliver long clicks here.
        showDeletePopup((ConversationItem) item, view);
    }

    @Override
    public void addConversation(ConversationItem newItem) {
        // A known conversation is updated in place from the new thread, and an unknown one is
        // appended. In both cases the whole mixed list is then sorted again.
        ConversationItem conversationItem = findConversation(newItem);
        if (conversationItem == null) {
            adapter.items.add(newItem);
            refreshItem(newItem);
        } else {
            ThreadItems.fillFromThread(newItem.getThread(), conversationItem);
            refreshItem(conversationItem);
        }
        ThreadItems.sortMixedItems(adapter.items);
        refreshList();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // binding may be null if the view was never created, so the view teardown is guarded.
        if (binding != null) {
            binding.recyclerView.removeAllViews();
        }
    }
}
