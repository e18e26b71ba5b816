/*
 * Runs one chat conversation screen, with extras that apply only to anchors: a one-time guide and
 * reward requests after sending. Once the thread is loaded, initViews wires up the footer, the
 * sticker and gift panels, the header and the message list. The inner VoiceInputController handles
 * recording callbacks, list touches and keyboard changes. The keyboard height is measured once,
 * saved in ConfigManager and reused as topPadding to size the panel area, while panelExpanded
 * records whether the keyboard layout is active. A four-level reward SMS panel is drawn from
 * server status, and rewardLevelStatus keeps the previous level and status so that
 * renderRewardPanel can animate a step change.
 */
package com.lorvavan.chat.module.chat.content.anchor;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import co.weldania.core.dao.User;
import co.weldania.xmpp.XMPPManager;

import com.lorvavan.chat.App;
import com.lorvavan.chat.app.ConfigManager;
import com.lorvavan.chat.databinding.AnchorChatBaseBinding;
import com.lorvavan.chat.module.activities.ActivityConfigManager;
import com.lorvavan.chat.module.activities.chatentry.ActivityLink;
import com.lorvavan.chat.module.activities.impl.ResultLoadListener;
import com.lorvavan.chat.module.activities.impl.ResultTypeProvider;
import com.lorvavan.chat.module.activities.chatentry.resolver.GiftIdResolver;
import com.lorvavan.chat.module.activities.type.ActivityEntryType;
import com.lorvavan.chat.module.analytics.AnalyticsReporter;
import com.lorvavan.chat.module.api.ApiProvider;
import com.lorvavan.chat.module.api.RequestParams;
import com.lorvavan.chat.module.chat.MessageSendGate;
import com.lorvavan.chat.module.chat.content.BaseChatFragment;
import com.lorvavan.chat.module.chat.content.MessageAnimations;
import com.lorvavan.chat.module.chat.content.adapter.model.ChatMessageItem;
import com.lorvavan.chat.module.chat.content.adapter.model.MessageType;
import com.lorvavan.chat.module.chat.content.adapter.model.message.AnimatedMessage;
import com.lorvavan.chat.module.chat.content.adapter.model.message.DividerMessage;
import com.lorvavan.chat.module.chat.content.adapter.model.message.IntMessage;
import com.lorvavan.chat.module.chat.content.adapter.model.message.LoadMessage;
import com.lorvavan.chat.module.chat.content.adapter.model.message.PictureMessage;
import com.lorvavan.chat.module.chat.content.adapter.model.message.SystemInfoMessage;
import com.lorvavan.chat.module.chat.content.adapter.model.message.TranslatableBaseMessage;
import com.lorvavan.chat.module.chat.content.adapter.model.message.VoiceMessage;
import com.lorvavan.chat.module.chat.content.listener.LoadMoreListener;
import com.lorvavan.chat.module.chat.content.listener.TouchListener;
import com.lorvavan.chat.module.chat.footer.sticker.EmojisView;
import com.lorvavan.chat.module.chat.message.ChatManager;
import com.lorvavan.chat.module.chat.message.MessageSender;
import com.lorvavan.chat.module.chat.message.MessageResultMapper;
import com.lorvavan.chat.module.chat.message.SendResultMapper;
import com.lorvavan.chat.module.chat.message.audio.AudioRecorder;
import com.lorvavan.chat.module.chat.message.record.RecordGestureListener;
import com.lorvavan.chat.module.chat.message.record.RecordListener;
import com.lorvavan.chat.module.chat.model.ChatItem;
import com.lorvavan.chat.module.chat.model.ItemSink;
import com.lorvavan.chat.module.chat.model.PropItem;
import com.lorvavan.chat.module.dialog.RewardSmsRuleDialogFragment;
import com.lorvavan.chat.module.live.LiveUtils;
import com.lorvavan.chat.module.messages.conversations.PricingDialogFragment;
import com.lorvavan.chat.module.user.AccountUtils;
import com.lorvavan.chat.module.user.InfoCacheManager;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.storage.StoragePaths;
import com.lorvavan.chat.support.rx.RxSchedulers;
import com.lorvavan.chat.ui.widgets.HollowLayout;
import com.lorvavan.chat.utility.KeyboardHeightWatcher;
import com.lorvavan.chat.utility.NetworkUtils;
import com.lorvavan.chat.utility.UIHelper;
import com.mumu.videochat.india.R;

import io.reactivex.Observable;

import java.util.List;

/**
 * Besides the chat base, the fragment listens for clicks, load-more, emoji sends and keyboard
 * height changes. It also receives picked items through consume. Several of these callbacks read
 * views and fields that only exist after initViews has run.
 */
public final class MessageAnchorFragment extends BaseChatFragment<AnchorChatBaseBinding>
        implements View.OnClickListener, LoadMoreListener.OnLoadMoreListener,
        EmojisView.OnEmojiSendListener, ItemSink,
        KeyboardHeightWatcher.OnKeyboardChangeListener {

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_message_anchor;
    }

    @Override
    public final ImageView getImageView() {
        return binding.webpAnimView;
    }

    @Override
    public final void showLoading() {
        // This loading hook starts loading the thread instead of showing an indicator.
        loadThread();
    }

    @Override
    public final void hideLoading() {
        // The views are built only when loading ends, because initViews reads threadHolder.profile
        // for the header, the country and the coin lookup.
        initViews();
    }

    @Override
    public final void scrollToBottom() {
        // initViews runs again on every call. It re-creates voiceInputController and the keyboard
        // watcher and re-registers the ChatManager listener before the keyboard decision below.
        initViews();
        // The three special targets (the own JID, the pay help service and the manager) skip the
        // guide and go straight to the input. toggleSoftInput itself returns at once for the own
        // JID.
        if (TextUtils.equals(targetJid, myJid) || TextUtils.equals(targetJid, XMPPManager.shared().getPayHelpServiceName()) || TextUtils.equals(targetJid, InfoCacheManager.getInstance().getManagerJid())) {
            toggleSoftInput();
        } else {
            if (InfoCacheManager.isCurrentUserAnchor()) {
                // Only anchors see the guide, and only while this ConfigManager flag is unset.
                // Once it has been stored, later entries open the keyboard directly.
                boolean isShow = ConfigManager.getInstance().getBoolean("gudie_anthor_ask_for_gift_show");
                if (isShow) {
                    toggleSoftInput();
                } else {
                    // The flag is saved before the overlay is shown, so leaving the screen without
                    // tapping the overlay still counts as having seen it.
                    ConfigManager.getInstance().putBoolean("gudie_anthor_ask_for_gift_show", true);

                    binding.hollowLayout.setVisibility(View.VISIBLE);
                    binding.hollowSendImage.setVisibility(View.VISIBLE);

                    // bottomTop sits 39dp above the screen bottom (screen height includes the
                    // status bar). For example, with a 2000px screen at density 3: 39dp is 117px,
                    // so bottomTop is 1883 and top, 4dp lower, is 1895.
                    int bottomTop = UIHelper.getScreenHeightWithStatusBar(getActivity())
                            - com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(39.0F);
                    int size = com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(32.0F);
                    // The screen width is split into four footer columns. At 1080px each column is
                    // 270px, and a 32dp oval at density 3 is 96px.
                    int width = UIHelper.getScreenWidth(getActivity()) / 4;
                    int left;
                    if (NetworkUtils.isRtl()) {
                        left = (width - size) / 2;
                    } else {
                        // In LTR the oval is centred in the fourth column and moved 1dp further.
                        // With the numbers above: 810 + (270 - 96) / 2 + 3 = 900. In RTL it is
                        // centred in the first column, at 87.
                        left = width * 3 + (width - size) / 2 + com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(1.0F);
                    }
                    int top = bottomTop + com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(4.0F);
                    new RectF(left, top, left + size, top + size);

                    // The second oval sits 74dp above the screen bottom and 14dp from the start
                    // edge. In RTL it is mirrored, so its left is the screen width minus 14dp
                    // minus the oval size.
                    int mTop = UIHelper.getScreenHeightWithStatusBar(getActivity())
                            - com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(74.0F);
                    int mLeft;
                    if (NetworkUtils.isRtl()) {
                        mLeft = NetworkUtils.getScreenWidth() - NetworkUtils.dpToPx(14) - size;
                    } else {
                        mLeft = NetworkUtils.dpToPx(14);
                    }
                    RectF rectF = new RectF(mLeft, mTop, mLeft + size, mTop + size);

                    int textLeft;
                    if (NetworkUtils.isRtl()) {
                        // textLeft moves one column inward from left: in LTR 900 - 270 = 630, the
                        // third column; in RTL 87 + 270 = 357, the second column.
                        textLeft = left + width;
                    } else {
                        textLeft = left - width;
                    }
                    RectF textRectF = new RectF(textLeft, top, textLeft + size, top + size);

                    // HollowLayout calls this to cut out the shapes, and only rectF and textRectF
                    // are drawn as ovals. Both are captured from this call, so they do not follow
                    // later rotation or resizing.
                    binding.hollowLayout.setOnDrawHollowListener(new HollowLayout.OnDrawHollowListener() {
                        @Override
                        public final void onDrawHollow(Canvas canvas, Paint paint) {
                            canvas.drawOval(rectF, paint);
                            canvas.drawOval(textRectF, paint);
                        }
                    });
                    // A tap anywhere on the overlay dismisses it and then opens the input, which
                    // is what the other branches do directly.
                    binding.hollowLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View v) {
                            binding.hollowLayout.setVisibility(View.GONE);
                            toggleSoftInput();
                        }
                    });
                }
            } else {
                toggleSoftInput();
            }
        }

        // Messages are loaded on every path, after the keyboard or the guide has been dealt with.
        loadMessages();
    }

    @Override
    public final void hideInput() {
        // Nothing about the keyboard happens here; only the header is adjusted for the status bar.
        UIHelper.fixStatusBar(binding.chatHeader);
    }

    @Override
    public final boolean isInviteVideoEnabled() {
        // Video invites are offered only to ordinary partners. The same three-way JID check also
        // appears in scrollToBottom, bindInputUi and initViews, and changing the set of special
        // targets means changing all of them.
        return !TextUtils.equals(targetJid, myJid)
                && !TextUtils.equals(targetJid, XMPPManager.shared().getPayHelpServiceName())
                && !TextUtils.equals(targetJid, InfoCacheManager.getInstance().getManagerJid());
    }

    private void initViews() {
        // The footer's UI mode is chosen before the other footer setters run, so they act on the
        // right layout.
        bindInputUi();

        setupRecyclerView(binding.recycleView);

        // A fresh controller is created on each call. onBackPressedState uses it without a null
        // check and relies on panelExpanded only becoming true through this controller's onChange.
        voiceInputController = new VoiceInputController();
        binding.recycleView.setTouchEventListener(voiceInputController);

        // The top inset for the status bar is the resting layout. applyKeyboardShownLayout
        // replaces it with bottom padding, and restoreKeyboardLayout sets it back.
        binding.rootContent.setPadding(0, statusBarHeight, 0, 0);

        // The field named chatAdapter holds the keyboard watcher on rootLayout. Keyboard changes
        // reach onKeyboardHeightChanged through the listener set next.
        chatAdapter = new KeyboardHeightWatcher(binding.rootLayout);
        chatAdapter.listener = this;

        binding.chatFooter.setInputStateController(voiceInputController);

        binding.chatFooter.setTargetJid(targetJid);
        this.permissionHandler = binding.chatFooter;

        binding.chatSticker.setiCoinsEnoughSendEmojiListener(this);
        binding.chatGift.setFragmentManager(getChildFragmentManager());

        binding.smsStatus.ruleButton.setOnClickListener(this);
        binding.chatGift.setICoinEnoughSendGiftListener(this);

        // This registers the fragment with ChatManager's listener list; onDestroy removes it
        // again.
        ChatManager.getInstance().getListeners().addListener(this);

        // The name stays empty when an ordinary target has no profile, and in that case the
        // country, coins and float animation are skipped as well.
        String nickName = "";
        if (TextUtils.equals(targetJid, myJid)) {
            nickName = getString(R.string.official);
            binding.floatLayout.setEnableFloat(false);
        } else if (TextUtils.equals(targetJid, XMPPManager.shared().getPayHelpServiceName())) {
            nickName = getString(R.string.recharge_service_name);
            // The welcome message is posted one second later and is written only if the list is
            // still empty then. onDestroy removes the pending task.
            handler.postDelayed(welcomeMessageTask, 1000L);
            binding.floatLayout.setEnableFloat(false);
        } else if (TextUtils.equals(targetJid, InfoCacheManager.getInstance().getManagerJid())) {
            nickName = getString(R.string.mine_my_manager);
            binding.floatLayout.setEnableFloat(false);
        } else if (threadHolder.profile != null) {
            nickName = threadHolder.profile.getName();
            binding.chatHeader.setCountry(threadHolder.profile.getCountryCode());

            loadAccountServiceInfo();

            binding.floatLayout.startFloat();
        }
        binding.chatHeader.setTargetName(nickName);
        binding.chatHeader.setAvatar(threadHolder.profile);
        binding.chatHeader.mChatHeaderBinding.mReportView.setVisibility(View.GONE);
        binding.chatHeader.hideIconReport();

        // Both animations are loaded before updateVisibility is subscribed on the next line. The
        // marker helpers that renderRewardPanel calls from that response therefore never see them
        // null.
        leaveWorkingAnim = AnimationUtils.loadAnimation(getContext(), R.anim.reward_leave_working);
        stepCompleteAnim = AnimationUtils.loadAnimation(getContext(), R.anim.reward_step_complete);
        // true is passed as the showSms flag of renderRewardPanel. On entry, a finished reward
        // (level 4, status 3) hides the panel, while later refreshes pass false and keep it shown.
        updateVisibility(true);
    }

    @Override
    public final void onClick(View v) {
        // The rule button is the only view this click listener is attached to here.
        if (v == binding.smsStatus.ruleButton) {
            RewardSmsRuleDialogFragment dialog = RewardSmsRuleDialogFragment.newInstance("chatroom");
            dialog.show(getFragmentManager(), "RewardSmsRuleDialog");
        }
    }

    /**
     * Played on the right-hand marker of the level currently in progress (status 1 or 2).
     */
    private Animation leaveWorkingAnim;
    /**
     * Played once on the right-hand marker of a level that has just been completed, chosen by
     * updateLeaveViews and the level 4 case of renderRewardPanel.
     */
    private Animation stepCompleteAnim;
    /**
     * Asks the server for the target's account and shows its coins in the header. Only status 1
     * with at least one entry is used, and only the first entry is read. Errors are ignored, and
     * the request is tied to the fragment lifecycle through lifecycleSubject.
     */
    private void loadAccountServiceInfo() {
        if (threadHolder.profile == null) {
            return;
        }
        // This local JID comes from the profile and hides the targetJid field inside this method.
        String targetJid = threadHolder.profile.getJId();
        if (!TextUtils.isEmpty(targetJid)) {
            RequestParams params = new RequestParams();
            params.put("targetJid", new String[]{targetJid});
            params.put("action", StoragePaths.TAB_SECOND);
            RxSchedulers.subscribe(ApiProvider.requestAccountService(params),
                    com.trello.rxlifecycle2.android.RxLifecycleAndroid.bindFragment(lifecycleSubject),
                    result -> {
                        new StringBuilder("MessageAnchorFragment requestAccountService result ").append(result.status);
                        if (result.status == 1
                                && result.accountInfo != null && result.accountInfo.length > 0) {
                            VCProto.AccountInfo accountService = result.accountInfo[0];
                            binding.chatHeader.setCoins(AccountUtils.getCoins(accountService));
                        }
                    }, throwable -> {

                    });
        }
    }

    /**
     * The special targets get the office footer, and the own-JID chat hides the footer entirely.
     * Everyone else gets the anchor footer.
     */
    private void bindInputUi() {
        if (TextUtils.equals(targetJid, myJid)
                || TextUtils.equals(targetJid, XMPPManager.shared().getPayHelpServiceName())
                || TextUtils.equals(targetJid, InfoCacheManager.getInstance().getManagerJid())) {
            binding.chatFooter.bindOfficeUi();

            binding.chatFooter.setVisibility(TextUtils.equals(targetJid, myJid) ? View.GONE : View.VISIBLE);
        } else {
            binding.chatFooter.bindAnchorUi();
        }
    }

    /**
     * topPadding holds the saved keyboard height, where 0 means it was never measured. In that
     * case the keyboard is opened after 200ms so the watcher can measure it. Otherwise the panel
     * area is sized at once without opening the keyboard. checkEntryAction runs in both cases.
     */
    final void toggleSoftInput() {
        if (TextUtils.equals(targetJid, myJid)) {
            return;
        }
        topPadding = ConfigManager.getInstance().getInt("message_soft_input_height");
        if (topPadding == 0) {
            handler.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    // 打开软键盘
                    showKeyboardNow();
                }
            }, 200L);
        } else {
            applyInputPadding();
        }
        checkEntryAction();
    }

    /**
     * The panel container takes the keyboard's height, both as its height and as its top padding.
     * For example, a saved height of 820px gives it a height of 820 and 820px of top padding.
     */
    private void applyInputPadding() {
        ViewGroup.LayoutParams lp = binding.giftStickerContent.getLayoutParams();
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.height = topPadding;
        binding.giftStickerContent.setPadding(0, topPadding, 0, 0);
    }

    public final void showKeyboardNow() {
        // 打开软键盘
        binding.chatFooter.requestViewFocus();
        UIHelper.showSystemKeyBoard(getContext(), binding.chatFooter.getFocusView());
    }

    @Override
    public final void refreshMessages() {
        // 关闭软键盘
        View focusView = binding.chatFooter.getFocusView();
        if (focusView != null) {
            UIHelper.hideSystemKeyBoard(getContext(), focusView);
            focusView.clearFocus();
        }
    }

    @Override
    public final void onKeyboardHeightChanged(boolean showing, int height) {
        // The height is stored only while none is cached, and a reported 0 is never stored. For
        // example, a first report of 820 sets and saves 820, and a later 900 is ignored. So the
        // panel keeps the first measured height.
        if (topPadding == 0 && topPadding != height) {
            topPadding = height;
            applyInputPadding();

            ConfigManager.getInstance().putInt("message_soft_input_height", topPadding);
        }

        // The controller may not exist yet if the watcher reports before initViews has finished.
        if (voiceInputController != null) {
            voiceInputController.onChange(showing);
        }
    }

    @Override
    public final void sendMaterial(VCProto.Material item) {
        // A sticker chosen in the emoji panel is sent as a URL message built from its name, id and
        // thumbnail.
        ChatManager.getInstance().getMessageSender()
                .sendStickerUrlMessage(threadHolder, item.name, item.id, item.thumbUrl)
                .subscribe(new MessageSubscriber());
    }

    final void updateVisibility(boolean needHideInput) {
        // Fetches the reward SMS status for this target. Responses that arrive after the activity
        // is gone are dropped, and any status other than 1 leaves the stored state and views
        // unchanged.
        RxSchedulers.subscribe(ApiProvider.requestRewardSMSStatus(new String[]{targetJid}),
                bindUntilEvent(com.trello.rxlifecycle2.android.FragmentEvent.DESTROY),
                response -> {
                    if (getActivity() == null || getActivity().isDestroyed() || getActivity().isFinishing()) {
                        return;
                    }

                    if (response.status == 1) {
                        // An empty list resets the stored level and status to 0/0 and hides the
                        // panel and the SMS entry. It also sets rewardEnabled to false, so
                        // getFirstMessage returns false until a non-zero level or status arrives.
                        if (response.rewardSMSStatus == null || response.rewardSMSStatus.length <= 0) {
                            rewardLevelStatus[0] = 0;
                            rewardLevelStatus[1] = 0;
                            updateRewardPanel(0, 0, false);
                            smsVisible = false;
                            binding.chatFooter.setSmsVisible(false);
                            rewardEnabled = false;
                            return;
                        }

                        VCProto.RewardSMSStatus status = response.rewardSMSStatus[0];
                        // A status that belongs to another user is ignored and leaves the previous
                        // state in place.
                        if (status.userJid == null || !status.userJid.equals(targetJid)) {
                            return;
                        }
                        // The panel is drawn before rewardLevelStatus is overwritten, because the
                        // marker logic compares the new values with the stored previous ones to
                        // decide whether to animate a step. Swapping these steps would stop that
                        // animation from playing.
                        renderRewardPanel(status.level, status.status, needHideInput);

                        // The local broadcast is sent only when the level or status changed, and
                        // it carries the whole status object.
                        if (status.level != rewardLevelStatus[0] || status.status != rewardLevelStatus[1]) {
                            Intent intent = new Intent("com.mumu.videochat.india.ACTION_REWARD_SMS_CHANGED");
                            intent.putExtra("rewardSMSStatus", status);
                            androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
                        }

                        new StringBuilder().append(status.level).append(" ").append(status.status);

                        rewardLevelStatus[0] = status.level;
                        rewardLevelStatus[1] = status.status;

                        // Status 0 and 3 hide the SMS entry, while any other status shows it with
                        // a countdown. smsVisible lets restoreKeyboardLayout bring the entry back
                        // after the keyboard closes.
                        if (status.status == 0 || status.status == 3) {
                            smsVisible = false;
                            binding.chatFooter.setSmsVisible(false);
                        } else {
                            smsVisible = true;
                            binding.chatFooter.setSmsVisible(true);
                            binding.chatFooter.setSmsCountDown(status);
                        }
                    }
                }, throwable -> {
                    // On failure the panel is hidden, but rewardLevelStatus, smsVisible and
                    // rewardEnabled keep their previous values.
                    if (getActivity() == null || getActivity().isDestroyed() || getActivity().isFinishing()) {
                        return;
                    }
                    throwable.getLocalizedMessage();
                    updateRewardPanel(0, 0, false);
                });

    }

    /**
     * The visible flag shows the rule button and pushes the list down 111dp to make room for the
     * panel. At density 3 that gives 333px at the top and 30px on each side. Hiding removes the
     * top offset but keeps the side padding.
     */
    private void updateRewardPanel(int level, int status, boolean visibility) {
        // Without a context the fragment is detached, so dpToPx and the views are not touched.
        if (getContext() == null) {
            return;
        }

        int padding = NetworkUtils.dpToPx(10);
        if (visibility) {
            // This analytics event is logged on every visible refresh, not only the first one.
            AnalyticsReporter.logSmsStatusShow(level, status, targetJid);

            binding.smsStatus.ruleButton.setVisibility(View.VISIBLE);
            binding.recycleView.setPadding(padding, NetworkUtils.dpToPx(111), padding, 0);
        } else {
            binding.smsStatus.ruleButton.setVisibility(View.GONE);
            binding.recycleView.setPadding(padding, 0, padding, 0);
        }
    }

    @Override
    public final void setEnabled(boolean enabled) {
        super.setEnabled(enabled);

        // For anchors, the reward request flag of the newest sent message is picked up so that
        // onSendComplete knows to claim it. If there is no sent message, the previous flag is
        // kept.
        if (InfoCacheManager.isCurrentUserAnchor()) {
            ChatMessageItem sendMsg = findLastSentMessage();

            if (sendMsg != null) {
                pendingRewardRequest = sendMsg.rewardRequest;
            }
        }
    }

    @Override
    public final void onThreadItemChanged(co.weldania.core.dao.Thread sender, ChatMessageItem chatMessageItem) {
        super.onThreadItemChanged(sender, chatMessageItem);

        // Each changed item overwrites the flag, including with false.
        if (chatMessageItem != null) {
            pendingRewardRequest = chatMessageItem.rewardRequest;
        }

        // The panel is refreshed only while the reward flow is still open according to
        // getFirstMessage.
        if (getFirstMessage()) {
            updateVisibility(false);
        }
    }

    @Override
    public final void onSendComplete() {
        VCProto.UserInfo userInfo = InfoCacheManager.getInstance().getUserInfo();
        // Only users with role 1 request rewards.
        if (userInfo != null && userInfo.role == 1) {
            // A pending request is consumed and always claimed. Without one, the claim happens
            // only while getFirstMessage is true. For example, a stored state of (4, 3) with
            // nothing pending returns here.
            if (pendingRewardRequest) {
                pendingRewardRequest = false;
            } else if (!getFirstMessage()) {
                return;
            }

            RxSchedulers.subscribe(ApiProvider.requestRewardSMSAnchor(targetJid),
                    bindUntilEvent(com.trello.rxlifecycle2.android.FragmentEvent.DESTROY),
                    response -> {
                        new StringBuilder("anchor return status=").append(response.status);

                        // An income of 0 or less shows neither a toast nor the coin animation, but
                        // the result is still logged below.
                        if (response.income > 0) {
                            Toast t = Toast.makeText(App.getInstance(), getString(R.string.reward_sms_get_coins, response.income), Toast.LENGTH_LONG);
                            t.show();
                            // This int overload maps the income to a level's coin label and
                            // returns null for any level other than 1 to 4, in which case only the
                            // toast is shown. The no-argument getResources() used elsewhere is the
                            // platform's resource getter.
                            TextView textView = getResources(response.income);
                            if (textView != null) {
                                View leaveView = binding.textCoinCountAnim;
                                leaveView.clearAnimation();

                                int[] targetLocation = new int[2];   // 文字List坐标
                                int[] panelLocation = new int[2];    // 面板坐标
                                textView.getLocationInWindow(targetLocation);
                                binding.smsStatusContainer.getLocationInWindow(panelLocation);
                                int panelWidth = binding.smsStatusContainer.getWidth();
                                int leaveWidth = leaveView.getWidth();

                                // The offset of the label from the panel container, in window
                                // coordinates, is used as the floating text's margins.
                                int y = targetLocation[1] - panelLocation[1];
                                int x = targetLocation[0] - panelLocation[0];

                                new StringBuilder("location=").append(x).append(" +++ ").append(y);

                                // The margins are applied only when the view's params are
                                // FrameLayout params; otherwise the text is not placed or
                                // animated.
                                if (leaveView.getLayoutParams() instanceof FrameLayout.LayoutParams) {
                                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) leaveView.getLayoutParams();
                                    if (params != null) {
                                        params.topMargin = y;
                                        if (NetworkUtils.isRtl()) {
                                            // In RTL the start margin is measured from the right
                                            // edge. For example, with a panel 1000px wide, x at
                                            // 300 and the floating text 100px wide, the margin is
                                            // 1000 - 300 - 100 = 600.
                                            int right = panelWidth - x - leaveWidth;
                                            params.setMarginStart(right);
                                        } else {
                                            params.leftMargin = x;
                                        }
                                        leaveView.setLayoutParams(params);

                                        ((TextView) leaveView).setText("+" + response.income);
                                        leaveView.setVisibility(View.VISIBLE);

                                        // The animation is loaded again for each reward, and its
                                        // end listener hides the floating text again.
                                        final Animation coinAnim = AnimationUtils.loadAnimation(getContext(), R.anim.reward_add_coins_anim);
                                        if (coinAnim != null) {
                                            leaveView.startAnimation(coinAnim);
                                            coinAnim.setAnimationListener(new Animation.AnimationListener() {
                                                @Override
                                                public final void onAnimationStart(Animation animation) {
                                                }

                                                @Override
                                                public final void onAnimationEnd(Animation animation) {
                                                    if (leaveView == null) {
                                                        return;
                                                    }
                                                    leaveView.setVisibility(View.GONE);
                                                }

                                                @Override
                                                public final void onAnimationRepeat(Animation animation) {
                                                }
                                            });
                                        }
                                    }
                                }
                            }
                        }

                        // Success is logged even when the income is 0.
                        AnalyticsReporter.logSmsGetCoinsResult(true, "", response.income, targetJid);

                        // 服务端处理完奖励后刷新UI
                        if (this.getFirstMessage()) {
                            updateVisibility(false);
                        }
                    }, throwable -> {
                        // Failures only log the error; neither the panel nor the pending flag is
                        // changed.
                        new StringBuilder("auchor error=").append(throwable.getLocalizedMessage());
                        AnalyticsReporter.logSmsGetCoinsResult(false, throwable.getMessage(), 0, targetJid);
                    });
        }
    }

    /**
     * Walks the list from the end and returns the newest item whose type is one of the outgoing
     * types listed. It returns null when there is no adapter, the list is empty or nothing
     * matches.
     */
    private ChatMessageItem findLastSentMessage() {
        if (adapter == null) {
            return null;
        }
        List<Object> items = adapter.items;
        if (items == null || items.size() <= 0) {
            return null;
        }

        // i starts at size and reads i - 1, so the loop covers the indices from size - 1 down to
        // 0.
        for (int i = items.size(); i > 0; i--) {
            Object object = items.get(i - 1);
            if (object instanceof ChatMessageItem) {
                ChatMessageItem messageItem = (ChatMessageItem) object;

                if (messageItem.messageType == MessageType.SentText
                        || messageItem.messageType == MessageType.SentVoice
                        || messageItem.messageType == MessageType.SentVideoCall
                        || messageItem.messageType == MessageType.SentPicture
                        || messageItem.messageType == MessageType.SentShortVideo
                        || messageItem.messageType == MessageType.SentSticker
                        || messageItem.messageType == MessageType.SentGift
                        || messageItem.messageType == MessageType.SentFriendShip
                        || messageItem.messageType == MessageType.SentInviteVideoChat
                        || messageItem.messageType == MessageType.SendDemandGift) {
                    return messageItem;
                }
            }
        }
        return null;
    }

    /**
     * A state of 0/0 (nothing received yet, or a reset) falls back to rewardEnabled. Any other
     * state counts as open unless it is level 4 with status 3. For example, (2, 1) returns true
     * and (4, 3) returns false.
     */
    protected final boolean getFirstMessage() {
        if (rewardLevelStatus[0] == 0 && rewardLevelStatus[1] == 0) {
            return rewardEnabled;
        }

        return !(rewardLevelStatus[0] == 4 && rewardLevelStatus[1] == 3);
    }

    private TextView getResources(int income) {
        int level = InfoCacheManager.getRewardLevel(income);
        TextView target = null;
        switch (level) {
            case 1:
                target = binding.smsStatus.level1Coins;
                break;
            case 2:
                target = binding.smsStatus.level2Coins;
                break;
            case 3:
                target = binding.smsStatus.level3Coins;
                break;
            case 4:
                target = binding.smsStatus.level4Coins;
                break;
            default:
                break;
        }

        return target;
    }

    /**
     * Receives the marker pair of the level below the new one. When the level has just gone up by
     * one from an in-progress status 1 and the new status is 0, the completion animation plays on
     * its right half; otherwise both halves show complete. For example, a stored (1, 1) followed
     * by a new (2, 0) animates the level 1 markers.
     */
    private void updateLeaveViews(View left, View right, int level, int status) {
        left.clearAnimation();
        right.clearAnimation();
        if (rewardLevelStatus[0] + 1 == level && rewardLevelStatus[1] == 1 && status == 0) {
            left.setBackgroundResource(R.drawable.bg_reward_leave_original);
            right.setBackgroundResource(R.drawable.bg_reward_leave_complete);
            right.startAnimation(stepCompleteAnim);
        } else {
            left.setBackgroundResource(R.drawable.bg_reward_leave_complete);
            right.setBackgroundResource(R.drawable.bg_reward_leave_complete);
        }
    }

    /**
     * Puts both halves back to the not-started look and stops any running animation.
     */
    private static void resetLeaveViews(View left, View right) {
        left.clearAnimation();
        right.clearAnimation();
        left.setBackgroundResource(R.drawable.bg_reward_leave_original);
        right.setBackgroundResource(R.drawable.bg_reward_leave_original);
    }

    /**
     * Marks both halves complete and stops any running animation.
     */
    private static void markLeaveComplete(View left, View right) {
        left.clearAnimation();
        right.clearAnimation();
        left.setBackgroundResource(R.drawable.bg_reward_leave_complete);
        right.setBackgroundResource(R.drawable.bg_reward_leave_complete);
    }

    /**
     * The left half stays not started and the right half pulses with leaveWorkingAnim, which
     * initViews must have loaded.
     */
    private void showLeaveInProgress(View left, View right) {
        left.clearAnimation();
        right.clearAnimation();
        left.setBackgroundResource(R.drawable.bg_reward_leave_original);
        right.setBackgroundResource(R.drawable.bg_reward_leave_complete);
        right.startAnimation(leaveWorkingAnim);
    }

    // Updates the reward panel texts, progress bars and level markers for the given level and status.
    private void renderRewardPanel(int level, int status, boolean showSms) {
        // Because && binds tighter than ||, the panel is hidden for any level outside 1 to 4, or
        // for (4, 3) when showSms is true.
        boolean validLevel = level == 1
                || level == 2
                || level == 3
                || level == 4;
        if (!validLevel || level == 4
                && status == 3
                && showSms) {
            updateRewardPanel(0, 0, false);
            return;
        }

        updateRewardPanel(level, status, true);

        // Per-level incomes come from the cache, and the target is the sum of all four. current
        // adds every lower level, plus the current level only at status 3; statuses outside 0 to 3
        // give 0. With incomes of 10, 20, 30 and 40 the target is 100, level 3 with status 1 gives
        // 30, and level 3 with status 3 gives 60.
        int reward1 = InfoCacheManager.getRewardIncome(1);
        int reward2 = InfoCacheManager.getRewardIncome(2);
        int reward3 = InfoCacheManager.getRewardIncome(3);
        int reward4 = InfoCacheManager.getRewardIncome(4);

        int current;
        int target = reward1 + reward2 + reward3 + reward4;
        switch (level) {
            case 1:
                if (status == 3) {
                    current = reward1;
                } else {
                    current = 0;
                }
                break;
            case 2:
                if (status == 0 || status == 1 || status == 2) {
                    current = reward1;
                } else if (status == 3) {
                    current = reward1 + reward2;
                } else {
                    current = 0;
                }
                break;
            case 3:
                if (status == 0 || status == 1 || status == 2) {
                    current = reward1 + reward2;
                } else if (status == 3) {
                    current = reward1 + reward2 + reward3;
                } else {
                    current = 0;
                }
                break;
            case 4:
                if (status == 0 || status == 1 || status == 2) {
                    current = reward1 + reward2 + reward3;
                } else if (status == 3) {
                    current = reward1 + reward2 + reward3 + reward4;
                } else {
                    current = 0;
                }
                break;
            default:
                current = 0;
                break;
        }

        String text;
        // In RTL the two numbers swap places in the string, so 30 of 100 becomes "100 / 30".
        if (NetworkUtils.isRtl()) {
            text = target + " / " + current;
        } else {
            text = current + " / " + target;
        }
        binding.smsStatus.progressText.setText(text);

        // Six segments are coloured from the start: two for level 2, four for level 3 and all six
        // for level 4, but only when the status is above 0. Level 1, and status 0 at any level,
        // leave all six uncoloured.
        if (level == 2) {
            if (status > 0) {
                binding.smsStatus.progress1.setBackgroundColor(getResources().getColor(R.color.reward_level_complete_color));
                binding.smsStatus.progress2.setBackgroundColor(getResources().getColor(R.color.reward_level_complete_color));
                binding.smsStatus.progress3.setBackgroundColor(getResources().getColor(R.color.reward_level_bg_color));
                binding.smsStatus.progress4.setBackgroundColor(getResources().getColor(R.color.reward_level_bg_color));
                binding.smsStatus.progress5.setBackgroundColor(getResources().getColor(R.color.reward_level_bg_color));
                binding.smsStatus.progress6.setBackgroundColor(getResources().getColor(R.color.reward_level_bg_color));
            } else {
                binding.smsStatus.progress1.setBackgroundColor(getResources().getColor(R.color.reward_level_bg_color));
                binding.smsStatus.progress2.setBackgroundColor(getResources().getColor(R.color.reward_level_bg_color));
                binding.smsStatus.progress3.setBackgroundColor(getResources().getColor(R.color.reward_level_bg_color));
                binding.smsStatus.progress4.setBackgroundColor(getResources().getColor(R.color.reward_level_bg_color));
                binding.smsStatus.progress5.setBackgroundColor(getResources().getColor(R.color.reward_level_bg_color));
                binding.smsStatus.progress6.setBackgroundColor(getResources().getColor(R.color.reward_level_bg_color));
            }
        } else if (level == 3 && status > 0) {
            if (status > 0) {
                binding.smsStatus.progress1.setBackgroundColor(getResources().getColor(R.color.reward_level_complete_color));
                binding.smsStatus.progress2.setBackgroundColor(getResources().getColor(R.color.reward_level_complete_color));
                binding.smsStatus.progress3.setBackgroundColor(getResources().getColor(R.color.reward_level_complete_color));
                binding.smsStatus.progress4.setBackgroundColor(getResources().getColor(R.color.reward_level_complete_color));
                binding.smsStatus.progress5.setBackgroundColor(getResources().getColor(R.color.reward_level_bg_color));
                binding.smsStatus.progress6.setBackgroundColor(getResources().getColor(R.color.reward_level_bg_color));
            } else {
                binding.smsStatus.progress1.setBackgroundColor(getResources().getColor(R.color.reward_level_complete_color));
                binding.smsStatus.progress2.setBackgroundColor(getResources().getColor(R.color.reward_level_complete_color));
                binding.smsStatus.progress3.setBackgroundColor(getResources().getColor(R.color.reward_level_bg_color));
                binding.smsStatus.progress4.setBackgroundColor(getResources().getColor(R.color.reward_level_bg_color));
                binding.smsStatus.progress5.setBackgroundColor(getResources().getColor(R.color.reward_level_bg_color));
                binding.smsStatus.progress6.setBackgroundColor(getResources().getColor(R.color.reward_level_bg_color));
            }
        } else if (level == 4 && status > 0) {
            if (status > 0) {
                binding.smsStatus.progress1.setBackgroundColor(getResources().getColor(R.color.reward_level_complete_color));
                binding.smsStatus.progress2.setBackgroundColor(getResources().getColor(R.color.reward_level_complete_color));
                binding.smsStatus.progress3.setBackgroundColor(getResources().getColor(R.color.reward_level_complete_color));
                binding.smsStatus.progress4.setBackgroundColor(getResources().getColor(R.color.reward_level_complete_color));
                binding.smsStatus.progress5.setBackgroundColor(getResources().getColor(R.color.reward_level_complete_color));
                binding.smsStatus.progress6.setBackgroundColor(getResources().getColor(R.color.reward_level_complete_color));
            } else {
                binding.smsStatus.progress1.setBackgroundColor(getResources().getColor(R.color.reward_level_complete_color));
                binding.smsStatus.progress2.setBackgroundColor(getResources().getColor(R.color.reward_level_complete_color));
                binding.smsStatus.progress3.setBackgroundColor(getResources().getColor(R.color.reward_level_complete_color));
                binding.smsStatus.progress4.setBackgroundColor(getResources().getColor(R.color.reward_level_complete_color));
                binding.smsStatus.progress5.setBackgroundColor(getResources().getColor(R.color.reward_level_bg_color));
                binding.smsStatus.progress6.setBackgroundColor(getResources().getColor(R.color.reward_level_bg_color));
            }
        } else {
            binding.smsStatus.progress1.setBackgroundColor(getResources().getColor(R.color.reward_level_bg_color));
            binding.smsStatus.progress2.setBackgroundColor(getResources().getColor(R.color.reward_level_bg_color));
            binding.smsStatus.progress3.setBackgroundColor(getResources().getColor(R.color.reward_level_bg_color));
            binding.smsStatus.progress4.setBackgroundColor(getResources().getColor(R.color.reward_level_bg_color));
            binding.smsStatus.progress5.setBackgroundColor(getResources().getColor(R.color.reward_level_bg_color));
            binding.smsStatus.progress6.setBackgroundColor(getResources().getColor(R.color.reward_level_bg_color));
        }
        // The four coin labels always show every level's income with a plus sign, whatever the
        // current level is.
        binding.smsStatus.level1Coins.setText("+" + reward1);
        binding.smsStatus.level2Coins.setText("+" + reward2);
        binding.smsStatus.level3Coins.setText("+" + reward3);
        binding.smsStatus.level4Coins.setText("+" + reward4);

        // Levels below the current one are marked complete, the current level follows its status,
        // and the levels above are reset. Afterwards the previous level's pair goes to
        // updateLeaveViews, which may override it with the completion animation. A status outside
        // 0 to 3 leaves the current level's markers unchanged.
        switch (level) {
            case 1:
                switch (status) {
                    case 0:
                        resetLeaveViews(binding.smsStatus.level1Left, binding.smsStatus.level1Right);
                        break;
                    case 1:
                    case 2:
                        showLeaveInProgress(binding.smsStatus.level1Left, binding.smsStatus.level1Right);
                        break;
                    case 3:
                        markLeaveComplete(binding.smsStatus.level1Left, binding.smsStatus.level1Right);
                        break;
                }

                resetLeaveViews(binding.smsStatus.level2Left, binding.smsStatus.level2Right);
                resetLeaveViews(binding.smsStatus.level3Left, binding.smsStatus.level3Right);
                resetLeaveViews(binding.smsStatus.level4Left, binding.smsStatus.level4Right);
                break;
            case 2:
                markLeaveComplete(binding.smsStatus.level1Left, binding.smsStatus.level1Right);

                switch (status) {
                    case 0:
                        resetLeaveViews(binding.smsStatus.level2Left, binding.smsStatus.level2Right);
                        break;
                    case 1:
                    case 2:
                        showLeaveInProgress(binding.smsStatus.level2Left, binding.smsStatus.level2Right);
                        break;
                    case 3:
                        markLeaveComplete(binding.smsStatus.level2Left, binding.smsStatus.level2Right);
                        break;
                }

                resetLeaveViews(binding.smsStatus.level3Left, binding.smsStatus.level3Right);
                resetLeaveViews(binding.smsStatus.level4Left, binding.smsStatus.level4Right);

                updateLeaveViews(binding.smsStatus.level1Left, binding.smsStatus.level1Right, level, status);
                break;
            case 3:
                markLeaveComplete(binding.smsStatus.level1Left, binding.smsStatus.level1Right);
                markLeaveComplete(binding.smsStatus.level2Left, binding.smsStatus.level2Right);

                switch (status) {
                    case 0:
                        resetLeaveViews(binding.smsStatus.level3Left, binding.smsStatus.level3Right);
                        break;
                    case 1:
                    case 2:
                        showLeaveInProgress(binding.smsStatus.level3Left, binding.smsStatus.level3Right);
                        break;
                    case 3:
                        markLeaveComplete(binding.smsStatus.level3Left, binding.smsStatus.level3Right);
                        break;
                }

                resetLeaveViews(binding.smsStatus.level4Left, binding.smsStatus.level4Right);

                updateLeaveViews(binding.smsStatus.level2Left, binding.smsStatus.level2Right, level, status);
                break;
            case 4:
                markLeaveComplete(binding.smsStatus.level1Left, binding.smsStatus.level1Right);
                markLeaveComplete(binding.smsStatus.level2Left, binding.smsStatus.level2Right);
                markLeaveComplete(binding.smsStatus.level3Left, binding.smsStatus.level3Right);

                switch (status) {
                    case 0:
                        resetLeaveViews(binding.smsStatus.level4Left, binding.smsStatus.level4Right);
                        break;
                    case 1:
                    case 2:
                        showLeaveInProgress(binding.smsStatus.level4Left, binding.smsStatus.level4Right);
                        break;
                    case 3: {
                        View left = binding.smsStatus.level4Left;
                        View right = binding.smsStatus.level4Right;
                        left.clearAnimation();
                        right.clearAnimation();
                        // The final step animates only when the stored state was (4, 1), meaning
                        // level 4 was in progress and is now done. Any other earlier state shows
                        // both halves complete.
                        if (rewardLevelStatus[0] == level && level == 4
                                && rewardLevelStatus[1] == 1
                                && status == 3) {
                            left.setBackgroundResource(R.drawable.bg_reward_leave_original);
                            right.setBackgroundResource(R.drawable.bg_reward_leave_complete);
                            right.startAnimation(stepCompleteAnim);
                        } else {
                            left.setBackgroundResource(R.drawable.bg_reward_leave_complete);
                            right.setBackgroundResource(R.drawable.bg_reward_leave_complete);
                        }
                        break;
                    }
                }

                updateLeaveViews(binding.smsStatus.level3Left, binding.smsStatus.level3Right, level, status);
                break;
        }
    }

    @Override
    public final void onChange(VCProto.AccountInfo info) {
        // The account is refreshed first so that the balance read below reflects the update. Only
        // the first invite-video item (IntMessage) in the list is considered.
        AccountUtils.refresh();
        int balance = (int) AccountUtils.getCoins(AccountUtils.getUserAccount());
        // Find the invite-video item and refresh or remove it depending on the coin balance.
        int position = -1;
        if (adapter != null) {
            int count = adapter.getCount();
            for (int index = 0; index < count; index++) {
                if (adapter.getMessage(index) instanceof IntMessage) {
                    position = index;
                    break;
                }
            }
        }
        // With a positive balance the item is redrawn in place; with a balance of 0 or less it is
        // removed. If there is no such item, nothing happens.
        if (position >= 0) {
            if (balance > 0) {
                adapter.notifyItemChanged(position);
                return;
            }
            adapter.removeMessage(position);
        }
    }

    private VoiceInputController voiceInputController;
    private KeyboardHeightWatcher chatAdapter;

    /**
     * Set by applyKeyboardShownLayout and cleared only when the delayed task of
     * restoreKeyboardLayout runs. onTouch, onChange and onBackPressedState all read it.
     */
    public boolean panelExpanded = false;
    /**
     * Shares the fragment's binding and layout fields. It receives recording callbacks, touches on
     * the message list and keyboard visibility changes from onKeyboardHeightChanged.
     */
    public final class VoiceInputController implements RecordListener, RecordGestureListener, TouchListener {

        public final MessageAnchorFragment fragment = MessageAnchorFragment.this;

        /**
         * The visibility last passed to onChange. onTouch uses it to decide whether the keyboard
         * and panels need closing.
         */
        public boolean keyboardVisible = false;
        /**
         * Created with the context at construction time, so each initViews run makes a new one.
         * onDestroy stops it only if it is running.
         */
        public AnimationDrawable recordingAnimation = MessageAnimations.getRecordAnimation(getContext());

        public final void hideEmojiView() {
            // INVISIBLE rather than GONE, so the sticker panel keeps its space in the layout.
            if (binding.chatSticker.getVisibility() == View.VISIBLE) {
                binding.chatSticker.setVisibility(View.INVISIBLE);
            }
        }

        /**
         * Hides the gift panel, also keeping its space.
         */
        private void hideVoiceView() {
            if (binding.chatGift.getVisibility() == View.VISIBLE) {
                binding.chatGift.setVisibility(View.INVISIBLE);
            }

        }

        public final void hideRecordingViews() {
            hideVoiceView();
            hideEmojiView();
        }

        @Override
        public final void onTouch(MotionEvent event) {
            // Touches matter only while the expanded layout is active. If the keyboard is up, the
            // panels and the keyboard are closed as well. The layout is restored after 200ms in
            // either case. The event is not read, and onBackPressedState passes null.
            if (panelExpanded) {
                if (keyboardVisible) {
                    hideRecordingViews();
                    refreshMessages();
                }
                restoreKeyboardLayout();
            }
        }

        @Override
        public final void onRecordCancelled() {
            resetRecordingUi();
        }

        @Override
        public final void onRecordReleased() {
            // The footer's talk listener is flagged as cancelled before the recording is stopped
            // and sent.
            binding.chatFooter.getTalkTouchListener().cancelled = true;
            sendRecordedVoice();
        }

        public final void sendRecordedVoice() {
            // The UI is reset before stopping, so the indicator disappears even when the recording
            // fails.
            resetRecordingUi();
            AudioRecorder.Result result = ChatManager.getInstance().getAudioRecorder().stopRecording();
            if (result.success) {
                ChatManager.getInstance().getMessageSender()
                        .sendVoiceMessage(threadHolder, result.filePath, result.duration)
                        .subscribe(new MessageSubscriber());
                return;
            }
            // Only error code -1 shows the too-short message; other failures are dropped silently.
            if (result.errorCode == -1) {
                Toast.makeText(App.getInstance(), getContext().getString(R.string.voice_too_short), Toast.LENGTH_SHORT).show();
            }
        }

        public final void resetRecordingUi() {
            recordingAnimation.stop();
            binding.gestureView.setVisibility(View.GONE);
            binding.countDownView.setVisibility(View.GONE);
            binding.recordingStateView.setVisibility(View.GONE);
        }

        /**
         * The animation is started only when it is not already running, so repeated calls do not
         * restart it.
         */
        public final void showRecordingUi() {
            binding.recordingStateView.setVisibility(View.VISIBLE);
            binding.recordIconIv.setImageDrawable(recordingAnimation);
            binding.recordPromptTv.setText(getContext().getString(R.string.cancel_recording));
            if (!recordingAnimation.isRunning()) {
                recordingAnimation.start();
            }

        }

        @Override
        public final void onRecordingProgress(long amplitude) {
            // The value passed in as amplitude is shown as the countdown text, and the gesture
            // hint is hidden in its place.
            binding.gestureView.setVisibility(View.GONE);
            binding.countDownView.setVisibility(View.VISIBLE);
            binding.countDownTime.setText(String.valueOf(amplitude));
        }

        void onChange(boolean softKeyVisible) {
            if (softKeyVisible) {
                // The layout is expanded only once per keyboard session. The panels are hidden
                // every time the keyboard appears.
                if (!panelExpanded) {
                    applyKeyboardShownLayout();
                }
                hideRecordingViews();
            } else {
                boolean shouldRestoreKeyboard = true;
                // When the keyboard goes away, the layout stays expanded while the gift panel, the
                // sticker panel or the voice input is visible.
                if (binding.chatGift.getVisibility() == View.VISIBLE
                        || binding.chatSticker.getVisibility() == View.VISIBLE
                        || binding.chatFooter.isVisibleVoice()) {
                    shouldRestoreKeyboard = false;
                }
                if (shouldRestoreKeyboard) {
                    restoreKeyboardLayout();
                }
            }
            keyboardVisible = softKeyVisible;
        }
    }

    public final void applyKeyboardShownLayout() {
        // The root gets bottom padding equal to the saved keyboard height instead of the status
        // bar inset. The panel area loses its top padding, dispatching from the list is turned
        // off, and the list jumps to its last item. The adapter is dereferenced without a null
        // check.
        panelExpanded = true;
        binding.recycleView.setAllowDispatcher(false);
        // 显示键盘后-默认
        binding.rootContent.setPadding(0, 0, 0, topPadding);
        binding.giftStickerContent.setPadding(0, 0, 0, 0);

        binding.recycleView.scrollToPosition(adapter.getLastPosition());

        // The SMS entry is hidden while the keyboard is up, and restoreKeyboardLayout shows it
        // again only if smsVisible is set.
        binding.chatFooter.setSmsVisible(false);
    }

    public final void restoreKeyboardLayout() {
        // The reset is delayed by 200ms, and panelExpanded stays true until then. Touches in that
        // window post another reset.
        handler.postDelayed(new Runnable() {
            @Override
            public final void run() {
                panelExpanded = false;
                // 隐藏键盘后-默认
                binding.rootContent.setPadding(0, statusBarHeight, 0, 0);
                binding.giftStickerContent.setPadding(0, topPadding, 0, 0);

                if (smsVisible) {
                    binding.chatFooter.setSmsVisible(true);
                }
            }
        }, 200L);
    }

    @Override
    public final void onItemClick(ChatMessageItem item) {
        // Sends the tapped item again, chosen by the numeric index of its type. Each index must
        // stay matched to the class it is cast to, or the cast fails. Indices not listed here are
        // ignored.
        int index = item.messageType.index;
        if (index == 12) {
            ChatManager.getInstance().getMessageSender()
                    .sendTextMessage(threadHolder.getThread(), (TranslatableBaseMessage) item)
                    .subscribe(new MessageSubscriber(true));
        } else if (index == 62) {
            ChatManager.getInstance().getMessageSender()
                    .sendStickerMessage(threadHolder, (SystemInfoMessage) item)
                    .subscribe(new MessageSubscriber(true));
        } else if (index == 42) {
            ChatManager.getInstance().getMessageSender()
                    .sendImageMessage(threadHolder, (DividerMessage) item)
                    .subscribe(new MessageSubscriber(true));
        } else if (index == 22) {
            ChatManager.getInstance().getMessageSender()
                    .sendRecordMessage(threadHolder, (AnimatedMessage) item)
                    .subscribe(new MessageSubscriber(true));
        } else if (index == 52) {
            ChatManager.getInstance().getMessageSender()
                    .sendVideoMessage(threadHolder, (LoadMessage) item)
                    .subscribe(new MessageSubscriber(true));
        } else if (index == 111) {
            MessageSender sender = ChatManager.getInstance().getMessageSender();
            co.weldania.core.dao.Thread thread = threadHolder.getThread();
            PictureMessage mi = (PictureMessage) item;
            // The existing message's entity ID is passed to the SDK call. The invite count is
            // deducted as soon as the call is made, not when the send succeeds.
            co.weldania.core.ChatSdk.thread().sendInviteVideoMessage(thread, mi.getMessage().getEntityID())
                    .map(new SendResultMapper(sender))
                    .subscribe(new MessageSubscriber(true));
            MessageSendGate.deductInviteCount();
        } else if (index == 502) {
            MessageSender sender = ChatManager.getInstance().getMessageSender();
            co.weldania.core.dao.Thread thread = threadHolder.getThread();
            VoiceMessage voice = (VoiceMessage) item;
            // Gift demand items carry their own activity flag, text, gift ID and price, and these
            // are sent along with the existing entity ID.
            co.weldania.core.ChatSdk.thread().sendMessageWithDemandGift(voice.isActivity, voice.text,
                    voice.giftId, voice.giftPrice, thread, voice.getMessage().getEntityID())
                    .map(new SendResultMapper(sender))
                    .subscribe(new MessageSubscriber(true));
        }
    }

    @Override
    public final void onItemChildClick(ChatMessageItem item, View view) {
        // Only invite-video items are handled here; all other child clicks go to the base
        // fragment.
        if (item instanceof IntMessage) {
            AnalyticsReporter.logStarInviteVideoClick(userJid, targetJid);
            AccountUtils.refresh();
            // The cached balance is the server's (the chat server's recharge notice has it read
            // again after each charge to or from the account). The invite is sent, and one invite
            // count deducted, only when coins are above 0. Otherwise the click does nothing after
            // being logged.
            boolean enough = (int) AccountUtils.getCoins(AccountUtils.getUserAccount()) > 0 ? true : false;

            if (enough) {
                MessageSender sender = ChatManager.getInstance().getMessageSender();
                co.weldania.core.dao.Thread thread = threadHolder.getThread();
                // A null entity ID asks the SDK for a new invite, whereas onItemClick passes the
                // tapped message's ID.
                co.weldania.core.ChatSdk.thread().sendInviteVideoMessage(thread, null)
                        .map(new SendResultMapper(sender))
                        .subscribe(new MessageSubscriber());
                MessageSendGate.deductInviteCount();
            }
        } else {
            super.onItemChildClick(item, view);
        }
    }

    @Override
    public final void consume(ChatItem item) {
        // Only items of type 3 are treated as gift props; other item types are ignored.
        if (item.getItemType() == 3) {
            PropItem propItem = (PropItem) item;
            String propId = propItem.name;
            String propName = null;
            boolean isActivity = false;
            // A prop is an activity gift when its name equals userGiftId, and then the activity's
            // prop name is used. If no name results, the generic demand-gift text is used.
            if (TextUtils.equals(propId, userGiftId)) {
                isActivity = true;
                propName = LiveUtils.getCurrentPropName();
            }
            // The prop's index field is passed on as the coins to spend and is also logged as the
            // gift's value.
            int defaultSpentCoins = propItem.index;
            if (TextUtils.isEmpty(propName)) {
                propName = getString(R.string.gift_demand_desc);
            }

            ChatManager.getInstance().getMessageSender()
                    .sendGiftMessage(threadHolder.getThread(), propId, defaultSpentCoins, propName, isActivity)
                    .subscribe(new MessageSubscriber());

            VCProto.VPBProp prop = LiveUtils.findPropById(propItem.name);
            // If the prop is not found locally, the analytics event is logged with an empty title.
            String giftTitle = prop != null ? prop.title : "";
            AnalyticsReporter.logChooseGift(propItem.name, propItem.index, giftTitle, InfoCacheManager.getCurrentUserJid(), targetJid, "chatroom");
        }
    }

    @Override
    public final void onCloudPicked(String cloudType, String bodyString) {
        PricingDialogFragment.OnPriceSelectedListener listener =
                new PricingDialogFragment.OnPriceSelectedListener() {
                    @Override
                    public final void onPriceSelected(int cost) {
                        // Any cost above 0 locks the image. The send runs on the io scheduler and
                        // its result is delivered on the main thread.
                        boolean lock = cost > 0;
                        MessageSender sender = ChatManager.getInstance().getMessageSender();
                        co.weldania.core.ChatSdk.thread().sendMessageWithCloudImage(bodyString, cloudType,
                                threadHolder.getThread(), lock, cost, null)
                                .map(new MessageResultMapper(sender))
                                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                .subscribe(new MessageSubscriber());
                    }
                };

        int[] pricePoints = null;
        VCProto.MainInfoResponse response = InfoCacheManager.getInstance().getMainInfo();
        if (response != null) {
            pricePoints = response.privacyMsgPrice;
        }
        // app官方用户和pay help在线客服不显示收费对话框
        if (pricePoints == null || pricePoints.length <= 0
                || TextUtils.equals(co.weldania.core.AppConfig.getInstance().getOfficialJid(), targetJid)
                || TextUtils.equals(XMPPManager.shared().getPayHelpServiceName(), targetJid)
                || TextUtils.equals(InfoCacheManager.getInstance().getManagerJid(), targetJid)) {
            listener.onPriceSelected(0);
        } else {
            PricingDialogFragment pricingDialogFragment =
                    PricingDialogFragment.newInstance(pricePoints);
            // The listener is assigned directly on the dialog after it is created.
            pricingDialogFragment.listener = listener;
            pricingDialogFragment.show(getChildFragmentManager(), PricingDialogFragment.class.getName());
        }
    }

    @Override
    public final void setTouchListener(ChatMessageItem item, boolean shouldIntercept) {
    }

    @Override
    public final boolean onBackPressedState() {
        // An expanded panel is collapsed through the controller and false is returned; otherwise
        // true is returned.
        if (panelExpanded) {
            voiceInputController.onTouch(null);
            return false;
        }
        return true;
    }

    @Override
    public final boolean isAtBottom() {
        // Returns the same value as onBackPressedState, so calling this while the panel is
        // expanded also collapses it.
        return onBackPressedState();
    }

    @Override
    public final ViewGroup getAnchorView() {
        // Returns null before the binding exists, and startActivityEntry checks for that before
        // showing the entry.
        if (binding == null) {
            return null;
        }
        return binding.rootLayout;
    }

    @Override
    public final ResultTypeProvider getEntryConfig() {
        // A new provider of type 1 is built on each call. When a gift ID loads, the click is
        // logged and the gift panel sends an ask-for-gift with the prop and userGiftId. This is
        // skipped if the prop is unknown or the views are gone.
        ResultTypeProvider resultTypeProvider = new ResultLoadListener() {
            @Override
            public final void onResultLoaded(String giftId) {
                VCProto.VPBProp prop = LiveUtils.findPropById(giftId);
                AnalyticsReporter.logSuspendClick("chatroom", prop, targetJid);

                if (prop != null && binding != null && binding.chatGift != null) {
                    binding.chatGift.sendAskForActivityGift(prop, userGiftId);
                }
            }

            @Override
            public final int getType() {
                return 1;
            }
        };
        return resultTypeProvider;
    }

    @SuppressLint("CheckResult")
    @Override
    public final void checkEntryAction() {
        // The own JID never gets the activity entry, and anchors do not get it in the manager
        // chat.
        if (TextUtils.equals(targetJid, myJid)) {
            return;
        }
        if (InfoCacheManager.isCurrentUserAnchor() && TextUtils.equals(targetJid, InfoCacheManager.getInstance().getManagerJid())) {
            return;
        }

        if (threadHolder == null || threadHolder.profile == null) {
            return;
        }

        // The target's stored user is loaded first. A known device country is used directly;
        // otherwise, or on error, the server is asked through requestGiftDependency.
        RxSchedulers.subscribe(Observable.just(threadHolder.profile.getJId())
                        .map((io.reactivex.functions.Function<String, User>) jid -> co.weldania.core.ChatSdk.core().loadUserFromJid(jid)),
                bindUntilEvent(com.trello.rxlifecycle2.android.FragmentEvent.DESTROY),
                user -> {
                    if (user != null && !TextUtils.isEmpty(user.getDeviceCountry())) {
                        // The url field of this ActivityLink holds the device country, which
                        // onEnterChat hands to the gift ID resolver.
                        userCountryInfo.url = user.getDeviceCountry();
                        startActivityEntry();
                    } else {
                        requestGiftDependency();
                    }
                }, throwable -> requestGiftDependency());
    }

    @SuppressLint("CheckResult")
    private void requestGiftDependency() {
        // Only the first response is taken. Status 1 stores the device country, and both the
        // success path (whatever the status) and the error path call startActivityEntry.
        ApiProvider.requestGiftDependency(targetJid)
                .compose(bindUntilEvent(com.trello.rxlifecycle2.android.FragmentEvent.DESTROY))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .firstOrError()
                .subscribe((io.reactivex.functions.Consumer<VCProto.UserGiftDependencyResponse>) userGiftDependencyResponse -> {
                    new StringBuilder("userGiftDependencyResponse:").append(userGiftDependencyResponse);
                    if (userGiftDependencyResponse.status == 1) {
                        userCountryInfo.url = userGiftDependencyResponse.deviceCountry;
                    }
                    startActivityEntry();
                }, (io.reactivex.functions.Consumer<Throwable>) throwable -> startActivityEntry());
    }

    private void startActivityEntry() {
        // The entry is shown only when the chat entry type is enabled and the root view exists.
        // onEnterChat runs first so that userGiftId is resolved before it is passed to
        // showWithTitle.
        if (ActivityConfigManager.isEntryEnabled(ActivityEntryType.ENTRY_TYPE_CHAT)
                && getAnchorView() != null) {
            onEnterChat();
            ActivityConfigManager.getInstance().getEntry(ActivityEntryType.ENTRY_TYPE_CHAT)
                    .showWithTitle(getAnchorView(), null, getEntryConfig(), userGiftId);
        }
    }

    /**
     * Shared with giftIdResolver in onEnterChat, and filled by checkEntryAction or
     * requestGiftDependency before the entry is shown.
     */
    private ActivityLink userCountryInfo = new ActivityLink();
    private GiftIdResolver giftIdResolver = new GiftIdResolver();
    /**
     * Posted by initViews for the pay help chat only. It writes a welcome text into the thread
     * when the list is empty and ignores both the result and any error.
     */
    private Runnable welcomeMessageTask = new Runnable() {
        @Override
        public final void run() {
            // A null adapter or any existing item skips the welcome text, so a chat with history
            // gets none.
            if (adapter == null || adapter.getItemCount() > 0) {
                return;
            }

            final String welcomeText = getString(R.string.aihelp_private_welcome_message);
            if (TextUtils.isEmpty(welcomeText)) {
                return;
            }

            RxSchedulers.subscribe(co.weldania.core.ChatSdk.thread()
                    .createMessageWithText(welcomeText, true, threadHolder.getThread()), new io.reactivex.functions.Consumer() {
                @Override
                public final void accept(Object o) throws Exception {
                }
            }, new io.reactivex.functions.Consumer() {
                @Override
                public final void accept(Object o) throws Exception {
                }
            });
        }
    };

    @Override
    public final void onEnterChat() {
        // The country info is linked before resolving, because the resolver reads it through link.
        giftIdResolver.link = userCountryInfo;
        try {
            // If resolution fails, the previous userGiftId is kept.
            userGiftId = giftIdResolver.resolve(ActivityConfigManager.getInstance().getCurrentActivity());
        } catch (Exception e) {
        }
        new StringBuilder("onActivityEntryShow userGiftId:").append(userGiftId);
        if (binding != null) {
            // The gift panel gets the new ID and reloads the prop categories that match it.
            binding.chatGift.setUserGiftId(userGiftId);
            binding.chatGift.reload(LiveUtils.getPropCategoriesById(InfoCacheManager.getInstance().getMainInfo(), userGiftId));
        }
    }

    /**
     * Index 0 holds the last level and index 1 the last status received from the server. 0/0 means
     * nothing has been received yet, or the state was reset by an empty response.
     */
    static final int REWARD_LEVEL_STATUS_SIZE = 2;
    private int[] rewardLevelStatus = new int[REWARD_LEVEL_STATUS_SIZE];
    /**
     * The SMS visibility last decided by updateVisibility, which restoreKeyboardLayout uses to
     * show the entry again.
     */
    private boolean smsVisible = false;
    /**
     * Starts true and turns false after an empty status list. getFirstMessage reads it only while
     * the stored state is 0/0.
     */
    private boolean rewardEnabled = true;

    /**
     * Set from the rewardRequest of sent messages and cleared when onSendComplete claims the
     * reward.
     */
    private boolean pendingRewardRequest = false;

    /**
     * The activity gift ID resolved in onEnterChat. consume and getEntryConfig compare or send it.
     */
    String userGiftId = "";

    @Override
    public final void onDestroy() {
        super.onDestroy();

        // Stops the recording animation only if it is still running.
        if (voiceInputController != null) {
            if (voiceInputController.recordingAnimation != null
                    && voiceInputController.recordingAnimation.isRunning()) {
                voiceInputController.recordingAnimation.stop();
            }
        }

        if (binding != null) {
            // The list's touch listener points at the controller, so it is detached here and the
            // float animation is stopped.
            binding.recycleView.setTouchEventListener(null);
            binding.floatLayout.stopFloat();
        }

        if (handler != null) {
            // Removes a welcome message that is still pending, so it cannot run after destroy.
            handler.removeCallbacks(welcomeMessageTask);
        }

        // The shared audio player and the recorder's listeners belong to ChatManager and outlive
        // this fragment. Playback is stopped and the listeners are cleared here so they do not
        // keep references to it. The welcome
        // task is removed above for the same reason.
        ChatManager.getInstance().getAudioPlayer().stopPlaying();
        ChatManager.getInstance().getAudioRecorder().recordListener = null;
        ChatManager.getInstance().getAudioRecorder().volumeListener = null;
        ChatManager.getInstance().getListeners().removeListener(this);
    }
}
