/*
 * Gift panel for the chat footer: it builds a tabbed pager of gift categories from cached main
 * info, turns a clicked prop into a PropItem and passes it to the registered ItemConsumer, and
 * slides a coin recharge fragment in or out when the balance check fails. The click path depends
 * on the consumer's runtime type. A RefreshableConsumer gets a balance check with recharge as the
 * fallback. An ItemSink only gets the prop matching userGiftId, gated by the chat activity entry's
 * readiness. The coin label follows account changes through a listener registered on attach and
 * removed on detach, along with a lucky-draw observer registered in initView. The pager is first
 * filled when setFragmentManager runs, and the recharge fragment can only be added once a fragment
 * manager is set.
 */
package com.lorvavan.chat.module.chat.footer.gift;

import android.animation.Animator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.lorvavan.chat.databinding.LayoutMessageGiftBinding;
import com.lorvavan.chat.module.activities.ActivityConfigManager;
import com.lorvavan.chat.module.activities.impl.ResultPageControl;
import com.lorvavan.chat.module.activities.entry.ActivityEntry;
import com.lorvavan.chat.module.activities.type.ActivityEntryType;
import com.lorvavan.chat.module.analytics.AnalyticsReporter;
import com.lorvavan.chat.module.billing.DismissManager;
import com.lorvavan.chat.module.billing.LuckyDrawManager;
import com.lorvavan.chat.module.chat.MessageSendGate;
import com.lorvavan.chat.module.chat.content.message.CoinRechargeFragment;
import com.lorvavan.chat.module.chat.footer.gift.adapter.GiftPagerAdapter;
import com.lorvavan.chat.module.chat.model.ItemConsumer;
import com.lorvavan.chat.module.chat.model.ItemSink;
import com.lorvavan.chat.module.chat.model.PropItem;
import com.lorvavan.chat.module.chat.model.RefreshableConsumer;
import com.lorvavan.chat.module.user.InfoCacheManager;
import com.lorvavan.chat.module.user.AccountInfoListener;
import com.lorvavan.chat.module.live.LiveUtils;
import com.lorvavan.chat.module.live.view.AbsWidgetView;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.ui.widgets.OnItemClickListener;
import com.lorvavan.chat.utility.AnimationUtils2;
import com.lorvavan.chat.utility.UIHelper;
import com.mumu.videochat.india.R;

import java.util.List;

/**
 * Message gifts view
 */
public class MessageGiftsView extends AbsWidgetView<VCProto.VPBProp, LayoutMessageGiftBinding>
        implements View.OnClickListener, AccountInfoListener, OnItemClickListener<VCProto.VPBProp> {
    /**
     * Receives each gift to send, and its runtime type picks the branch in onItemClick. While it
     * is null, callSendGift drops sends without any feedback.
     */
    private ItemConsumer ISendMessage;
    private GiftPagerAdapter adapter;
    /**
     * Holds the recharge fragment, whether found by its class-name tag or newly added, and is
     * reset to null when that fragment is removed.
     */
    private CoinRechargeFragment mRechargeFragment;
    /**
     * Kept so that a newer balance update, or detaching the view, can cancel a number animation
     * that is still running.
     */
    private Animator gemCountsAnimator;
    /**
     * The prop id the ItemSink path accepts. It is also passed to each new GiftPagerAdapter in
     * reload, so it must be set before setFragmentManager for the adapter to see it.
     */
    private String userGiftId;
    /**
     * Kept so that onDetachedFromWindow can remove the same instance that was registered with
     * observeForever.
     */
    private Observer<Integer> mObserver;

    /**
     * The consumer is read at click time, so it can be set after the view is built.
     */
    public void setICoinEnoughSendGiftListener(ItemConsumer ISendMessage) {
        this.ISendMessage = ISendMessage;
    }

    public MessageGiftsView(Context context) {
        super(context);
    }

    public MessageGiftsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MessageGiftsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_message_gift;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Paired with the removal in onDetachedFromWindow, so the manager stops calling back into
        // a detached view.
        InfoCacheManager.getInstance().addAccountInfoListener(this);
    }

    /**
     * 钻石数量改变
     */
    @Override
    public void onChange(VCProto.AccountInfo accountInfo) {
        // A null account or user account is ignored, leaving both the label and the dismiss state
        // unchanged.
        if (null != accountInfo && null != accountInfo.userAccount) {
            updateCoins(accountInfo.userAccount.gemsBalance, true);
            DismissManager.getInstance().setState(257);
        }
    }

    /**
     * init view
     */
    @Override
    public void initView() {
        // Anchors get no coin row or recharge controls, and see a demand-gift hint instead of the
        // send-gift guide.
        boolean isAnchor = InfoCacheManager.isCurrentUserAnchor();
        binding.coinsLayout.setVisibility(isAnchor ? GONE : VISIBLE);
        binding.tvGuide.setText(isAnchor ? getContext().getString(R.string.tips_demand_gift) : getContext().getString(R.string.guide_send_gift));
        if (!isAnchor) {
            binding.btnClose.setOnClickListener(this);
            binding.btnRecharge.setOnClickListener(this);
            // Fills the coin label immediately from cached account info instead of waiting for the
            // next change callback.
            onChange(InfoCacheManager.getInstance().getAccountInfo());
            // Starts with no recharge fragment and with the recharge button showing.
            toggleRechargeFragment(null, false, null);
        }

        // Rewrites the guide text from the lucky-draw gain count. A positive value such as 15
        // shows the reward string with "15%", zero or a negative value restores the send-gift
        // guide, and null is ignored. This also runs for anchors and replaces their demand hint
        // once a value arrives.
        mObserver = new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                if (integer != null) {
                    if (integer > 0) {
                        binding.tvGuide.setText(getResources().getString(R.string.reward_coins_prize, integer + "%"));
                    } else {
                        binding.tvGuide.setText(R.string.guide_send_gift);
                    }
                }
            }
        };
        // observeForever has no lifecycle owner, so the observer stays active until removeObserver
        // runs in onDetachedFromWindow.
        LuckyDrawManager.getInstance().gainCount.observeForever(mObserver);
    }

    @Override
    public void setFragmentManager(FragmentManager fmt) {
        super.setFragmentManager(fmt);
        // Each new fragment manager triggers a reload, so the new adapter is built with that
        // manager.
        List<VCProto.PropCategory> categories = LiveUtils.getPropCategories(InfoCacheManager.getInstance().getMainInfo());
        reload(categories);
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id. On the recharge button, the source is logged before the fragment
        // is shown.
        int i = v.getId();
        if (i == R.id.btn_recharge) {
            AnalyticsReporter.logChatroomShowRecharge(null, "chatroom_recharge_button");
            toggleRechargeFragment(null, true, "chatroom_recharge_button");
        } else if (i == R.id.btn_close) {
            toggleRechargeFragment(null, false, null);
        } else if (i == R.id.v_touch) {
            hideView();
        }
    }

    public void reload(List<VCProto.PropCategory> propCategories) {
        // A fresh adapter is created on each call, carrying the current userGiftId and the video
        // flag from isVideoView.
        adapter = new GiftPagerAdapter(getContext(), fragmentManager, userGiftId);
        adapter.isVideo = isVideoView();
        adapter.onItemClickListener = this;
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public final void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public final void onTabReselected(TabLayout.Tab tab) {
            }

            @Override
            public final void onTabSelected(TabLayout.Tab tab) {
                binding.viewPager.setCurrentItem(tab.getPosition());
            }
        });
        binding.viewPager.setAdapter(adapter);
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public final void onPageScrollStateChanged(int state) {
            }

            @Override
            public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public final void onPageSelected(int position) {
                binding.viewPager.setCurrentItem(position);
            }
        });
        // A null list leaves the adapter's starting categories in place. A non-null list replaces
        // them and notifies the pager before the tab strip visibility is decided.
        if (propCategories != null) {
            adapter.categories.clear();
            adapter.categories.addAll(propCategories);
            adapter.notifyDataSetChanged();
        }
        // The tab strip is shown only when adapter.getCount() exceeds one.
        binding.tabLayout.setVisibility(adapter.getCount() > 1 ? VISIBLE : GONE);
    }

    @Override
    public void setVisibility(int visibility) {
        // Hiding the panel with GONE or INVISIBLE also removes any open recharge fragment, so it
        // is not still showing when the panel next opens.
        super.setVisibility(visibility);
        if (visibility == GONE || visibility == INVISIBLE) {
            toggleRechargeFragment(null, false, null);
        }
    }

    @Override
    public void onItemClick(VCProto.VPBProp prop) {
        // The item stores the gem price in index and the prop id in name; the other entry points
        // build items the same way.
        PropItem item = new PropItem();
        item.prop = prop;
        item.index = prop.gemsPrice;
        item.name = prop.id;
        // If MessageSendGate allows the prop, it is sent. Otherwise the recharge view is logged
        // and opened. When the prop is already selected, the consumer is refreshed first and the
        // fragment opens on a later message-loop turn via post; when it is not selected, the
        // fragment opens at once.
        if (ISendMessage instanceof RefreshableConsumer) {
            if (MessageSendGate.canUseProp(item, getContext())) {
                callSendGift(item);
                return;
            }

            AnalyticsReporter.logChatroomShowRecharge(prop.id, "chatroom_recharge");
            if (LiveUtils.isPropSelected(prop)) {
                ((RefreshableConsumer) ISendMessage).refresh();
                toggleRechargeFragmentDelay(item);
            } else {
                toggleRechargeFragment(item, true, "chatroom_recharge");
            }
        } else if (ISendMessage instanceof ItemSink) {
            // Only the prop whose id equals userGiftId is sent, and only when isCanSendAskFor
            // allows it; the chat activity entry is then refreshed. A too-early send or a
            // different prop shows a toast instead.
            if (LiveUtils.isSamePropId(prop, userGiftId)) {
                if (isCanSendAskFor()) {
                    callSendGift(item);
                    callCountDown();
                } else {
                    Toast.makeText(getContext(), R.string.anchor_request_gift_interval_tip, Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(getContext(), R.string.tips_demand_gift, Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Tells the current activity's chat entry to refresh after an ask-for send. Nothing happens
     * when there is no activity or when the entry is not a ResultPageControl.
     */
    private void callCountDown() {
        if (ActivityConfigManager.getCurrentActivity() != null) {
            ActivityEntry entry = ActivityConfigManager
                    .getCurrentActivity()
                    .getEntry(ActivityEntryType.ENTRY_TYPE_CHAT);
            if (entry instanceof ResultPageControl) {
                ((ResultPageControl) entry).refresh();
            }
        }
    }

    /**
     * Defaults to true, so a send is gated only when the current activity's chat entry is a
     * ResultPageControl, and then its isReady result decides.
     */
    private boolean isCanSendAskFor() {
        if (ActivityConfigManager.getCurrentActivity() != null) {
            ActivityEntry entry = ActivityConfigManager
                    .getCurrentActivity()
                    .getEntry(ActivityEntryType.ENTRY_TYPE_CHAT);
            if (entry instanceof ResultPageControl) {
                return ((ResultPageControl) entry).isReady();
            }
        }
        return true;
    }

    /**
     * 点击Ask for gift , 礼物的发送
     */
    public boolean sendGiftByClickAskForAnchor(VCProto.VPBProp prop) {
        // Returns true when the gift was handed to the consumer, and false for a null prop or when
        // recharge is needed.
        if (prop == null) {
            return false;
        }
        PropItem item = new PropItem();
        item.prop = prop;
        item.index = prop.gemsPrice;
        item.name = prop.id;
        // Unlike the click paths, this item is marked locked before the gate check.
        item.locked = true;
        if (MessageSendGate.canUseProp(item, getContext())) {
            callSendGift(item);
            return true;
        }

        ((RefreshableConsumer) ISendMessage).refresh();
        // The recharge fragment opens on a later message-loop turn, after the consumer refresh and
        // with the star_ask_for_gifts source, while the method returns false straight away.
        final PropItem item2 = item;
        // 钻石不足, 延迟弹出充值框
        post(new Runnable() {
            @Override
            public void run() {
                AnalyticsReporter.logChatroomShowRecharge(prop.id, "star_ask_for_gifts");
                toggleRechargeFragment(item2, true, "star_ask_for_gifts");
            }
        });
        return false;
    }

    /**
     * The fragment is looked up by its class-name tag, so at most one instance is added. An
     * existing fragment is reused and given the new item. If none exists and isShown is true, one
     * is created with the source and added with slide animations. Without a fragment manager, only
     * the two buttons change.
     */
    public void toggleRechargeFragment(PropItem item, boolean isShown, String from) {
        if (fragmentManager != null) {
            String name = CoinRechargeFragment.class.getName();
            Fragment oraFragment = fragmentManager.findFragmentByTag(name);
            if (oraFragment == null) {
                if (isShown) {
                    binding.fmtContainer.setVisibility(VISIBLE);
                    mRechargeFragment = CoinRechargeFragment.newInstance(from);
                    mRechargeFragment.setModel(item);
                    // commitNow applies the change synchronously, so a later findFragmentByTag
                    // sees it. Allowing state loss lets it run after the host has saved its state.
                    fragmentManager
                            .beginTransaction()
                            .setCustomAnimations(R.anim.slide_in_up, R.anim.slide_out_down)
                            .add(R.id.fmt_container, mRechargeFragment, name)
                            .commitNowAllowingStateLoss();
                }
            } else {
                mRechargeFragment = (CoinRechargeFragment) oraFragment;
                mRechargeFragment.setModel(item);
            }

            // This also covers a fragment that was just found by tag, so passing isShown false
            // removes whichever recharge fragment is attached under that tag.
            if (mRechargeFragment != null && !isShown) {
                fragmentManager
                        .beginTransaction()
                        .remove(mRechargeFragment)
                        .commitNowAllowingStateLoss();
                binding.fmtContainer.setVisibility(GONE);
                mRechargeFragment = null;
            }
        }

        // The button states follow isShown even when no fragment manager is set.
        binding.btnClose.setVisibility(isShown ? VISIBLE : GONE);
        binding.btnRecharge.setVisibility(isShown ? GONE : VISIBLE);
    }

    // 回调
    private void callSendGift(PropItem item) {
        // Gifts sent from the panel are labelled gift_button; the two-argument overload takes its
        // label from the caller.
        item.label = "gift_button";
        if (ISendMessage != null) {
            ISendMessage.consume(item);
        }
    }

    public void updateCoins(long coins, boolean isAnim) {
        if (binding == null) {
            return;
        }
        // Compares against the number currently shown, and equal values skip both the animation
        // and the text update. For example, with the label at 120 and coins at 80, any earlier
        // animation is cancelled and a new 300 ms one counts from 120 down to 80.
        if (UIHelper.getTextNumber(binding.tvCoins) != coins) {
            if (isAnim) {
                if (gemCountsAnimator != null) {
                    gemCountsAnimator.cancel();
                    gemCountsAnimator = null;
                }
                gemCountsAnimator = AnimationUtils2.createNumberAnimator(binding.tvCoins, 300, new AccelerateDecelerateInterpolator(),
                        new float[]{UIHelper.getTextNumber(binding.tvCoins), coins});
                gemCountsAnimator.start();
            } else {
                updateCoins(String.valueOf(coins));
            }
        }
    }

    private void updateCoins(String valueNew) {
        binding.tvCoins.setText(valueNew);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Undoes both registrations made in onAttachedToWindow and initView, and stops the coin
        // animation so it does not run on a detached view.
        super.onDetachedFromWindow();
        InfoCacheManager.getInstance().removeAccountInfoListener(this);
        LuckyDrawManager.getInstance().gainCount.removeObserver(mObserver);
        if (gemCountsAnimator != null) {
            gemCountsAnimator.cancel();
            gemCountsAnimator = null;
        }
    }

    /**
     * Read when reload creates an adapter and when the ItemSink path compares prop ids.
     */
    public void setUserGiftId(String userGiftId) {
        this.userGiftId = userGiftId;
    }

    /**
     * 活动的礼物点击处理
     */
    public void onActivityGiftItemClick(VCProto.VPBProp prop) {
        // Follows the same gate-and-recharge flow as the RefreshableConsumer branch of
        // onItemClick, but labels the send activity_entrance. With any other consumer type, the
        // click does nothing.
        PropItem item = new PropItem();
        item.prop = prop;
        item.index = prop.gemsPrice;
        item.name = prop.id;
        if (ISendMessage instanceof RefreshableConsumer) {
            if (MessageSendGate.canUseProp(item, getContext())) {
                callSendGift(item, "activity_entrance");
                return;
            }

            AnalyticsReporter.logChatroomShowRecharge(prop.id, "chatroom_recharge");
            if (LiveUtils.isPropSelected(prop)) {
                ((RefreshableConsumer) ISendMessage).refresh();
                toggleRechargeFragmentDelay(item);
            } else {
                toggleRechargeFragment(item, true, "chatroom_recharge");
            }
        }
    }

    public void sendAskForActivityGift(VCProto.VPBProp prop, String userGiftId) {
        // The id compared here is the argument, not the field. A mismatch returns silently, and a
        // match is sent with no balance or readiness check.
        if (!LiveUtils.isSamePropId(prop, userGiftId)) {
            return;
        }

        PropItem item = new PropItem();
        item.prop = prop;
        item.index = prop.gemsPrice;
        item.name = prop.id;
        callSendGift(item);
    }

    /**
     * Defers opening the recharge fragment to a later message-loop turn through the view's
     * handler, always with the chatroom_recharge source.
     */
    private void toggleRechargeFragmentDelay(final PropItem model) {
        post(new Runnable() {
            @Override
            public void run() {
                toggleRechargeFragment(model, true, "chatroom_recharge");
            }
        });
    }

    /**
     * Like the one-argument version, but the label comes from the caller; a null consumer drops
     * the item.
     */
    private void callSendGift(PropItem item, String from) {
        item.label = from;
        if (ISendMessage != null) {
            ISendMessage.consume(item);
        }
    }

}
