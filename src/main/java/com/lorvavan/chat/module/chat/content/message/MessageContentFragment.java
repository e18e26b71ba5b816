/*
 * Runs a one-to-one chat screen: it lays out the message list and input area, follows soft
 * keyboard height changes, gates and charges outgoing text, voice, picture, video, sticker and
 * gift messages, and opens paid pictures and videos after an unlock dialog. Sends start in consume
 * and onItemClick; most paths call a ChatManager sender and then consumeFreeMessage, which takes
 * one free message or coins from the cached account, while setTouchListener reverses a charge when
 * an item ends in SendFailed. The keyboard height lives in topPadding and is persisted, and the
 * padding helpers, the inner VoiceInputHandler and the static helpers all size the content and the
 * gift/sticker panel from it. showLoading must run before setupChatViews, because setupChatViews
 * reads unitPrice and creates the input handler and keyboard watcher that later methods use.
 */
package com.lorvavan.chat.module.chat.content.message;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import co.weldania.core.dao.DaoCore;
import co.weldania.core.dao.Message;
import co.weldania.core.types.AnchorVideoInfo;

import com.lorvavan.chat.App;
import com.lorvavan.chat.app.ConfigManager;
import com.lorvavan.chat.databinding.ChatActivityBinding;
import com.lorvavan.chat.model.UserProfile;
import com.lorvavan.chat.module.activities.impl.ResultTypeProvider;
import com.lorvavan.chat.module.activities.impl.ResultUrlListener;
import com.lorvavan.chat.module.analytics.AnalyticsReporter;
import com.lorvavan.chat.module.api.ApiHelper;
import com.lorvavan.chat.module.api.ApiProvider;
import com.lorvavan.chat.module.billing.CountDownManager;
import com.lorvavan.chat.module.billing.DismissManager;
import com.lorvavan.chat.module.billing.vip.NewVipSubActivity;
import com.lorvavan.chat.module.chat.MessageSendGate;
import com.lorvavan.chat.module.chat.content.BaseChatFragment;
import com.lorvavan.chat.module.chat.content.MessageAnimations;
import com.lorvavan.chat.module.chat.content.SensitiveDialog;
import com.lorvavan.chat.module.chat.content.adapter.BaseMessageViewHolder;
import com.lorvavan.chat.module.chat.content.adapter.model.ChatMessageItem;
import com.lorvavan.chat.module.chat.content.adapter.model.MessageSendState;
import com.lorvavan.chat.module.chat.content.adapter.model.MessageType;
import com.lorvavan.chat.module.chat.content.adapter.model.message.AnimatedMessage;
import com.lorvavan.chat.module.chat.content.adapter.model.message.DemandGiftMessage;
import com.lorvavan.chat.module.chat.content.adapter.model.message.DividerMessage;
import com.lorvavan.chat.module.chat.content.adapter.model.message.EmptyMessage;
import com.lorvavan.chat.module.chat.content.adapter.model.message.LoadMessage;
import com.lorvavan.chat.module.chat.content.adapter.model.message.PictureMessage;
import com.lorvavan.chat.module.chat.content.adapter.model.message.SystemInfoMessage;
import com.lorvavan.chat.module.chat.content.adapter.model.message.TranslatableBaseMessage;
import com.lorvavan.chat.module.chat.content.adapter.model.message.TranslatableMessage;
import com.lorvavan.chat.module.chat.content.adapter.model.message.VoiceMessage;
import com.lorvavan.chat.module.chat.content.listener.TouchListener;
import com.lorvavan.chat.module.chat.footer.gift.MessageGiftsView;
import com.lorvavan.chat.module.chat.message.ChatManager;
import com.lorvavan.chat.module.chat.message.MessageItemFactory;
import com.lorvavan.chat.module.chat.message.MessageResultMapper;
import com.lorvavan.chat.module.chat.message.MessageSender;
import com.lorvavan.chat.module.chat.message.SendResultMapper;
import com.lorvavan.chat.module.chat.message.audio.AudioRecorder;
import com.lorvavan.chat.module.chat.message.record.RecordGestureListener;
import com.lorvavan.chat.module.chat.message.record.RecordListener;
import com.lorvavan.chat.module.chat.model.ChatItem;
import com.lorvavan.chat.module.chat.model.GiftItem;
import com.lorvavan.chat.module.chat.model.HeaderItem;
import com.lorvavan.chat.module.chat.model.PropItem;
import com.lorvavan.chat.module.chat.model.RefreshableConsumer;
import com.lorvavan.chat.module.chat.model.StickerItem;
import com.lorvavan.chat.module.chat.model.TextItem;
import com.lorvavan.chat.module.chat.model.UnlockMessageModel;
import com.lorvavan.chat.module.chat.model.VideoItem;
import com.lorvavan.chat.module.dialog.BalanceNotEnoughDialog;
import com.lorvavan.chat.module.dialog.ReportDialogFragment;
import com.lorvavan.chat.module.dialog.VipGiftDialog;
import com.lorvavan.chat.module.display.DisplayPictureActivity;
import com.lorvavan.chat.module.download.DownloadManager;
import com.lorvavan.chat.module.live.LiveUtils;
import com.lorvavan.chat.module.mine.VideoActivity;
import com.lorvavan.chat.module.user.AccountUtils;
import com.lorvavan.chat.module.user.AnchorInfoManager;
import com.lorvavan.chat.module.user.InfoCacheManager;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.support.rx.EmptyConsumer;
import com.lorvavan.chat.support.rx.ErrorConsumer;
import com.lorvavan.chat.support.rx.RxSchedulers;
import com.lorvavan.chat.ui.widgets.HollowLayout;
import com.lorvavan.chat.utility.KeyboardHeightWatcher;
import com.lorvavan.chat.utility.NetworkUtils;
import com.lorvavan.chat.utility.UIHelper;
import com.lorvavan.chat.utility.gift.GiftPrefabCache;
import com.mumu.videochat.india.R;

import java.util.Iterator;
import java.util.List;

public final class MessageContentFragment extends BaseChatFragment<ChatActivityBinding> implements RefreshableConsumer, KeyboardHeightWatcher.OnKeyboardChangeListener {
    /**
     * Pixel height from dpToPx(60), added to the keyboard height when the gift/sticker panel takes
     * the keyboard's place. If it yields 180 and the keyboard is 840, the panel and the bottom
     * content padding both become 1020.
     */
    private int inputBarOffset = NetworkUtils.dpToPx(60);
    /**
     * Watches the root layout and reports to onKeyboardHeightChanged through its listener field;
     * each setupChatViews call replaces it.
     */
    private KeyboardHeightWatcher scrollHelper;
    /**
     * Charge item stored through setChatModel and read by onCloudPicked, so it must be set before
     * a cloud picture comes back.
     */
    private TextItem chatModel;
    private VoiceInputHandler inputController;
    /**
     * Price table for the current target, filled in showLoading; setupChatViews and every
     * onItemClick send path read msgChatPrice from it.
     */
    private VCProto.UnitPrice unitPrice;
    /**
     * Last keyboard state reported to onKeyboardHeightChanged; showTranslateGuide reads it to
     * decide whether to lift the guide above the keyboard.
     */
    private boolean keyboardVisible = false;
    /**
     * Cleared only by the banner's close button, after which refreshFreeMessageBanner returns
     * early and does not show the banner again for this fragment instance.
     */
    private boolean showFreeMessageBanner = true;

    @Override
    public void showLoading() {
        // The price is fetched for targetJid before loadThread is called.
        unitPrice = AnchorInfoManager.getInstance().getUnitPrice(targetJid);
        loadThread();
    }

    @Override
    public void hideInput() {
        // Applies the status bar fix to the chat header only.
        UIHelper.fixStatusBar(binding.chatHeader);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_message_content;
    }

    @Override
    public ImageView getImageView() {
        return binding.webpAnimView;
    }

    @Override
    public void hideLoading() {
        setupChatViews();
    }

    @Override
    public void scrollToBottom() {
        // Sets up the views, as hideLoading does, then either opens the keyboard or, on the first
        // visit, shows the guide overlay. loadMessages runs in both cases.
        setupChatViews();
        if (ConfigManager.getInstance().getBoolean("guide_user_chat_show")) {
            showKeyboardInput();
        } else {
            //新人指导
            AnalyticsReporter.logEvent("event_new_user_guide_chatroom_show");
            // The flag is saved before the overlay appears, so the guide is shown once even if the
            // user leaves without tapping it.
            ConfigManager.getInstance().putBoolean("guide_user_chat_show", true);
            binding.hollowLayout1.setVisibility(View.VISIBLE);
            int ovalSize = com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(42.0F);
            int screenHeight = UIHelper.getScreenHeightWithStatusBar(getActivity());
            // Centres a 42 dp oval horizontally, plus one pixel. Example: with a 1080 px screen
            // where dp2px(21) is 63 and dp2px(42) is 126, failLeft is 540 - 63 + 1 = 478 and
            // failRight is 604.
            int failLeft = UIHelper.getScreenWidth(getActivity()) / 2 - com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(21.0F) + 1;
            int failRight = failLeft + ovalSize;
            // Both hollows start at the screen height value itself, and the second one sits 4 dp
            // lower than the first.
            int failTop = screenHeight;
            int failBottom = ovalSize + screenHeight;
            RectF firstHollow = new RectF(failLeft, failTop, failRight, failBottom);
            int smallOvalSize = com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(32.0F);
            int itemWidth = UIHelper.getScreenWidth(getActivity()) / 5;
            // The width is split into five equal slots, and the 32 dp oval is centred in the first
            // one. With 1080 px and a 96 px oval, the slot is 216 and sendLeft is (216 - 96) / 2 =
            // 60.
            int sendLeft = (itemWidth - smallOvalSize) / 2;
            // outside right-to-left layouts the send hollow sits on the fourth slot
            if (!NetworkUtils.isRtl()) {
                // Moves the oval to the fourth slot plus 1 dp. Continuing the example: 3 + 216 * 3
                // + 60 = 711, and sendRight becomes 807. In right-to-left layouts it stays at 60.
                sendLeft = com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(1.0F) + (itemWidth * 3 + sendLeft);
            }

            int sendRight = sendLeft + smallOvalSize;
            int sendTop = screenHeight + com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(4.0F);
            int sendBottom = sendTop + smallOvalSize;
            RectF secondHollow = new RectF(sendLeft, sendTop, sendRight, sendBottom);

            // HollowLayout passes its own paint, and both ovals are drawn with it each time the
            // layout draws its hollows.
            binding.hollowLayout1.setOnDrawHollowListener(new HollowLayout.OnDrawHollowListener() {
                @Override
                public void onDrawHollow(Canvas canvas, Paint paint) {
                    canvas.drawOval(firstHollow, paint);
                    canvas.drawOval(secondHollow, paint);
                }
            });
            // A tap anywhere on the overlay dismisses it and continues the same way as a returning
            // user, by opening the keyboard.
            binding.hollowLayout1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    binding.hollowLayout1.setVisibility(View.GONE);
                    showKeyboardInput();
                }
            });
        }

        loadMessages();
    }

    /**
     * Called from both hideLoading and scrollToBottom. Each call sets up the recycler again, makes
     * a new VoiceInputHandler and KeyboardHeightWatcher, and adds this fragment to ChatManager's
     * listeners again.
     */
    private void setupChatViews() {
        super.setupRecyclerView(binding.recycleView);
        // The handler must exist before it is given to the list as its touch listener and to the
        // footer as its input state controller. Its constructor also reads getContext for the
        // recording animation.
        inputController = new VoiceInputHandler();
        binding.recycleView.setTouchEventListener(inputController);
        statusBarHeight = UIHelper.getStatusBarHeight(getContext());
        // The top padding equal to the status bar height keeps the content below the transparent
        // bar. applyInputPadding sets it to zero while input is open, and resetInputPadding
        // restores it.
        binding.content.setPadding(0, statusBarHeight, 0, 0);
        scrollHelper = new KeyboardHeightWatcher(binding.rootLayout);
        // From here on, keyboard show and hide events reach onKeyboardHeightChanged.
        scrollHelper.listener = this;

        binding.chatFooter.bindUserUi();
        binding.chatFooter.setAnchorInfo(unitPrice);
        //绑定按钮
        binding.chatFooter.setInputStateController(inputController);

        binding.chatFooter.setTargetJid(targetJid);
        // The footer also serves as the base class's permission handler.
        permissionHandler = binding.chatFooter;

        binding.chatSticker.setOnStickerClickListener(this);
        // Dereferences unitPrice, so showLoading must have loaded a non-null price first.
        binding.chatSticker.setEmojisPrice(unitPrice.msgChatPrice);
        binding.chatGift.setFragmentManager(getChildFragmentManager());
        binding.chatGift.setICoinEnoughSendGiftListener(this);
        ChatManager.getInstance().getListeners().addListener(this);

        // A thread with your own jid is shown as the official account: a fixed title, no floating
        // layout and no report icon.
        if (TextUtils.equals(targetJid, myJid)) {
            binding.chatHeader.setTargetName(getString(R.string.official));
            binding.floatLayout.setEnableFloat(false);
            binding.chatHeader.setAvatar(threadHolder.profile);
            binding.chatHeader.hideIconReport();
        } else {
            //title
            if (threadHolder.profile != null) {
                binding.chatHeader.setTargetName(threadHolder.profile.getName());
                binding.chatHeader.setCountry(threadHolder.profile.getCountryCode());
                binding.chatHeader.setAvatar(threadHolder.profile);
            }
            binding.floatLayout.startFloat();
        }

        binding.chatHeader.mChatHeaderBinding.mUserIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseMessageViewHolder.openPeerProfile(getActivity());
            }
        });

        binding.chatHeader.showAndSetIconReportClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (threadHolder.profile != null) {
                    ReportDialogFragment.newInstance(threadHolder.profile.getJId(), "message")
                            .show(getFragmentManager(), "ReportFragment");
                }
            }
        });
        //更新关系
        UserProfile peerProfile = threadHolder.profile;
        if (peerProfile != null) {
            // The relationship query is bound to the fragment's DESTROY event and passes no result
            // callback here.
            ApiHelper.requestQueryAnchorRelationShip(bindUntilEvent(com.trello.rxlifecycle2.android.FragmentEvent.DESTROY), peerProfile.getJId(), null);
        }

        //透明状态栏
        UIHelper.fixStatusBar(binding.space);

        //其他未付费用户的免费聊天消息提示
        refreshFreeMessageBanner();
    }

    /**
     * The banner shows only for users who are neither chat-free nor VIP and whose cached
     * free-message count is non-zero. Any other case hides it and removes the list padding.
     */
    private void refreshFreeMessageBanner() {
        if (!AccountUtils.getInstance().isChatFree() && !AccountUtils.getInstance().isVip()
                && InfoCacheManager.getInstance().getFreeMsgs() != 0) {
            if (!showFreeMessageBanner) {
                return;
            }
            // A 98 dp top padding keeps the first messages from being covered by the banner.
            binding.recycleView.setPadding(0, NetworkUtils.dpToPx(98), 0, 0);
            binding.remainDialog.bannerLayout.setVisibility(View.VISIBLE);
            binding.remainDialog.tvRemainMessage.setText(App.getInstance().getString(R.string.consume_free_message_remain_message, InfoCacheManager.getInstance().getFreeMsgs()));
            binding.remainDialog.btnSubscribe.setOnClickListener(view -> {
                showFreeMessageDialog(view);
            });
            binding.remainDialog.btnRecharge.setOnClickListener(v -> {
                openNoPaidUserDialog(v);
            });
            binding.remainDialog.btnClose.setOnClickListener(v -> {
                dismissFreeMessageBanner(v);
            });
            return;
        }
        binding.remainDialog.bannerLayout.setVisibility(View.GONE);
        binding.recycleView.setPadding(0, 0, 0, 0);
    }

    /**
     * Exceptions thrown while logging or starting the subscription screen are caught and dropped,
     * so a tap never crashes the chat.
     */
    private static void showFreeMessageDialog(View v) {
        try {
            AnalyticsReporter.logEvent("event_chatroom_free_message_dialog_click");
            NewVipSubActivity.start(v.getContext(), "free_message_top_dialog");
        } catch (Exception e) {

        }
    }

    private void openNoPaidUserDialog(View v) {
        try {
            MessageSendGate.showFreeMessageIntercepted(getContext(), "source_no_paid_user_not_enough_message");
        } catch (Exception e) {

        }
    }

    /**
     * Sets the flag first, so that later onChange refreshes leave the banner hidden.
     */
    private void dismissFreeMessageBanner(View v) {
        showFreeMessageBanner = false;
        binding.remainDialog.bannerLayout.setVisibility(View.GONE);
        binding.recycleView.setPadding(0, 0, 0, 0);
    }

    @Override
    public void onChange(VCProto.AccountInfo accountInfo) {
        // When the account becomes chat-free or VIP, or the free balance reaches zero, the first
        // EmptyMessage placeholder in the adapter is removed. Only the first match is removed.
        int freeCount = AccountUtils.getInstance().getFreeMessageBalance();
        if (AccountUtils.getInstance().isChatFree() || freeCount == 0 || AccountUtils.getInstance().isVip()) {
            // remove empty
            int emptyPos = -1;
            if (adapter != null) {
                int size = adapter.getItemCount();
                for (int i = 0; i < size; i++) {
                    Object item = adapter.getMessage(i);
                    if (item instanceof EmptyMessage) {
                        emptyPos = i;
                        break;
                    }
                }
            }
            if (emptyPos >= 0) {
                adapter.removeMessage(emptyPos);
            }
        }

        // refresh free message banner UI
        if (binding != null) {
            // Posting the refresh to the banner view's queue runs it on the UI thread after the
            // current frame, however onChange was reached.
            binding.remainDialog.bannerLayout.post(new Runnable() {
                @Override
                public void run() {
                    refreshFreeMessageBanner();
                }
            });
        }
    }

    private void showBillingIfNeeded(String flag) {
        // The countdown shows only when DismissManager reports its ready state, and the state is
        // then set to 257.
        if (DismissManager.getInstance().isStateReady()) {
            CountDownManager.getInstance().showCountDown(getActivity());
            DismissManager.getInstance().setState(257);
        }
    }

    // region Keyboard height change
    public void showKeyboardInput() {
        /**
         * 这里分两种情况处理:
         * --1)没有存储键的高度: 但是输入法是打开的状态；点击发送按钮后的状态。隐藏下软键盘，用户再次输入的时候执行2的操作
         * --2)已经存储键盘高度：交组件强行弹出
         * **/
        topPadding = ConfigManager.getInstance().getInt("message_soft_input_height");
        if (topPadding <= 0) {
            // With no stored height, the footer is focused and the keyboard is opened after 200
            // ms. onKeyboardHeightChanged then records the real height.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    getFirstMessage();
                }
            }, 200);

        } else {
            setLayoutPadding(binding.giftStickerContent);
        }

        // Runs whichever branch was taken above.
        checkEntryAction();
    }

    public void getFirstMessage() {
        // Focus is requested first so that the keyboard attaches to the footer's input view.
        binding.chatFooter.requestViewFocus();
        applyInputPadding(0);
        UIHelper.showSystemKeyBoard(getContext(), binding.chatFooter.getFocusView());
    }

    @Override
    public void refreshMessages() {
        // Hides the keyboard and clears focus on the footer's input view, if the footer has one.
        View focusView = binding.chatFooter.getFocusView();
        if (focusView != null) {
            UIHelper.hideSystemKeyBoard(getContext(), focusView);
            focusView.clearFocus();
        }
    }

    @Override
    public void onKeyboardHeightChanged(boolean show, int height) {
        keyboardVisible = show;

        // The height is captured only while none is known. Example: topPadding 0 and a reported
        // 840 gives topPadding 840, which is persisted under "message_soft_input_height". A hide
        // event reporting 0 is skipped because it equals topPadding, and once topPadding is
        // positive it is not changed here.
        if (topPadding <= 0 && topPadding != height) {
            topPadding = height;
            setLayoutPadding(binding.giftStickerContent);
            ConfigManager.getInstance().putInt("message_soft_input_height", topPadding);
        }
        if (inputController != null) {

            VoiceInputHandler controller = this.inputController;
            // When the keyboard opens, the input counts as active, the content is padded by the
            // keyboard height alone, and both the gift and sticker panels are hidden.
            if (show) {
                if (!controller.inputActive) {
                    controller.inputActive = true;
                }
                applyInputPadding(0);
                controller.hideVoiceAndInput();
            } else if (!(binding.chatGift.getVisibility() == View.VISIBLE
                    || binding.chatSticker.getVisibility() == View.VISIBLE
                    || binding.chatFooter.isVisibleVoice())) {
                // Only when the keyboard closes with no gift, sticker or voice panel visible is
                // the layout restored and input marked inactive. If a panel is showing, it keeps
                // the space the keyboard left.
                resetInputPadding();
                controller.inputActive = false;
            }
            // inputVisible follows the keyboard alone, while inputActive also covers the panels.
            controller.inputVisible = show;
        }

        // Keeps an open translate guide above the keyboard by moving it up by the stored keyboard
        // height.
        if (binding != null && binding.transitionGuide.getVisibility() == View.VISIBLE) {
            if (show) {
                binding.transitionGuide.setTranslationY(-topPadding);
            } else {
                binding.transitionGuide.setTranslationY(0);
            }
        }
    }

    /**
     * Turns off the list's dispatching, moves the status bar padding from the top to the bottom as
     * topPadding + groupHeight, and clears the panel padding. Example: 840 + 180 gives 1020 of
     * bottom padding.
     */
    private void applyInputPadding(int groupHeight) {
        binding.recycleView.setAllowDispatcher(false);
        binding.content.setPadding(0, 0, 0, topPadding + groupHeight);
        binding.giftStickerContent.setPadding(0, 0, 0, 0);
        // Needs a non-null adapter; it keeps the newest message visible after the padding change.
        binding.recycleView.scrollToPosition(adapter.getLastPosition());
    }

    private void resetInputPadding() {
        // The 200 ms delay lets a closing keyboard or panel finish before the status bar top
        // padding returns and the panel is pushed down by topPadding + inputBarOffset.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                binding.content.setPadding(0, statusBarHeight, 0, 0);
                binding.giftStickerContent.setPadding(0, topPadding + inputBarOffset, 0, 0);
                // Also closes any recharge page open inside the gift panel.
                binding.chatGift.toggleRechargeFragment(null, false, null);
            }
        }, 200);
    }

    // endregion

    @Override
    public void onThreadItemChanged(co.weldania.core.dao.Thread thread, ChatMessageItem item) {
        super.onThreadItemChanged(thread, item);
        // Adds an analytics event for PictureMessage items after the base handling.
        if (item instanceof PictureMessage) {
            AnalyticsReporter.logReceiveVideoInviteShow(targetJid, userJid);
        }
    }

    @Override
    public void onItemChildClick(ChatMessageItem item, View view) {
        // Picture items. The view id depends on whether the message was sent or received, and that
        // view becomes the shared element for DisplayPictureActivity.
        if (item instanceof DividerMessage) {
            DividerMessage messageItem = (DividerMessage) item;
            boolean sent = messageItem.messageType == MessageType.SentPicture;
            View imageView = view.findViewById(sent ? R.id.sned_pic : R.id.receiver_picture);
            // A paid picture opens only after a successful unlock. The Runnable clears needPay,
            // opens the picture, saves the item and then redraws its row.
            if (messageItem.getMessage().isNeedPay()) { // 付费照片
                UnlockMessageModel model = new UnlockMessageModel(
                        messageItem.payPrice,
                        messageItem.entityId,
                        targetJid,
                        messageItem.getMessage().getSender().getEntityID(),
                        "private_img", messageItem.remoteUrl
                );
                showUnlockDialog(model, new Runnable() {
                    @Override
                    public void run() {
                        messageItem.needPay = false;
                        DisplayPictureActivity.start(getContext(), imageView, "message_picture", messageItem.remoteUrl);
                        MessageItemFactory.saveItemAsync(messageItem, bindUntilEvent(com.trello.rxlifecycle2.android.FragmentEvent.DESTROY), new EmptyConsumer() {
                            @Override
                            public void accept(Object o) throws Exception {
                                // Requires the clicked view's tag to be its ViewHolder. The
                                // adapter position is read when the save completes, so it reflects
                                // where the row is at that moment.
                                int position = ((RecyclerView.ViewHolder) view.getTag()).getAdapterPosition();
                                adapter.notifyItemChanged(position);
                            }
                        }, new ErrorConsumer());
                    }
                });
            } else {
                DisplayPictureActivity.start(getContext(), imageView, "message_picture", messageItem.remoteUrl);
            }
        } else if (item instanceof DemandGiftMessage) {
            // A demand-gift message opens a live call from the chatroom source.
            openLive("chatroom");
        } else if (item instanceof TranslatableMessage) {
            TranslatableMessage messageItem = (TranslatableMessage) item;
            // Looks up the prop by the item's gift id and hands it to showProp.
            VCProto.VPBProp vpbProp = LiveUtils.findPropById(messageItem.giftId);
            showProp(vpbProp);
        } else if (item instanceof PictureMessage) {// click request video
            AnalyticsReporter.logReceiveVideoInviteClickVideoChat(targetJid, userJid);
            openLive("invite_video_chat");
        } else if (item instanceof LoadMessage) {
            LoadMessage messageItem = (LoadMessage) item;

            // Same unlock flow as pictures, using the item's own needPay field. A video info is
            // built from the item before VideoActivity opens.
            if (messageItem.needPay) {
                UnlockMessageModel model = new UnlockMessageModel(
                        messageItem.payPrice,
                        messageItem.entityId,
                        targetJid,
                        messageItem.getMessage().getSender().getEntityID(),
                        "private_video", messageItem.remoteUrl
                );
                showUnlockDialog(model, new Runnable() {
                    @Override
                    public void run() {
                        messageItem.needPay = false;
                        AnchorVideoInfo videoInfo = MessageItemFactory.buildVideoInfo(messageItem);
                        VideoActivity.start(getContext(), videoInfo, targetJid, "message");
                        MessageItemFactory.saveItemAsync(messageItem, bindUntilEvent(com.trello.rxlifecycle2.android.FragmentEvent.DESTROY), new EmptyConsumer() {
                            @Override
                            public void accept(Object o) throws Exception {
                                int position = ((RecyclerView.ViewHolder) view.getTag()).getAdapterPosition();
                                adapter.notifyItemChanged(position);
                            }
                        }, new ErrorConsumer());
                    }
                });
            } else {
                AnchorVideoInfo videoInfo = MessageItemFactory.buildVideoInfo(messageItem);
                VideoActivity.start(getContext(), videoInfo, targetJid, "message");
            }
        } else if (item instanceof VoiceMessage) {
            VoiceMessage messageItem = (VoiceMessage) item;

            // A request that was already answered is ignored, so one request can be fulfilled only
            // once.
            if (messageItem.isReply) {
                return;
            }
            AnalyticsReporter.logClickSendGift(messageItem, targetJid, "chatroom");
            MessageGiftsView giftsView = binding.chatGift;
            // find the prop whose id matches the requested gift
            VCProto.VPBProp vpbProp = null;
            // Linear search over all props for the id in giftId. With no match vpbProp stays null
            // and is still passed on.
            Iterator<VCProto.VPBProp> iterator = LiveUtils.getAllProps().iterator();
            // A linear search, as the earlier comment describes.
            while (iterator.hasNext()) {
                VCProto.VPBProp prop = iterator.next();
                if (TextUtils.equals(messageItem.giftId, prop.id)) {
                    vpbProp = prop;
                    break;
                }
            }
            // Marks the request as answered only if the gift view reports that the send went
            // ahead. The flag is written to memory and also stored under "message-reply" and
            // persisted through DaoCore, so it survives a reload.
            if (giftsView.sendGiftByClickAskForAnchor(vpbProp)) {
                messageItem.isReply = true;
                Message message = item.getMessage();
                message.setValueForKey(true, "message-reply");
                DaoCore.updateEntity(message);
                //刷新此条消息为不可点击,对现有消息改变UI不可点击
                if (adapter != null) {
                    // Redraws the whole list so the answered request is drawn as not clickable.
                    adapter.notifyDataSetChanged();
                }

            }
        }
    }

    @Override
    public void refresh() {
        if (inputController != null) {
            // Shows the gift panel through the input handler. Nothing happens before
            // setupChatViews has created the handler.
            inputController.showVoiceInput();
        }
    }

    /**
     * action runs only after onUnlockSuccess. A failure just shows a toast and leaves the item
     * locked.
     */
    private void showUnlockDialog(UnlockMessageModel model, Runnable action) {
        UnlockMessageDialog dialog = UnlockMessageDialog.newInstance(model);
        dialog.listener = new UnlockMessageDialog.UnlockMessageListener() {
            @Override
            public void onUnlockSuccess() {
                Toast.makeText(App.getInstance(), R.string.successfully_unlocked, Toast.LENGTH_SHORT).show();
                if (action != null) {
                    action.run();
                }
            }

            @Override
            public void onUnlockFailure() {
                Toast.makeText(App.getInstance(), R.string.unlock_failed, Toast.LENGTH_SHORT).show();
            }
        };
        dialog.show(getFragmentManager(), "UnlockMessageFragment");
    }

    /**
     * Chat-free and VIP users are never charged. In the free branch consumeCount is not read, and
     * exactly one free message is taken from the cached account, while the persisted
     * "free_message_use_count" goes up by one. Otherwise consumeCount coins go to
     * MessageSendGate.updateCoinBalance. setTouchListener reverses these steps for failed items.
     */
    private static void consumeFreeMessage(int consumeCount, boolean usingFree) {
        if (AccountUtils.getInstance().isChatFree() || AccountUtils.getInstance().isVip()) {
            return;
        }
        if (usingFree) {
            VCProto.AccountInfo accountInfo = AccountUtils.getInstance().getAccountInfo();
            if (accountInfo != null) {
                VCProto.UserAccount userAccount = accountInfo.userAccount;
                if (userAccount != null) {
                    // Changes the cached account in place and writes it back, so the free-message
                    // banner and the gate see the new balance.
                    userAccount.freeMsgsBalance--;
                    InfoCacheManager.getInstance().setAccountInfo(accountInfo);
                }
            }
            int usingCount = ConfigManager.getInstance().getInt("free_message_use_count");
            ConfigManager.getInstance().putInt("free_message_use_count", usingCount + 1);
        } else {
            MessageSendGate.updateCoinBalance(consumeCount);
        }
    }

    @Override
    public void consume(ChatItem item) {
        // Item types map to the casts below: 0 text, 1 voice, 2 sticker, 3 prop, 4 picture, 6
        // video. Unknown types are ignored. Except for props, each send is charged right after it
        // is subscribed, before its result is known.
        switch (item.getItemType()) {
            case 0: { // 文本
                HeaderItem text = (HeaderItem) item;

                // Text that matches the bad-word list or pattern is held in SensitiveDialog.
                // Confirming it sends the same text through onUnlockConfirmed, and a failure to
                // show the dialog sends nothing.
                if (co.weldania.core.util.BadWordFilter.getInstance().containsBadWord(text.name) || co.weldania.core.util.BadWordFilter.getInstance().matchesBadPattern(text.name)) {
                    SensitiveDialog dialog = SensitiveDialog.newInstance(() -> MessageContentFragment.this.onUnlockConfirmed(text), targetJid, text.name);
                    try {
                        dialog.show(getActivity().getSupportFragmentManager(), SensitiveDialog.class.getName());
                    } catch (Exception e) {
                    }
                } else {
                    sendMessageWithRecord(text);
                }
                break;
            }
            case 1: { // 语音
                GiftItem voice = (GiftItem) item;
                ChatManager.getInstance().getMessageSender().sendVoiceMessage(threadHolder, voice.name, voice.timestamp)
                        .subscribe(new MessageSubscriber(voice));
                // The item's count and selected fields, set earlier by the caller, decide between
                // coins and a free message.
                consumeFreeMessage(voice.count, voice.selected);
                break;
            }
            case 4: {
                TextItem picture = (TextItem) item;
                MessageSender sender = ChatManager.getInstance().getMessageSender();
                // getImageUrls must return at least two paths. The first and second are passed as
                // the two image arguments of the send.
                String[] paths = ChatManager.getInstance().getChatController().getImageUrls(picture.name);
                co.weldania.core.ChatSdk.thread().sendMessageWithImage(paths[0], paths[1], threadHolder.getThread(), null, false, 0, null)
                        .map(new SendResultMapper(sender)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new MessageSubscriber(picture));
                consumeFreeMessage(picture.count, picture.selected);
                break;
            }
            case 6: {
                VideoItem video = (VideoItem) item;
                MessageSender sender = ChatManager.getInstance().getMessageSender();
                co.weldania.core.ChatSdk.thread().sendMessageWithVideo(video.label, video.name, threadHolder.getThread(), null, false, 0, null)
                        .map(new SendResultMapper(sender)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new MessageSubscriber(video));
                consumeFreeMessage(video.count, video.selected);
                break;
            }
            case 3: {
                PropItem prop = (PropItem) item;
                // Props with an empty label are sent with a plain subscriber, and those with a
                // label get a subscriber built from that label.
                if (TextUtils.isEmpty(prop.label)) {
                    ChatManager.getInstance().getMessageSender().sendGiftPropMessage(threadHolder, prop.prop, prop.locked, "message", null)
                            .subscribe(new MessageSubscriber());
                } else {
                    ChatManager.getInstance().getMessageSender().sendGiftPropMessage(threadHolder, prop.prop, prop.locked, "message", null)
                            .subscribe(new MessageSubscriber(prop.label));
                }
                // 是否需要预先渲染
                MessageSendGate.updateCoinBalance(prop.prop.gemsPrice);

                // The animation plays at once if the prefab cache knows the prop or its animation
                // file has finished downloading.
                if (GiftPrefabCache.isKnownProp(prop.prop) || DownloadManager.isCompleted(prop.prop.animateUrl)) { // known
                    renderProp(prop.prop);
                } else {
                    // Otherwise a download starts only for active props not already downloading,
                    // and no animation plays for this send.
                    if (prop.prop.isActive && !DownloadManager.getInstance().isDownloading(prop.prop.animateUrl)) {
                        DownloadManager.getInstance().download(prop.prop.animateUrl);
                    }
                    return;
                }
                break;
            }
            case 2: {
                StickerItem sticker = (StickerItem) item;
                ChatManager.getInstance().getMessageSender().sendStickerUrlMessage(threadHolder, sticker.material.name, sticker.material.id, sticker.material.thumbUrl)
                        .subscribe(new MessageSubscriber(sticker));
                consumeFreeMessage(sticker.count, sticker.selected);
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onItemClick(ChatMessageItem item) {
        // Dispatches on the numeric index of the item's message type. Each case casts the item to
        // a message class, builds a charge item priced at msgChatPrice, sends only if the gate
        // allows, and charges using the selected flag the gate left on the item.
        switch (item.messageType.index) {
            case 12: {
                HeaderItem headItem = new HeaderItem();
                headItem.count = unitPrice.msgChatPrice;
                // The item's selected flag is read after the gate, and its value then decides
                // whether consumeFreeMessage spends a free message or coins.
                if (MessageSendGate.canSendTextMessage(headItem, getContext())) {
                    ChatManager.getInstance().getMessageSender().sendTextMessage(threadHolder.getThread(), (TranslatableBaseMessage) item)
                            .subscribe(new MessageSubscriber(true, headItem));
                    consumeFreeMessage(unitPrice.msgChatPrice, headItem.selected);
                }
                break;
            }
            case 22: {
                GiftItem giftItem = new GiftItem();
                giftItem.count = unitPrice.msgChatPrice;
                if (MessageSendGate.canSendVoiceMessage(giftItem, getContext())) {
                    ChatManager.getInstance().getMessageSender().sendRecordMessage(threadHolder, (AnimatedMessage) item)
                            .subscribe(new MessageSubscriber(true, giftItem));
                    consumeFreeMessage(unitPrice.msgChatPrice, giftItem.selected);
                }
                break;
            }
            case 42: {
                TextItem pictureItem = new TextItem();
                pictureItem.count = unitPrice.msgChatPrice;
                if (MessageSendGate.canSendImageMessage(pictureItem, getContext())) {
                    ChatManager.getInstance().getMessageSender().sendImageMessage(threadHolder, (DividerMessage) item)
                            .subscribe(new MessageSubscriber(true, pictureItem));
                    consumeFreeMessage(unitPrice.msgChatPrice, pictureItem.selected);
                }
                break;
            }
            case 51: {
                VideoItem videoItem = new VideoItem();
                videoItem.count = unitPrice.msgChatPrice;
                Context context = getContext();
                boolean canSend;
                if (AccountUtils.getInstance().isChatFree() || AccountUtils.getInstance().isVip()) {
                    canSend = true;
                } else if (MessageSendGate.checkFreeMessageQuota(context)) {
                    canSend = false;
                } else if (AccountUtils.getInstance().getFreeMessageBalance() <= 0) {
                    // With no free messages left, the coin check alone decides, and selected stays
                    // false, so consumeFreeMessage charges coins.
                    canSend = MessageSendGate.checkCoinsEnough(videoItem.count, context);
                } else {
                    // selected must be set before consumeFreeMessage below, which takes the
                    // free-message branch only when it is true.
                    videoItem.selected = true;
                    canSend = true;
                }
                if (canSend) {
                    ChatManager.getInstance().getMessageSender().sendVideoMessage(threadHolder, (LoadMessage) item)
                            .subscribe(new MessageSubscriber(true, videoItem));
                    // Example: a non-VIP user with a free balance of 3 and no quota hit gets
                    // selected set to true, and the cached balance drops to 2.
                    consumeFreeMessage(unitPrice.msgChatPrice, videoItem.selected);
                }
                break;
            }
            case 62: {
                StickerItem.Builder builder = StickerItem.builder();
                builder.count = unitPrice.msgChatPrice;
                StickerItem stickerItem = builder.build();
                if (MessageSendGate.canSendMessage(stickerItem, getContext())) {
                    ChatManager.getInstance().getMessageSender().sendStickerMessage(threadHolder, (SystemInfoMessage) item).subscribe(
                            new MessageSubscriber(true, stickerItem));
                    consumeFreeMessage(unitPrice.msgChatPrice, stickerItem.selected);
                }
                break;
            }
            case 72: {
                TranslatableMessage translatable = (TranslatableMessage) item;
                int giftCoins = translatable.giftPrice;
                boolean vipOnly = translatable.isVip;
                Context context = getContext();
                boolean canSendMessage = false;
                // A VIP-only gift asks a non-VIP user to become VIP. Otherwise the gift price is
                // checked against the coin balance, and a shortfall opens the balance dialog.
                if (vipOnly && !AccountUtils.getInstance().isVip()) {
                    VipGiftDialog.show(context);
                } else if (AccountUtils.getInstance().hasEnoughCoins(giftCoins)) {
                    canSendMessage = true;
                } else {
                    BalanceNotEnoughDialog.show(context);
                }

                if (canSendMessage) {
                    MessageSender sender = ChatManager.getInstance().getMessageSender();
                    // Sends the gift with the original message's entity id, source and session.
                    // The gift price is then taken from coins, and the prop animation plays only
                    // if the id matches a known prop.
                    co.weldania.core.ChatSdk.thread()
                            .sendMessageWithGift(translatable.isAskFor, translatable.isVip, translatable.giftId, translatable.giftPrice,
                                    threadHolder.getThread(), translatable.getMessage().getEntityID(), translatable.giftSource, translatable.sessionId)
                            .map(new SendResultMapper(sender))
                            .subscribe(new MessageSubscriber(true));
                    MessageSendGate.updateCoinBalance(translatable.giftPrice);
                    VCProto.VPBProp vpbProp = LiveUtils.findPropById(translatable.giftId);
                    if (vpbProp != null) {
                        renderProp(vpbProp);
                    }
                }
                break;
            }
            default:
                break;
        }

    }

    /**
     * Sends the picture picked from the cloud album unlocked, charged as the chatModel that
     * notifyPictureMessage passed through the gate before opening the picker.
     */
    @Override
    protected void onCloudPicked(String url, String thumbUrl) {
        MessageSender sender = ChatManager.getInstance().getMessageSender();
        co.weldania.core.ChatSdk.thread().sendMessageWithCloudImage(thumbUrl, url, threadHolder.getThread(), false, 0, null)
                .map(new MessageResultMapper(sender))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new MessageSubscriber(chatModel));
        // Charges through the stored chatModel, which must be non-null by the time the picker
        // returns.
        consumeFreeMessage(chatModel.count, chatModel.selected);
    }

    @Override
    public void onSendComplete() {
        // Only users who are not paid users trigger the reward request after a send. Its result
        // and error are handled in callbacks bound to the fragment's DESTROY event.
        if (!AccountUtils.isPaidUser()) {
            RxSchedulers.subscribe(ApiProvider.requestRewardSMSUser(targetJid), bindUntilEvent(com.trello.rxlifecycle2.android.FragmentEvent.DESTROY), new io.reactivex.functions.Consumer<VCProto.RewardSMSUserResponse>() {
                @Override
                public void accept(VCProto.RewardSMSUserResponse rewardSMSUserResponse) throws Exception {
                    new StringBuilder("user return status=").append(rewardSMSUserResponse.status);
                }
            }, new io.reactivex.functions.Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    new StringBuilder("user error=").append(throwable.getLocalizedMessage());
                }
            });
        }
    }

    @Override
    public void onMessageSent(ChatMessageItem item) {
        // Counts replies for level analytics. This needs at least two list items and the sent item
        // must be in the adapter, otherwise nothing is counted.
        if (adapter != null && item != null) {
            List<Object> msgList = adapter.items;
            if (msgList != null && msgList.size() > 1) {
                int pos = adapter.indexOfMessage(item);
                if (pos == -1) {
                    return;
                }
                ChatMessageItem receivedMessage = null;
                boolean receivedOneMessage = false;
                // Walks back from the item just before the sent one, stopping at index 1, so index
                // 0 is never checked. The first sent or received chat item ends the walk, and
                // items of other types are skipped.
                for (int i = pos - 1; i > 0; i--) {
                    Object obj = msgList.get(i);
                    if (obj instanceof ChatMessageItem) {
                        ChatMessageItem chatMessageItem = (ChatMessageItem) obj;
                        switch (chatMessageItem.messageType) {
                            case SentText:
                            case SentShortVideo:
                            case SentGift:
                            case SentSticker:
                            case SentVideoCall:
                            case SentVoice:
                            case SentPicture:
                            case SentFriendShip:
                            case SendDemandGift:
                            case SentInviteVideoChat: {
                                receivedMessage = chatMessageItem;
                                break;
                            }
                            case ReceivedText:
                            case ReceivedShortVideo:
                            case ReceivedGift:
                            case ReceivedSticker:
                            case ReceivedVideoCall:
                            case ReceivedVoice:
                            case ReceivedPicture:
                            case ReceivedFriendShip:
                            case ReceivedDemandGift:
                            case ReceivedInviteVideoChat: {
                                receivedOneMessage = true;
                                receivedMessage = chatMessageItem;
                                break;
                            }
                        }

                    }

                    if (receivedMessage != null) {
                        break;
                    }
                }
                // Counting continues only when the nearest earlier chat message was received,
                // meaning the new message answers the other side.
                if (!receivedOneMessage) {
                    return;
                }
                int level_count = ConfigManager.getInstance().getInt("count_achieved_level");
                // Capped at 10. Example: a stored value of 3 becomes 4, is saved, and "4" is
                // logged. Once the value reaches 10, no further events are sent.
                if (level_count >= 10) {
                    return;
                }
                level_count++;
                ConfigManager.getInstance().putInt("count_achieved_level", level_count);
                AnalyticsReporter.logLevelAchieved(String.valueOf(level_count));
            }
        }
    }

    @Override
    public boolean isAtBottom() {
        // With no active input, returns true. Otherwise it collapses the keyboard or panel as a
        // list touch would and returns false, which onBackPressedState passes on so that back
        // closes input first.
        if (inputController == null || !inputController.inputActive) {
            return true;
        }
        inputController.onTouch(null);
        return false;
    }

    @Override
    public boolean onBackPressedState() {
        return isAtBottom();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops a running recording animation, then detaches listeners and audio callbacks,
        // including the billing listener added in onActivityCreated.
        if (inputController != null && inputController.recordingAnimation != null && inputController.recordingAnimation.isRunning()) {
            inputController.recordingAnimation.stop();
        }
        if (binding != null) {
            binding.recycleView.setTouchEventListener(null);
            binding.floatLayout.stopFloat();
        }
        // Shared ChatManager audio objects outlive the fragment, so playback is stopped and the
        // recorder's callbacks are cleared here.
        ChatManager.getInstance().getAudioPlayer().stopPlaying();
        ChatManager.getInstance().getAudioRecorder().recordListener = null;
        ChatManager.getInstance().getAudioRecorder().volumeListener = null;
        ChatManager.getInstance().getListeners().removeListener(this);
        DismissManager.getInstance().removeListener(billingListener);
    }

    private void hideTranslateGuide(View v) {
        binding.transitionGuide.setVisibility(View.GONE);
    }

    @Override
    public ViewGroup getAnchorView() {
        if (binding == null) {
            return null;
        }
        return binding.rootLayout;
    }

    @Override
    public ResultTypeProvider getEntryConfig() {
        // The result url is treated as a prop id. The click is logged even when no prop matches,
        // and the gift panel opens the prop only when one is found and the binding still exists.
        return new ResultUrlListener() {
            @Override
            public void onResultUrl(String url) {
                VCProto.VPBProp vpbProp = LiveUtils.findPropById(url);
                AnalyticsReporter.logSuspendClick("chatroom", vpbProp, targetJid);
                if (vpbProp == null) {
                    return;
                }
                if (binding == null || binding.chatGift == null) {
                    return;
                }
                binding.chatGift.onActivityGiftItemClick(vpbProp);
            }

            @Override
            public int getType() {
                return 1;
            }
        };
    }

    @Override
    public void setTouchListener(ChatMessageItem item, boolean usingFree) {
        // Only failed sends are refunded. Gift messages get their full giftPrice back, and this
        // happens even for VIP or chat-free users.
        if (item.sendState == MessageSendState.SendFailed) {
            if (item instanceof TranslatableMessage) {
                TranslatableMessage message = (TranslatableMessage) item;
                int consumeCount = message.giftPrice;
                AccountUtils.getInstance().refundCoins(consumeCount);
            } else {
                // Other items undo consumeFreeMessage: nothing for chat-free or VIP, one free
                // message back for a free send, and a single coin for a paid send.
                if (AccountUtils.getInstance().isChatFree() || AccountUtils.getInstance().isVip()) {
                    return;
                }

                if (usingFree) {
                    VCProto.AccountInfo accountInfo = AccountUtils.getInstance().getAccountInfo();
                    if (accountInfo != null) {
                        VCProto.UserAccount userAccount = accountInfo.userAccount;
                        if (userAccount != null) {
                            // Increments the cached balance and lowers the persisted use counter
                            // by one, the opposite of the steps in consumeFreeMessage.
                            userAccount.freeMsgsBalance++;
                            InfoCacheManager.getInstance().setAccountInfo(accountInfo);
                        }
                    }
                    int usingCount = ConfigManager.getInstance().getInt("free_message_use_count");
                    ConfigManager.getInstance().putInt("free_message_use_count", usingCount - 1);
                } else {
                    AccountUtils.getInstance().refundCoins(1);
                }
            }
        }
    }

    private void onUnlockConfirmed(HeaderItem item) {
        // Runs after the sensitive-text dialog is confirmed and sends the text unchanged.
        sendMessageWithRecord(item);
    }

    private void sendMessageWithRecord(HeaderItem item) {
        // The text is sent and then charged with the item's own count and selected values.
        ChatManager.getInstance().getMessageSender().sendPlainTextMessage(threadHolder.getThread(), item.name)
                .subscribe(new MessageSubscriber(item));
        consumeFreeMessage(item.count, item.selected);
    }

    /**
     * Receives dismiss notifications from DismissManager. It is registered in onActivityCreated
     * and removed in onDestroy.
     */
    private final DismissManager.DismissListener billingListener = new DismissManager.DismissListener() {
        @Override
        public void onDismiss(String flag) {
            showBillingIfNeeded(flag);
        }
    };

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        DismissManager.getInstance().addListener(billingListener);
    }

    /**
     * 聊天输入框切换和触摸处理
     */
    public final class VoiceInputHandler implements RecordListener, RecordGestureListener, TouchListener {
        /**
         * Keeps the input state for the fragment's bottom area and handles list touches and voice
         * recording.
         */
        public final MessageContentFragment fragment = MessageContentFragment.this;
        public GiftItem voiceModel;
        /**
         * True while the keyboard or a panel holds the bottom area. isAtBottom and onTouch read it
         * to decide whether there is input to collapse.
         */
        public boolean inputActive = false;
        /**
         * Mirrors the soft keyboard alone and is set on every onKeyboardHeightChanged call.
         */
        public boolean inputVisible = false;
        /**
         * Built with the fragment's context when the handler is constructed, and reused for every
         * recording.
         */
        public AnimationDrawable recordingAnimation = MessageAnimations.getRecordAnimation(getContext());

        public void showVoiceInput() {
            // Remembers whether input was already active, so the analytics event can fire when the
            // panel was hidden or input had just become active.
            boolean activeBefore = inputActive;
            if (inputActive) {
                // If the keyboard is open, it is hidden first so that the gift panel can take its
                // place.
                if (inputVisible) {
                    refreshMessages();
                }
            } else {
                // Switches the footer out of voice mode before the panel opens.
                if (binding.chatFooter.isVisibleVoice()) {
                    binding.chatFooter.changeToInputMode();
                }
                inputActive = true;
            }
            // Pads the content by topPadding + inputBarOffset, and the panel is sized to the same
            // value below, so the panel fills the padded space.
            applyKeyboardPadding(MessageContentFragment.this, inputBarOffset);
            hideInputBar();
            if (binding.chatGift.getVisibility() != View.VISIBLE || !activeBefore) {
                AnalyticsReporter.logGiftFooterShow(true);
            }
            ViewGroup.LayoutParams layoutParams = binding.giftStickerContent.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.height = topPadding + inputBarOffset;
            binding.giftStickerContent.setLayoutParams(layoutParams);
            binding.chatGift.setVisibility(View.VISIBLE);
        }

        @Override
        public void onTouch(MotionEvent event) {
            // A touch on the list collapses any active input. The keyboard is hidden only if it is
            // showing, the layout is restored after the usual delay, and "MessageChatView" is
            // passed to DismissManager.
            if (inputActive) {
                if (inputVisible) {
                    hideVoiceAndInput();
                    MessageContentFragment.this.refreshMessages();
                }
                restoreInputLayout(MessageContentFragment.this);
                inputActive = false;
                DismissManager.getInstance().notifyDismiss("MessageChatView");
            }
        }

        public void hideVoiceAndInput() {
            hideVoicePanel();
            hideInputBar();
        }

        public void hideVoicePanel() {
            // INVISIBLE keeps the panel's layout space, unlike GONE, so the bottom area does not
            // jump while another view takes over.
            if (binding.chatGift.getVisibility() == View.VISIBLE) {
                binding.chatGift.setVisibility(View.INVISIBLE);
            }
        }

        public void hideInputBar() {
            if (binding.chatSticker.getVisibility() == View.VISIBLE) {
                binding.chatSticker.setVisibility(View.INVISIBLE);
            }
        }

        public void onRecordFinished(GiftItem voice) {
            // The recording UI is reset before the recorder is stopped, so the overlay closes
            // whatever the result is.
            resetRecording();
            AudioRecorder.Result result = ChatManager.getInstance().getAudioRecorder().stopRecording();
            if (result.success) {
                // On success the file path and duration are written into the item, and it goes
                // through consume as a voice send. consume's case 1 casts it to GiftItem.
                voice.name = result.filePath;
                voice.timestamp = result.duration;
                MessageContentFragment.this.consume(voice);
            } else {
                // An errorCode of -1 shows the too-short toast. Other failures end silently.
                if (result.errorCode == -1) {
                    Toast.makeText(App.getInstance(), getContext().getString(R.string.voice_too_short), Toast.LENGTH_SHORT).show();
                }
            }
        }

        public void resetRecording() {
            recordingAnimation.stop();
            binding.gestureView.setVisibility(View.GONE);
            binding.countDownView.setVisibility(View.GONE);
            binding.recordingStateView.setVisibility(View.GONE);
        }

        public void showRecordingState() {
            binding.recordingStateView.setVisibility(View.VISIBLE);
            binding.recordIconIv.setImageDrawable(recordingAnimation);
            binding.recordPromptTv.setText(MessageContentFragment.this.getContext().getString(R.string.cancel_recording));
            if (!recordingAnimation.isRunning()) {
                recordingAnimation.start();
            }
        }

        @Override
        public void onRecordCancelled() {
            resetRecording();
        }

        @Override
        public void onRecordReleased() {
            // Marks the footer's talk touch as handled before finishing. voiceModel must already
            // hold the item that onRecordFinished fills in.
            binding.chatFooter.getTalkTouchListener().isHandled = true;
            onRecordFinished(voiceModel);
        }

        @Override
        public void onRecordingProgress(long duration) {
            // Replaces the gesture hint with the countdown and shows the duration value reported
            // by the recorder.
            binding.gestureView.setVisibility(View.GONE);
            binding.countDownView.setVisibility(View.VISIBLE);
            binding.countDownTime.setText(String.valueOf(duration));
        }
    }

    public static TextItem setChatModel(MessageContentFragment fragment, TextItem textItem) {
        // Returns the same item, so callers can store and use it in one expression.
        fragment.chatModel = textItem;
        return textItem;
    }

    public static void applyKeyboardPadding(MessageContentFragment fragment, int i) {
        fragment.applyInputPadding(i);
    }

    public static void requestChatAction(MessageContentFragment fragment, String location) {
        fragment.openLive(location);
    }

    public static void restoreInputLayout(MessageContentFragment fragment) {
        fragment.resetInputPadding();
    }

    static void expandPanelHeight(MessageContentFragment fragment) {
        // Sizes the panel to keyboard height plus input bar offset, as showVoiceInput does, and
        // reads fragment fields directly.
        ViewGroup.LayoutParams layoutParams = fragment.binding.giftStickerContent.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.height = fragment.topPadding + fragment.inputBarOffset;
        fragment.binding.giftStickerContent.setLayoutParams(layoutParams);
    }

    public static void updateInputHeight(MessageContentFragment fragment) {
        // Sizes the panel to the keyboard height alone, without the input bar offset.
        ViewGroup.LayoutParams layoutParams = fragment.binding.giftStickerContent.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.height = fragment.topPadding;
        fragment.binding.giftStickerContent.setLayoutParams(layoutParams);
    }

    public static void showTranslateGuide(MessageContentFragment fragment) {
        // The flag is stored before the binding check, so the guide counts as shown even when the
        // fragment has no view. When the keyboard is open, the guide is lifted by its height, and
        // a tap hides the guide.
        ConfigManager.getInstance().putBoolean("has_show_translate_guide", true);
        if (fragment.binding != null) {
            if (fragment.keyboardVisible) {
                fragment.binding.transitionGuide.setTranslationY(-fragment.topPadding);
            }
            fragment.binding.transitionGuide.setVisibility(View.VISIBLE);
            fragment.binding.transitionGuide.setOnClickListener(v -> {
                fragment.hideTranslateGuide(v);
            });
        }
    }
}
