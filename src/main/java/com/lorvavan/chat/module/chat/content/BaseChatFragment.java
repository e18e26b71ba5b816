/*
 * Chat screen base: it lays out a conversation as a RecyclerView of message rows, loads history in
 * pages of 30 and appends live messages. tryLazyInit reads the cached user and targetJid, and
 * setupRecyclerView builds the adapter and the scroll listener, so both must run before
 * loadMessages, onLoadMore or addMessageItem touch them. Loaded pages go to LoadMessagesCallback
 * (first page, or older history through AppendHistoryRunnable), and a reload after a video call
 * goes to ResumeLoadCallback. Those helpers read and write the package fields initialLoad,
 * pendingRefresh, inviteVideoItem, adapter, recyclerView and scrollListener. MessageSubscriber
 * tracks each outgoing send, updates its row's state and logs a Success or Failure analytics
 * event.
 */
package com.lorvavan.chat.module.chat.content;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.weldania.core.dao.Message;
import co.weldania.core.types.AnchorVideoInfo;
import co.weldania.xmpp.XMPPManager;

import com.lorvavan.chat.App;
import com.lorvavan.chat.base.BindingVisibilityFragment;
import com.lorvavan.chat.module.activities.ActivityConfigManager;
import com.lorvavan.chat.module.activities.impl.ResultTypeProvider;
import com.lorvavan.chat.module.activities.type.ActivityEntryType;
import com.lorvavan.chat.module.analytics.AnalyticsReporter;
import com.lorvavan.chat.module.chat.MessageItemListener;
import com.lorvavan.chat.module.chat.PropAnimationLoader;
import com.lorvavan.chat.module.chat.action.ChatMenuAction;
import com.lorvavan.chat.module.chat.action.CopyAction;
import com.lorvavan.chat.module.chat.action.DeleteAction;
import com.lorvavan.chat.module.chat.action.DownloadAction;
import com.lorvavan.chat.module.chat.action.LongClickMenu;
import com.lorvavan.chat.module.chat.content.adapter.MessageListAdapter;
import com.lorvavan.chat.module.chat.content.adapter.model.ChatMessageItem;
import com.lorvavan.chat.module.chat.content.adapter.model.MessageSendState;
import com.lorvavan.chat.module.chat.content.adapter.model.MessageType;
import com.lorvavan.chat.module.chat.content.adapter.model.message.DemandGiftMessage;
import com.lorvavan.chat.module.chat.content.adapter.model.message.DividerMessage;
import com.lorvavan.chat.module.chat.content.adapter.model.message.EmptyMessage;
import com.lorvavan.chat.module.chat.content.adapter.model.message.FriendShipMessage;
import com.lorvavan.chat.module.chat.content.adapter.model.message.IntMessage;
import com.lorvavan.chat.module.chat.content.adapter.model.message.LoadMessage;
import com.lorvavan.chat.module.chat.content.adapter.model.message.SystemInfoMessage;
import com.lorvavan.chat.module.chat.content.adapter.model.message.TextMessage;
import com.lorvavan.chat.module.chat.content.adapter.model.message.TranslatableBaseMessage;
import com.lorvavan.chat.module.chat.content.adapter.model.message.TranslatableMessage;
import com.lorvavan.chat.module.chat.content.adapter.model.message.VoiceMessage;
import com.lorvavan.chat.module.chat.content.anchor.MessageAnchorFragment;
import com.lorvavan.chat.module.chat.content.listener.LoadMoreListener;
import com.lorvavan.chat.module.chat.content.listener.MessageListView;
import com.lorvavan.chat.module.chat.content.message.MessageContentFragment;
import com.lorvavan.chat.module.chat.message.ChatListener;
import com.lorvavan.chat.module.chat.message.ChatManager;
import com.lorvavan.chat.module.chat.message.MessageItemFactory;
import com.lorvavan.chat.module.chat.message.MessageLoader;
import com.lorvavan.chat.module.chat.message.MessageSender;
import com.lorvavan.chat.module.chat.model.ChatItem;
import com.lorvavan.chat.module.display.DisplayPictureActivity;
import com.lorvavan.chat.module.download.DownloadManager;
import com.lorvavan.chat.module.live.LiveActivity;
import com.lorvavan.chat.module.live.LiveUtils;
import com.lorvavan.chat.module.messages.item.ConversationItem;
import com.lorvavan.chat.module.messages.threadlist.ThreadItems;
import com.lorvavan.chat.module.mine.VideoActivity;
import com.lorvavan.chat.module.mine.cloudalbum.CloudPickActivity;
import com.lorvavan.chat.module.notify.NotifyManager;
import com.lorvavan.chat.module.user.AccountInfoListener;
import com.lorvavan.chat.module.user.AccountUtils;
import com.lorvavan.chat.module.user.InfoCacheManager;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.support.rx.RxSchedulers;
import com.lorvavan.chat.utility.AgeUtils;
import com.lorvavan.chat.utility.UIHelper;
import com.mumu.videochat.india.R;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseChatFragment<T extends ViewDataBinding> extends BindingVisibilityFragment<T>
        implements MessageItemListener, ChatListener, MessageListView, LoadMoreListener.OnLoadMoreListener, AccountInfoListener {

    /**
     * Batch size used by both load callbacks: a page with 30 or more items keeps scroll-triggered
     * paging enabled, while for example 17 items turns it off because the history is taken to be
     * exhausted.
     */
    protected final int pageSize = 30;
    protected final long dividerIntervalMs = 60 * 1000;
    /**
     * Handler() with no argument binds to the looper of the thread that constructs the fragment;
     * LoadMessagesCallback posts AppendHistoryRunnable through it with a 400 ms delay.
     */
    protected Handler handler = new Handler();
    /**
     * Applied by setLayoutPadding both as the title container's height and as its top padding.
     */
    public int topPadding;
    public int statusBarHeight;
    /**
     * Read from the activity intent extra "TARGET_JID" in tryLazyInit; it selects the thread in
     * loadThread and is passed to the adapter, to video calls and to every analytics event.
     */
    public String targetJid;
    /**
     * Filled in place by loadThread; its thread is what loadMessages and onResume pass to the
     * message loader.
     */
    public ConversationItem threadHolder = new ConversationItem();
    /**
     * Null until setupRecyclerView runs, which is why updateSendStatus returns early when it is
     * null.
     */
    public MessageListAdapter adapter;
    /**
     * The load callbacks set its enabled flag from the page size, and AppendHistoryRunnable clears
     * its loading flag once older rows are in place.
     */
    protected LoadMoreListener scrollListener;
    /**
     * Gets the first chance at permission results; when it returns true, the fragment's super
     * handler is skipped.
     */
    protected ChatInputView permissionHandler;
    /**
     * Package-private so the load callbacks can scroll it after they fill the adapter.
     */
    RecyclerView recyclerView;
    /**
     * The invite row currently shown. While non-null, none of the load paths add another one, so
     * at most one invite row is created per fragment.
     */
    IntMessage inviteVideoItem;
    /**
     * True until the first page arrives. LoadMessagesCallback uses it to choose between replacing
     * the list and prepending history, and onResume reloads only once it is false.
     */
    boolean initialLoad = true;
    /**
     * Set by openLive and cleared by ResumeLoadCallback; together with a finished initial load, it
     * makes onResume reload the thread.
     */
    boolean pendingRefresh;
    protected String userJid;
    /**
     * Holds the latest subscription from loadMessages or onResume; each assignment replaces the
     * previous reference, and onDestroy disposes whichever one is held then.
     */
    private Disposable disposable;
    /**
     * Set to the configured official jid, not to the user's own jid, which is kept in userJid;
     * checkEntryAction skips the activity entry when targetJid equals it.
     */
    protected String myJid;
    /**
     * Placeholder row created on the first load-more and reused after that. onLoadMore puts it at
     * index 0, and AppendHistoryRunnable removes index 0 before it prepends, so nothing else may
     * be inserted at the top in between.
     */
    private FriendShipMessage loadingItem;
    /**
     * The analytics value "yes" or "no"; it changes from "no" only in tryLazyInit, for a
     * non-anchor user with an account.
     */
    private String vipStatus = "no";
    /**
     * Session value sent with every send event; it stays 0 unless tryLazyInit finds a non-anchor
     * user with an account.
     */
    private long sessionTime = 0L;
    protected VCProto.UserInfo userInfo;
    /**
     * Registered in tryLazyInit and unregistered in onDestroy. Only ACTION_CLOSE_SYSTEM_DIALOGS
     * with a reason of home key or recent apps triggers refreshMessages; any other reason is
     * ignored.
     */
    private final BroadcastReceiver homeKeyReceiver = new BroadcastReceiver() {
        final String reasonKey = "reason";
        final String recentAppsValue = "recentapps";
        final String homeKeyValue = "homekey";

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {    // 关闭系统对话框
                String reason = intent.getStringExtra(reasonKey);
                if (homeKeyValue.equals(reason)) {  // home键
                    refreshMessages();
                } else if (recentAppsValue.equals(reason)) {    // 最近任务键
                    refreshMessages();
                }
            }
        }
    };

    /**
     * Returns MessageAnchorFragment when the jid is the official jid or the pay-help service name,
     * or when the cached user's role equals 1; in every other case, including no cached user, it
     * returns MessageContentFragment.
     */
    public static Fragment createChatFragment(String jid) {
        if (TextUtils.equals(co.weldania.core.AppConfig.getInstance().getOfficialJid(), jid) || TextUtils.equals(XMPPManager.shared().getPayHelpServiceName(), jid)) {
            return new MessageAnchorFragment();
        }
        VCProto.UserInfo userInfo = InfoCacheManager.getInstance().getUserInfo();
        if (userInfo != null && userInfo.role == 1) {
            return new MessageAnchorFragment();
        }
        return new MessageContentFragment();
    }

    /**
     * The input is hidden each time the loading dialog appears, including the call at the start of
     * tryLazyInit.
     */
    @Override
    public final void showLoadingDialog() {
        super.showLoadingDialog();
        hideInput();
    }

    /**
     * The order matters: identity fields are filled before setupRecyclerView can pass targetJid to
     * the adapter. userJid stays null when no user is cached, and the home-key receiver is
     * registered here so that onDestroy has something to unregister.
     */
    @Override
    public final void tryLazyInit() {

        showLoadingDialog();

        userInfo = InfoCacheManager.getInstance().getUserInfo();
        myJid = co.weldania.core.AppConfig.getInstance().getOfficialJid();
        statusBarHeight = UIHelper.getStatusBarHeight(getContext());
        targetJid = getActivity().getIntent().getStringExtra("TARGET_JID");
        if (InfoCacheManager.getInstance().getUserInfo() != null) {
            userJid = InfoCacheManager.getInstance().getUserInfo().jid;
        }
        showLoading();

        NotifyManager.cancelAll();

        // register home key broadcast receiver
        IntentFilter homeKeyIF = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        getContext().registerReceiver(homeKeyReceiver, homeKeyIF);

        // Every link in this chain can be null; when any check fails, sessionTime stays 0 and
        // vipStatus stays "no" for analytics.
        if (InfoCacheManager.getInstance().getUserInfo() != null && !InfoCacheManager.isCurrentUserAnchor()
                && InfoCacheManager.getInstance().getAccountInfo() != null
                && InfoCacheManager.getInstance().getAccountInfo().userAccount != null) {
            AccountUtils.refresh();
            sessionTime = AccountUtils.toSessionTime(AccountUtils.getRawSession());
            vipStatus = InfoCacheManager.getInstance().getAccountInfo().userAccount.isVip ? "yes" : "no";
        }
    }

    /**
     * The listener is removed again in onDestroy; onChange is empty in this class.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        InfoCacheManager.getInstance().addAccountInfoListener(this);
    }

    /**
     * Must run before any load or append, because those methods dereference adapter, recyclerView
     * and scrollListener. The adapter receives whatever targetJid holds at this moment.
     */
    protected final void setupRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        adapter = new MessageListAdapter(this, targetJid);
        scrollListener = new LoadMoreListener();
        scrollListener.callback = this;
        // With no item animator, send-state notifyItemChanged calls and bulk prepends redraw
        // without RecyclerView's default animations.
        recyclerView.setItemAnimator(null);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addOnScrollListener(scrollListener);
    }

    /**
     * Shows the placeholder row at the top, scrolls to it and starts the older-page load; the
     * callback's history path later removes that row by position 0.
     */
    @Override
    public final void onLoadMore() {

        if (loadingItem == null) {
            loadingItem = new FriendShipMessage();
            loadingItem.messageType = MessageType.Load;
        }
        adapter.items.add(0, loadingItem);
        adapter.notifyItemInserted(0);
        recyclerView.smoothScrollToPosition(0);

        loadMessages();
    }

    /**
     * The anchor is the topmost real message from getFirstMessage (null on an empty list); the
     * result is handled by LoadMessagesCallback, and the subscription is kept for disposal.
     */
    protected final void loadMessages() {
        disposable = RxSchedulers.subscribe(ChatManager.getInstance().getMessageLoader()
                .loadMessages(getFirstMessage(), threadHolder.getThread(), userJid), new LoadMessagesCallback(this));
    }

    /**
     * Scans from the top and skips divider/text rows, the load placeholder, the invite row and
     * EmptyMessage rows, returning the first other row's Message. For [divider, placeholder,
     * invite, A, B] it returns A's message; an empty list or one holding only skipped types gives
     * null.
     */
    private Message getFirstMessage() {
        if (adapter.getCount() > 0) {
            for (int i = 0, count = adapter.getItemCount(); i < count; i++) {
                ChatMessageItem messageItem = adapter.getMessage(i);
                if (!(messageItem instanceof TextMessage || messageItem instanceof FriendShipMessage
                        || messageItem instanceof IntMessage || messageItem instanceof EmptyMessage)) {
                    return messageItem.getMessage();
                }
            }
        }
        return null;
    }

    /**
     * The absolute difference makes the order irrelevant, and exactly 60 000 ms does not count:
     * 10:00:00 against 10:01:00 gives false, and against 10:01:01 gives true.
     */
    static boolean isTimeGapExceeded(long prev, long current) {
        return Math.abs(prev - current) > 60 * 1000;
    }

    /**
     * Divider rows are TextMessage items typed Divider; that is why getFirstMessage skips
     * TextMessage and onItemDeleted removes a TextMessage directly above a deleted row.
     */
    static TextMessage createDividerItem(long addTime) {
        TextMessage dividerItem = new TextMessage(AgeUtils.formatTime(addTime, AgeUtils.DATE_FORMAT));
        dividerItem.messageType = MessageType.Divider;
        return dividerItem;
    }

    /**
     * Appends at the bottom. A divider carrying the new message's time comes first when the list
     * is empty, or when the last row's message is more than 60 s away; for example, last at
     * 12:00:00 and new at 12:02:00 adds a 12:02 divider, while 12:00:45 adds none.
     */
    protected final void addMessageItem(ChatMessageItem messageItem) {
        long messageTime = messageItem.getMessage().getDate().getMillis();

        if (adapter.getCount() == 0) {
            TextMessage dividerItem = createDividerItem(messageTime);
            adapter.addMessage(dividerItem, adapter.getCount());
        } else {
            int prevIndex = adapter.getCount() - 1;
            // The gap check runs against the last item whenever the list is not empty.
            if (prevIndex >= 0) {
                ChatMessageItem lastItem = adapter.getMessage(prevIndex);
                // A last row without a message or date, such as a divider, produces no new
                // divider.
                if (lastItem.getMessage() != null && lastItem.getMessage().getDate() != null
                        && isTimeGapExceeded(lastItem.getMessage().getDate().getMillis(), messageTime)) {
                    TextMessage dividerItem = createDividerItem(messageTime);
                    adapter.addMessage(dividerItem, adapter.getCount());
                }
            }
        }

        adapter.addMessage(messageItem, adapter.getCount());
        // Every append scrolls to the end, so live messages stay in view.
        recyclerView.scrollToPosition(adapter.getLastPosition());
    }

    /**
     * Mutates the existing layout params in place, giving a wrap-content width and a height equal
     * to topPadding, and pushes content down by the same topPadding.
     */
    protected final void setLayoutPadding(FrameLayout titleContainer) {
        ViewGroup.LayoutParams layoutParams = titleContainer.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.height = topPadding;
        titleContainer.setPadding(0, topPadding, 0, 0);
    }

    /**
     * Clears the chat selection, then creates or fetches the thread for targetJid asynchronously.
     * On success the thread fills threadHolder, which becomes ChatManager's selection until
     * onDestroy clears it, and the thread is marked read; on failure only the loading state is
     * dropped.
     */
    protected final void loadThread() {

        ChatManager.getInstance().resetSelection();
        MessageSender.createThreadForJid(targetJid).subscribe(new Consumer<co.weldania.core.dao.Thread>() {
            @Override
            public final void accept(co.weldania.core.dao.Thread incomingThread) throws Exception {

                ThreadItems.fillFromThread(incomingThread, threadHolder);
                ChatManager.getInstance().selectedMessage = threadHolder;

                dismissLoading();

                // The callback may arrive after the fragment is detached; isAdded is checked first
                // because getActivity is null then.
                if (isAdded() && !getActivity().isFinishing()) {
                    scrollToBottom();
                }

                MessageItemFactory.markThreadAsRead(incomingThread);
            }
        }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable throwable) throws Exception {

                dismissLoading();

                // Same detach guard as the success path, so hideLoading never runs on a detached
                // fragment.
                if (!isAdded() || getActivity().isFinishing()) {
                    return;
                }

                hideLoading();
            }
        });
    }

    /**
     * Request code 4470 is the same value that onActivityResult matches to deliver the picked url.
     */
    public final void openCloudPicker(int max) {
        CloudPickActivity.start(getActivity(), 4470);
    }

    /**
     * Dispatches on the item's class: picture rows open the viewer, demand rows start a live call
     * from "chatroom", gift rows play their prop, and video rows open VideoActivity. Any other
     * type does nothing.
     */
    @Override
    public void onItemChildClick(ChatMessageItem messageItem, View view) {
        if (messageItem instanceof DividerMessage) {

            DividerMessage pictureItem = (DividerMessage) messageItem;

            boolean isSentPicture = pictureItem.messageType == MessageType.SentPicture;
            // The view handed to the viewer depends on whether the picture row was sent or
            // received, since the two layouts use different ids.
            View transitionView = view.findViewById(isSentPicture ? R.id.sned_pic : R.id.receiver_picture);

            DisplayPictureActivity.start(getContext(), transitionView, "message_picture", pictureItem.thumbLocalPath);

        } else if (messageItem instanceof DemandGiftMessage) {
            openLive("chatroom");
        } else if (messageItem instanceof TranslatableMessage) {
            TranslatableMessage translatableMessage = (TranslatableMessage) messageItem;
            VCProto.VPBProp prop = LiveUtils.findPropById(translatableMessage.giftId);
            showProp(prop);
        } else if (messageItem instanceof LoadMessage) {

            LoadMessage loadMessage = (LoadMessage) messageItem;
            AnchorVideoInfo videoInfo = MessageItemFactory.buildVideoInfo(loadMessage);

            VideoActivity.start(getContext(), videoInfo, targetJid, "message");
        }
    }

    /**
     * The types are checked in this order, so an item matching more than one type gets the first
     * menu; every menu ends with Delete, and Copy copies the translated text.
     */
    @Override
    public final void onItemChildLongClick(ChatMessageItem messageItem, View view) {
        if (messageItem instanceof TranslatableBaseMessage) {

            FragmentActivity activity = getActivity();
            TranslatableBaseMessage item = (TranslatableBaseMessage) messageItem;
            String copy = App.getInstance().getString(R.string.copy);
            String delete = App.getInstance().getString(R.string.delete);

            List<ChatMenuAction> actions = new ArrayList<>();
            actions.add(new CopyAction(copy, item.translatedText));
            actions.add(new DeleteAction(delete));
            LongClickMenu.show(messageItem, activity, view, actions);

        } else if (messageItem instanceof DividerMessage) {

            FragmentActivity activity = getActivity();
            DividerMessage item = (DividerMessage) messageItem;
            String save = App.getInstance().getString(R.string.save);
            String delete = App.getInstance().getString(R.string.delete);

            List<ChatMenuAction> actions = new ArrayList<>();
            // Save is offered only while downloadable is false.
            if (!item.downloadable) {
                actions.add(new DownloadAction(save));
            }
            actions.add(new DeleteAction(delete));
            LongClickMenu.show(messageItem, activity, view, actions);

        } else {
            FragmentActivity activity = getActivity();
            String delete = App.getInstance().getString(R.string.delete);

            List<ChatMenuAction> actions = new ArrayList<>();
            actions.add(new DeleteAction(delete));
            LongClickMenu.show(messageItem, activity, view, actions);
        }
    }

    /**
     * Setting pendingRefresh first makes onResume reload the thread when the user returns from the
     * call.
     */
    public final void openLive(String entrance) {
        pendingRefresh = true;

        AnalyticsReporter.logClickVideoChat(getPageName());
        LiveActivity.startVideoCall(getContext(), targetJid, entrance, getChildFragmentManager(), getPageName());
    }

    /**
     * Renders at once and then starts the animation download only for an active prop with an
     * animateUrl that is neither completed nor in progress, so repeated taps queue no duplicate
     * downloads.
     */
    protected final void showProp(final VCProto.VPBProp prop) {

        renderProp(prop);

        if (prop != null && prop.isActive && !TextUtils.isEmpty(prop.animateUrl)) {
            if (!DownloadManager.getInstance().isCompleted(prop.animateUrl)
                    && !DownloadManager.getInstance().isDownloading(prop.animateUrl)) {
                DownloadManager.getInstance().download(prop.animateUrl);
            }
        }
    }

    /**
     * Any failure while showing the animation hides the image view instead of propagating.
     */
    protected final void renderProp(VCProto.VPBProp prop) {
        try {
            PropAnimationLoader.showAnimatedProp(getImageView(), prop, null);
        } catch (Exception e) {
            e.printStackTrace();
            getImageView().setVisibility(View.GONE);
        }
    }

    /**
     * Runs only for the thread currently selected in ChatManager. A gift message gets its propId
     * from giftId and is refilled by LiveUtils before it is appended; its prop plays only while
     * autoScroll is false, which onResume sets and onPause undoes.
     */
    @Override
    public void onThreadItemChanged(co.weldania.core.dao.Thread thread, ChatMessageItem messageItem) {
        if (ChatManager.getInstance().isSelectedThread(thread)) {
            if (messageItem instanceof TranslatableMessage) {
                ((TranslatableMessage) messageItem).propId = ((TranslatableMessage) messageItem).giftId;
                // The reassignment matters because the returned model is the one appended and
                // marked read below.
                messageItem = LiveUtils.fillPropItemModel((TranslatableMessage) messageItem);
                TranslatableMessage giftMessage = (TranslatableMessage) messageItem;
                if (!ChatManager.getInstance().autoScroll) {
                    showProp(LiveUtils.findPropById(giftMessage.giftId));
                }
            }
            addMessageItem(messageItem);
            MessageItemFactory.markThreadAsRead(messageItem.getMessage().getThread());
        }
    }

    /**
     * Used by checkEntryAction; null means there is no view on which to show the activity entry.
     */
    protected abstract ViewGroup getAnchorView();

    /**
     * Observer for one outgoing send. onNext adds the emitted row or updates it, onError marks it
     * failed and onComplete marks it sent and calls the two hooks. item keeps the last emitted
     * row, so the status updates act on that row; before any onNext it is null and index lookups
     * find nothing.
     */
    public final class MessageSubscriber implements Observer {
        private boolean isRetry = false;
        private boolean isVip = false;
        private ChatMessageItem item;
        private String giftId;

        public MessageSubscriber() {
        }

        public MessageSubscriber(boolean retry) {
            this.isRetry = retry;
        }

        public MessageSubscriber(String giftId) {
            this.giftId = giftId;
        }

        /**
         * Chains to the ChatItem constructor for the VIP flag, then sets the retry flag.
         */
        public MessageSubscriber(boolean isRetry, ChatItem item) {
            this(item);
            this.isRetry = isRetry;
        }

        /**
         * A null item leaves isVip false; the flag is passed on to setTouchListener after each
         * status change.
         */
        public MessageSubscriber(ChatItem item) {
            if (item != null) {
                isVip = item.isSelected();
            }
        }

        @Override
        public final void onSubscribe(Disposable d) {
        }

        /**
         * Matches rows by entityId with TextUtils.equals, so two null ids also match. An unseen id
         * is appended, with a divider if needed; a known id only gets the emitted sendState.
         */
        @Override
        public final void onNext(Object t) {
            item = (ChatMessageItem) t;

            ChatMessageItem chatMessageItem = null;
            for (int i = 0; i < adapter.getCount(); i++) {
                ChatMessageItem messageItem = adapter.getMessage(i);
                if (TextUtils.equals(messageItem.entityId, item.entityId)) {
                    chatMessageItem = messageItem;
                    break;
                }
            }
            if (chatMessageItem == null) {
                addMessageItem(item);
            } else {
                updateSendStatus(item.sendState, null);
            }
        }

        @Override
        public final void onError(Throwable e) {
            updateSendStatus(MessageSendState.SendFailed, e);
        }

        /**
         * The status is written before onSendComplete and onMessageSent, so subclass hooks see the
         * row already marked as sent.
         */
        @Override
        public final void onComplete() {
            updateSendStatus(MessageSendState.SendSuccess, null);

            onSendComplete();
            onMessageSent(item);
        }

        /**
         * Does nothing when the row is not in the adapter (index -1), so no analytics are logged
         * either. Otherwise it stores the state, redraws the row and then logs by
         * messageType.index; indexes without a branch log nothing.
         */
        private void updateSendStatus(MessageSendState sendState, Throwable error) {

            if (adapter == null) return;

            int index = adapter.indexOfMessage(item);
            if (index != -1) {
                ChatMessageItem messageItem = adapter.getMessage(index);
                messageItem.sendState = sendState;

                adapter.notifyItemChanged(index);

                setTouchListener(messageItem, isVip);
                if (sendState == MessageSendState.SendFailed) {
                    int type = messageItem.messageType.index;
                    // The explicit-giftId branch wins only for a non-retry gift:
                    // MessageSubscriber("g1") sending index 72 logs "g1" as the last argument,
                    // while a retry falls through to the later index-72 branch and logs "resend".
                    if (!TextUtils.isEmpty(giftId) && !isRetry && type == 72) {
                        AnalyticsReporter.logChatroomSendMessage("gift", vipStatus, "", ((TranslatableMessage) messageItem).giftName,
                                ((TranslatableMessage) messageItem).giftId, "Failure", error == null ? null : error.getMessage(), sessionTime, userJid, targetJid,
                                ((TranslatableMessage) messageItem).giftPrice, 0, giftId);
                    } else if (type == 12) {
                        AnalyticsReporter.logChatroomSendMessageDefault("text", vipStatus, "", "", "", "Failure",
                                error == null ? null : error.getMessage(), sessionTime, userJid, targetJid, 0, 0);
                    } else if (type == 22) {
                        AnalyticsReporter.logChatroomSendMessageDefault("voice", vipStatus, "", "", "", "Failure",
                                error == null ? null : error.getMessage(), sessionTime, userJid, targetJid, 0, 0);
                    } else if (type == 42) {
                        DividerMessage pictureItem = (DividerMessage) messageItem;
                        AnalyticsReporter.logChatroomSendMessageDefault("image", vipStatus, "", "", "", "Failure",
                                error == null ? null : error.getMessage(), sessionTime, userJid, targetJid, pictureItem.payPrice, 0);
                    } else if (type == 52) {
                        LoadMessage loadMessage = (LoadMessage) messageItem;
                        AnalyticsReporter.logChatroomSendMessageDefault("short_video", vipStatus, "", "", "", "Failure",
                                error == null ? null : error.getMessage(), sessionTime, userJid, targetJid, loadMessage.payPrice, 0);
                    } else if (type == 62) {
                        SystemInfoMessage emojiMessage = (SystemInfoMessage) messageItem;
                        AnalyticsReporter.logChatroomSendMessageDefault("emoji", vipStatus, emojiMessage.resId, "", "", "Failure",
                                error == null ? null : error.getMessage(), sessionTime, userJid, targetJid, 0, 0);
                    } else if (type == 72) {
                        TranslatableMessage translatableMessage = (TranslatableMessage) messageItem;
                        // A retry logs "resend". Otherwise isAskFor chooses between the
                        // ask-for-gifts and button origins.
                        String giftType = "";
                        if (isRetry) {
                            giftType = "resend";
                        } else giftType = translatableMessage.isAskFor ? "star_ask_for_gifts" : "gift_button";
                        AnalyticsReporter.logChatroomSendMessage("gift", vipStatus,
                                "", translatableMessage.giftName, translatableMessage.giftId, "Failure",
                                error == null ? null : error.getMessage(), sessionTime, userJid, targetJid, translatableMessage.giftPrice, 0, giftType);
                    } else if (type == 111) {
                        // Account data is refreshed before the invite count is read, so the logged
                        // count is the refreshed value.
                        AccountUtils.refresh();
                        AnalyticsReporter.logChatroomSendMessageDefault("invite_video_chat", vipStatus, "", "", "", "Failure",
                                error == null ? null : error.getMessage(), sessionTime, userJid, targetJid, 0, AccountUtils.getInviteVideoCount());
                    } else if (type == 502) {
                        VoiceMessage receivedVoice = (VoiceMessage) messageItem;
                        AnalyticsReporter.logChatroomSendMessageDefault("star_ask_for_gifts", vipStatus, "", receivedVoice.giftTitle,
                                receivedVoice.giftId, "Failure", error == null ? null : error.getMessage(), sessionTime, userJid, targetJid, receivedVoice.giftPrice, 0);
                    }
                }
                // Mirrors the failure branches with "Success" and a null error text.
                if (sendState == MessageSendState.SendSuccess) {
                    int type = messageItem.messageType.index;
                    if (!TextUtils.isEmpty(giftId) && !isRetry && type == 72) {
                        AnalyticsReporter.logChatroomSendMessage("gift", vipStatus, "", ((TranslatableMessage) messageItem).giftName,
                                ((TranslatableMessage) messageItem).giftId, "Success", null, sessionTime, userJid, targetJid,
                                ((TranslatableMessage) messageItem).giftPrice, 0, giftId);
                    } else if (type == 12) {
                        AnalyticsReporter.logChatroomSendMessageDefault("text", vipStatus, "", "", "", "Success", null, sessionTime, userJid, targetJid, 0, 0);
                    } else if (type == 22) {
                        AnalyticsReporter.logChatroomSendMessageDefault("voice", vipStatus, "", "", "", "Success", null, sessionTime, userJid, targetJid, 0, 0);
                    } else if (type == 42) {
                        DividerMessage pictureItem = (DividerMessage) messageItem;
                        AnalyticsReporter.logChatroomSendMessageDefault("image", vipStatus, "", "", "", "Success", null, sessionTime, userJid, targetJid, pictureItem.payPrice, 0);
                    } else if (type == 52) {
                        LoadMessage loadMessage = (LoadMessage) messageItem;
                        AnalyticsReporter.logChatroomSendMessageDefault("short_video", vipStatus, "", "", "", "Success", null, sessionTime, userJid, targetJid, loadMessage.payPrice, 0);
                    } else if (type == 62) {
                        SystemInfoMessage emojiMessage = (SystemInfoMessage) messageItem;
                        AnalyticsReporter.logChatroomSendMessageDefault("emoji", vipStatus, emojiMessage.resId, "", "", "Success", null, sessionTime, userJid, targetJid, 0, 0);
                    } else if (type == 72) {
                        TranslatableMessage translatableMessage = (TranslatableMessage) messageItem;
                        String giftType = "";
                        if (isRetry) {
                            giftType = "resend";
                        } else giftType = translatableMessage.isAskFor ? "star_ask_for_gifts" : "gift_button";
                        AnalyticsReporter.logChatroomSendMessage("gift", vipStatus, "", translatableMessage.giftName,
                                translatableMessage.giftId, "Success", null, sessionTime, userJid, targetJid, translatableMessage.giftPrice, 0, giftType);
                    } else if (type == 111) {
                        AccountUtils.refresh();
                        AnalyticsReporter.logChatroomSendMessageDefault("invite_video_chat", vipStatus, "", "", "", "Success", null,
                                sessionTime, userJid, targetJid, 0, AccountUtils.getInviteVideoCount());
                    } else if (type == 502) {
                        VoiceMessage receivedVoice = (VoiceMessage) messageItem;
                        AnalyticsReporter.logChatroomSendMessageDefault("star_ask_for_gifts", vipStatus, "", receivedVoice.giftTitle,
                                receivedVoice.giftId, "Success", null, sessionTime, userJid, targetJid, receivedVoice.giftPrice, 0);
                    }
                }
            }
        }
    }

    /**
     * A TextMessage directly above the deleted row, such as a divider, is removed too, and the
     * index is looked up again because that removal shifts positions. For example, [divider@0,
     * msg@1] gives index 1; the divider is removed and msg is then removed at its new index 0. An
     * unknown item gives prevIndex -2 and removes nothing.
     */
    @Override
    public final void onItemDeleted(ChatMessageItem messageItem) {
        int index = adapter.indexOfMessage(messageItem);
        int prevIndex = index - 1;
        if (prevIndex >= 0 && adapter.getMessage(prevIndex) instanceof TextMessage) {
            adapter.removeMessage(prevIndex);
        }
        if (index != -1) {
            adapter.removeMessage(adapter.indexOfMessage(messageItem));
        }
    }

    /**
     * Only rows still in the adapter are redrawn; unknown items are ignored.
     */
    @Override
    public final void onItemUpdated(ChatMessageItem messageItem) {
        int index = adapter.indexOfMessage(messageItem);
        if (adapter.items.contains(messageItem) && index != -1) {
            adapter.notifyItemChanged(adapter.indexOfMessage(messageItem));
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        refreshMessages();
    }

    /**
     * onPause sets autoScroll and onResume clears it; onThreadItemChanged uses the flag to decide
     * whether to play a received gift's animation.
     */
    @Override
    public void onPause() {
        super.onPause();
        ChatManager.getInstance().autoScroll = true;
    }

    /**
     * The reload runs only after a first page has loaded and a video call was started.
     * ResumeLoadCallback then replaces the whole list and clears pendingRefresh.
     */
    @Override
    public void onResume() {
        super.onResume();
        ChatManager.getInstance().autoScroll = false;

        NotifyManager.cancelAll();
        if (!initialLoad && pendingRefresh) {

            MessageLoader messageLoader = ChatManager.getInstance().getMessageLoader();
            co.weldania.core.dao.Thread thread = threadHolder.getThread();

            disposable = RxSchedulers.subscribe(Observable.create(messageLoader.new LoadNewRunnable(null, thread)), new ResumeLoadCallback(this));
        }
    }

    /**
     * Teardown disposes the held load subscription and unregisters the receiver.
     * unregisterReceiver throws IllegalArgumentException for a receiver that is not registered,
     * hence the try. It then detaches the adapter, removes the account listener and clears
     * ChatManager's selection.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (disposable != null) {
            disposable.dispose();
        }
        if (getContext() != null) {
            try {
                getContext().unregisterReceiver(homeKeyReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (recyclerView != null) {
            recyclerView.setAdapter(null);
            recyclerView.removeAllViews();
        }

        InfoCacheManager.getInstance().removeAccountInfoListener(this);
        ChatManager.getInstance().selectedMessage = null;
    }

    /**
     * The super handler runs only when there is no permissionHandler or it returns false.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (permissionHandler == null || !permissionHandler.onRequestPermissionsResult(requestCode, permissions, grantResults)) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Only a RESULT_OK reply to request 4470 that carries data and a non-empty url reaches
     * onCloudPicked; thumbUrl may be null.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && requestCode == 4470 && data != null) {
            String url = data.getStringExtra("url");
            String thumbUrl = data.getStringExtra("thumbUrl");
            if (!TextUtils.isEmpty(url)) {
                onCloudPicked(url, thumbUrl);
            }
        }
    }

    /**
     * Hook for a picked cloud image; empty in this class.
     */
    protected void onCloudPicked(String url, String thumbUrl) {
    }

    @Override
    public void onChange(VCProto.AccountInfo accountInfo) {

    }

    /**
     * Hook that the load callbacks call with initialLoad, which is already false by then; empty
     * here.
     */
    protected void setEnabled(boolean enable) {
    }

    /**
     * Hook called from MessageSubscriber.onComplete after onSendComplete, with the last emitted
     * row.
     */
    protected void onMessageSent(ChatMessageItem messageItem) {
    }

    protected void onSendComplete() {
    }

    /**
     * Hook that checkEntryAction calls once the chat activity entry applies.
     */
    protected void onEnterChat() {

    }

    /**
     * Passed as the config argument when the chat entry is shown on the anchor view.
     */
    protected abstract ResultTypeProvider getEntryConfig();

    /**
     * Returns early when chatting with the official jid, when an anchor is chatting with the
     * manager jid, or when the chat entry type is disabled.
     */
    protected void checkEntryAction() {

        if (TextUtils.equals(targetJid, myJid)) return;
        if (InfoCacheManager.isCurrentUserAnchor() && TextUtils.equals(targetJid, InfoCacheManager.getInstance().getManagerJid())) return;

        //检查聊天界面活动入口是否启用
        if (!ActivityConfigManager.isEntryEnabled(ActivityEntryType.ENTRY_TYPE_CHAT)) return;

        // An anchor view gets the entry shown on it. Without one, onEnterChat still runs while the
        // main entry (the activity popup) is shown.
        if (getAnchorView() != null) {
            //有view的msg界面，显示活动的入口
            ActivityConfigManager.getCurrentActivity().getEntry(ActivityEntryType.ENTRY_TYPE_CHAT).showEntry(getAnchorView(), null, getEntryConfig());
            onEnterChat();
        } else if (ActivityConfigManager.getMainEntry() != null && ActivityConfigManager.getMainEntry().isVisible()) {
            onEnterChat();
        }
    }

    /**
     * Returns false here, so the load callbacks add an invite row only in subclasses that override
     * this.
     */
    public boolean isInviteVideoEnabled() {
        return false;
    }

    /**
     * Always true here, so back leaves the screen. Subclasses override it to consume the press.
     */
    public boolean onBackPressedState() {
        return true;
    }
}
