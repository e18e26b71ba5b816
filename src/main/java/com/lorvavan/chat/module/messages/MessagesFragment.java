/*
 * Hosts the messages screen: a tab strip bound to a pager of conversation and like pages, a
 * like-me badge, and either a recharge banner or reward-SMS handling. The page layout depends on
 * whether the current user is an anchor. Non-anchors get messages, I-like and like-me at pages 0
 * to 2. Anchors get an extra reward SMS page at 1, which shifts the like pages to 2 and 3.
 * lazyInit builds the pager before anything else touches it. Page changes drive analytics, the
 * recharge banner, the tab change listener and the badge. onDestroyView and onDestroy undo the
 * listener and receiver registrations.
 */
package com.lorvavan.chat.module.messages;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.lorvavan.chat.base.BindingVisibilityFragment;
import com.lorvavan.chat.databinding.MessagesTabBinding;
import com.lorvavan.chat.module.analytics.AnalyticsReporter;
import com.lorvavan.chat.module.discovery.model.DiscoveryAnchor;
import com.lorvavan.chat.module.like.LikeStateManager;
import com.lorvavan.chat.module.messages.conversations.RewardSmsFragment;
import com.lorvavan.chat.module.user.AccountInfoListener;
import com.lorvavan.chat.module.user.AccountUtils;
import com.lorvavan.chat.module.user.InfoCacheManager;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.support.aihelp.AiHelpSupport;
import com.lorvavan.chat.utility.UIHelper;
import com.lorvavan.chat.utility.customtab.TextSizeAnimatable;
import com.mumu.videochat.india.R;

import java.util.List;

public final class MessagesFragment extends BindingVisibilityFragment<MessagesTabBinding> implements AccountInfoListener, LikeStateManager.LikeListener {

    /**
     * Both listeners are assigned from outside. messageCountListener must be set before lazyInit,
     * because it is passed to the pager only once there.
     */
    public MessageCountListener messageCountListener;
    public MessageTabChangeListener tabChangeListener;
    private BroadcastReceiver rewardSmsReceiver;

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_messages;
    }

    @Override
    public final void onVisibleChanged(boolean hidden) {
        updateBadge();
    }

    @Override
    public final void lazyInit() {
        // init must run first, because withIMessageCountListener writes to the conversations
        // fragment that init creates.
        binding.viewPager.init(this);
        binding.viewPager.withIMessageCountListener(messageCountListener);
        binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // On page 0 the recharge banner follows shouldShowRecharge. Every other page hides
                // it.
                if (position == 0) {
                    if (AccountUtils.getInstance().shouldShowRecharge()) {
                        binding.container.setVisibility(View.VISIBLE);
                    } else {
                        binding.container.setVisibility(View.GONE);
                    }
                } else {
                    // Opening the like-me page clears the like-state visible flag, so the
                    // updateBadge call at the end hides the dot.
                    if (position == likeMePageIndex()) {
                        LikeStateManager.getInstance().setVisible(false);
                    }

                    binding.container.setVisibility(View.GONE);
                }

                // Events cover the message, i-like and like-me pages. The anchor reward tab at
                // index 1 logs nothing, and the like pages after it shift down by one.
                int tabIndex = position;
                if (InfoCacheManager.isCurrentUserAnchor() && position > 0) {
                    // For example, when an anchor selects page 3, tabIndex becomes 2 and
                    // "event_like_me_show" is logged. Page 1 maps to -1 and matches no case.
                    tabIndex = position == 1 ? -1 : position - 1;
                }
                switch (tabIndex) {
                    case 0: {
                        AnalyticsReporter.logEvent("event_message_show");
                        break;
                    }
                    case 1: {
                        AnalyticsReporter.logEvent("event_i_like_show");
                        break;
                    }
                    case 2: {
                        AnalyticsReporter.logEvent("event_like_me_show");
                        break;
                    }
                }

                if (tabChangeListener != null) {
                    tabChangeListener.onMessageTabChange(position);
                }

                updateBadge();
            }
        });

        UIHelper.fixStatusBar(binding.tabLayout);

        // The tab layout is bound after the pager has its adapter from init, so tabs can be built
        // from the pager's pages.
        binding.tabLayout.setViewPager(binding.viewPager);
        binding.tabLayout.setOnTabSelectListener(new TextSizeAnimatable() {
        });

        // onDestroy later removes this fragment from the listeners.
        LikeStateManager.getInstance().addListeners(this);
        // This sets the initial badge state before any page change or visibility change happens.
        updateBadge();

        // A non-anchor with no recharge flag and no manual recharge waits for an account update,
        // and onChange sets up the banner once shouldShowRecharge turns true. Otherwise the banner
        // is set up now.
        if (!InfoCacheManager.isCurrentUserAnchor()) {
            if (!AccountUtils.getInstance().shouldShowRecharge()
                    && !com.lorvavan.chat.module.user.InfoCacheManager.getInstance().isManualRechargeEnabled()) {
                InfoCacheManager.getInstance().addAccountInfoListener(this);
            } else {
                setupRecharge();
            }
        } else {
            //listerner reward sms msg change
            rewardSmsReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    if (intent != null) {
                        String action = intent.getAction();
                        if (TextUtils.equals(action, "com.mumu.videochat.india.ACTION_REWARD_SMS_CHANGED")) {
                            Parcelable parcelableExtra = intent.getParcelableExtra("rewardSMSStatus");
                            if (parcelableExtra != null) {
                                // The status goes first to the messages list. On a successful
                                // reward, the reward list scrolls to that user's conversation.
                                // Otherwise, the reward list only records the new status.
                                VCProto.RewardSMSStatus status = (VCProto.RewardSMSStatus) parcelableExtra;

                                //update cur status
                                binding.viewPager.getConversationsFragment().updateRewardStatus(status);

                                if (InfoCacheManager.isRewardSmsSuccess(status)){
                                    binding.viewPager.getRewardConversationsFragment().scrollToConversation(status.userJid);
                                } else {
                                    binding.viewPager.getRewardConversationsFragment().updateRewardStatus(status);
                                }
                            }
                        }
                    }
                }
            };
            IntentFilter intentFilter = new IntentFilter("com.mumu.videochat.india.ACTION_REWARD_SMS_CHANGED");
            // With no attached activity, the receiver is created but never registered.
            if (getActivity() != null) {
                androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(getActivity()).registerReceiver(rewardSmsReceiver, intentFilter);
            }
        }
    }

    /**
     * The like callbacks do nothing here. The badge is refreshed only on visibility changes, page
     * selection and lazyInit.
     */
    @Override
    public final void onLiked(DiscoveryAnchor anchor) {
    }

    @Override
    public final void onUnliked(DiscoveryAnchor anchor) {
    }

    @Override
    public final void onLikeStatusChanged(int status, DiscoveryAnchor anchor) {
    }

    /**
     * The badge on the like-me tab shows while the like-state flag is set and that tab is not current.
     * Exceptions are swallowed, so a missing tab or view just leaves the badge as it is.
     */
    private void updateBadge() {
        try {
            View tab = binding.tabLayout.getTabAt(likeMePageIndex());
            if (tab != null) {
                ImageView badge = (ImageView) tab.findViewById(R.id.badge);
                if (badge != null) {
                    int currentPager = 0;
                    if (binding != null) {
                        currentPager = binding.viewPager.getCurrentItem();
                    }

                    // For example, a non-anchor on page 0 with the like-state flag set sees the
                    // badge on tab 2. Switching to page 2 hides it.
                    badge.setVisibility((LikeStateManager.getInstance().visible && currentPager != likeMePageIndex()) ? View.VISIBLE : View.GONE);
                }
            }
        } catch (Exception e) {
            //ignore
        }
    }

    private int likeMePageIndex() {
        // Anchors have the reward SMS page at index 1, which pushes like-me from 2 to 3.
        return InfoCacheManager.isCurrentUserAnchor() ? 3 : 2;
    }

    /**
     * Shows the banner and makes a tap open the help chat tagged "message" and "recharge". The
     * banner is hidden while a list scrolls and shown again when scrolling is idle. INVISIBLE
     * keeps its layout space, so the list does not jump.
     */
    private void setupRecharge() {
        binding.container.setVisibility(View.VISIBLE);
        binding.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String currentUserJid = InfoCacheManager.getCurrentUserJid();
                AiHelpSupport.openChatWithSuffix(currentUserJid, "message", "recharge");
            }
        });

        // This call must come after the pager's init, since the listener is handed only to
        // fragments that already exist.
        binding.viewPager.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    binding.container.setVisibility(View.VISIBLE);
                }else {
                    binding.container.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    @Override
    public final void onChange(VCProto.AccountInfo accountInfo) {
        if (AccountUtils.getInstance().shouldShowRecharge()) {
            setupRecharge();
        }
    }

    public final void updateRewardMessages(List<Object> list) {
        // This is null for non-anchors, because the reward page is created only for anchors, and
        // then the call does nothing.
        RewardSmsFragment fragment = binding.viewPager.getRewardConversationsFragment();
        if (fragment != null) {
            fragment.updateUnreadBadge(list);
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        if (!InfoCacheManager.isCurrentUserAnchor()) {
            InfoCacheManager.getInstance().removeAccountInfoListener(this);
        }

        // Any exception from unregistering is swallowed, so teardown continues to the pager
        // cleanup.
        if (InfoCacheManager.isCurrentUserAnchor() || rewardSmsReceiver != null) {
            try {
                if (getActivity() != null) {
                    androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(rewardSmsReceiver);
                }
            } catch (Exception e) {
                //ignore
            }
        }


        if (binding != null) {
            if (binding.viewPager != null) {
                // This detaches the message count listener from the conversations fragment, so it
                // is not called after the view is gone.
                binding.viewPager.destroy();
            }
        }
    }

    @Override
    public final void onDestroy() {

        if (binding != null) {
            // Tab views are cleared before super.onDestroy. The like listener is removed
            // afterwards, balancing the addListeners call in lazyInit.
            binding.tabContainer.removeAllViews();
        }

        super.onDestroy();
        LikeStateManager.getInstance().removeListeners(this);
    }

    public interface MessageCountListener {
        /**
         * Receives unread counts from the conversations list, passed through the pager.
         */
        void onUnreadMessageCountUpdate(int currentConversationCount, int totalConversationCount);
    }

    public interface MessageTabChangeListener {
        /**
         * Receives the selected page position, which includes the anchor-only reward page.
         */
        void onMessageTabChange(int position);
    }
}
