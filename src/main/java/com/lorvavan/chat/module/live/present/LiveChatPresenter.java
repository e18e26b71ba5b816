/*
 * Drives a live video chat screen: it sends text, stickers and gifts through ChatManager's message
 * sender, shows incoming items of the selected conversation, queues gift animations and emoji
 * messages for the view, applies stickers and beauty settings to WebRtcManager and ticks the call
 * duration on the main thread. Send results come back through SendObserver, which shows a new item
 * or updates a shown one's send state and logs it. ThreadJoinConsumer fills chatThread and
 * registers the presenter; release undoes that, disposes subscriptions and stops the tick. The
 * coin balance and unit prices feed the remaining-time and gem checks.
 */
package com.lorvavan.chat.module.live.present;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.widget.Toast;

import co.weldania.core.dao.Thread;

import com.lorvavan.chat.App;
import com.lorvavan.chat.model.BeautyInfo;
import com.lorvavan.chat.module.analytics.AnalyticsReporter;
import com.lorvavan.chat.module.chat.content.adapter.model.ChatMessageItem;
import com.lorvavan.chat.module.chat.content.adapter.model.MessageSendState;
import com.lorvavan.chat.module.chat.content.adapter.model.item.SystemInfoItem;
import com.lorvavan.chat.module.chat.content.adapter.model.item.VPBPropMessageItem;
import com.lorvavan.chat.module.chat.content.adapter.model.message.DemandGiftMessage;
import com.lorvavan.chat.module.chat.content.adapter.model.message.SystemInfoMessage;
import com.lorvavan.chat.module.chat.content.adapter.model.message.TranslatableBaseMessage;
import com.lorvavan.chat.module.chat.content.adapter.model.message.TranslatableMessage;
import com.lorvavan.chat.module.chat.content.adapter.model.message.VoiceMessage;
import com.lorvavan.chat.module.chat.message.ChatListener;
import com.lorvavan.chat.module.chat.message.ChatManager;
import com.lorvavan.chat.module.chat.message.MessageItemFactory;
import com.lorvavan.chat.module.chat.model.StickerItem;
import com.lorvavan.chat.module.download.DownloadListener;
import com.lorvavan.chat.module.download.DownloadManager;
import com.lorvavan.chat.module.download.DownloadTask;
import com.lorvavan.chat.module.download.FileNameGenerator;
import com.lorvavan.chat.module.live.LiveUtils;
import com.lorvavan.chat.module.live.StickerHelper;
import com.lorvavan.chat.module.live.StickerFileFilter;
import com.lorvavan.chat.module.live.WebRtcManager;
import com.lorvavan.chat.module.live.view.LiveRoomView;
import com.lorvavan.chat.module.live.view.VideoChatInputView;
import com.lorvavan.chat.module.messages.item.ConversationItem;
import com.lorvavan.chat.module.user.AccountInfoListener;
import com.lorvavan.chat.module.user.AccountUtils;
import com.lorvavan.chat.module.user.AnchorInfoManager;
import com.lorvavan.chat.module.user.InfoCacheManager;
import com.lorvavan.chat.app.ConfigManager;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.ui.widgets.BeautyView;
import com.lorvavan.chat.ui.widgets.OnItemClickListener;
import com.lorvavan.chat.utility.NetworkUtils;
import com.lorvavan.chat.utility.UIHelper;
import com.lorvavan.chat.utility.gift.GiftPrefabCache;
import com.mumu.videochat.india.R;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Implements Handler.Callback for the duration tick, ChatListener for conversation updates,
 * AccountInfoListener for balance changes, and the input and beauty-index listeners of the view;
 * subclasses may override handleGiftMessage.
 */
public abstract class LiveChatPresenter implements Handler.Callback, ChatListener, AccountInfoListener, VideoChatInputView.InputListener, BeautyView.OnIndexChangedListener {

    /**
     * 扣费相关
     */
    public String targetUserId;
    /**
     * Set in start and read by each tick to format the elapsed duration.
     */
    public long startTime;
    public Handler handler;

    /**
     * When true, getUnitPrice adds the VIP chat price to the video chat price.
     */
    protected boolean isVip = false;
    public boolean enabled = true;
    public LiveRoomView liveView;

    /**
     * Subscriptions that release disposes through LiveUtils.disposeAll.
     */
    public Set<Disposable> disposables = new LinkedHashSet<>();
    // 贴纸
    private Set<String> pendingStickerUrls = new HashSet<>();
    public Context context;

    //聊天会话
    ConversationItem chatThread = new ConversationItem();

    /**
     * Animation file paths waiting for the view; processNextFile peeks at the head and removes it
     * only when building or checking its file throws.
     */
    public ConcurrentLinkedQueue<String> pendingFilePaths = new ConcurrentLinkedQueue<>();
    /**
     * Set elsewhere before a mirror request; both the success and error paths of
     * MirrorResultCallback clear it.
     */
    public AtomicBoolean requesting = new AtomicBoolean(false);
    /**
     * Emoji messages waiting for the view; showNextMessage peeks at the head without removing it.
     */
    public ConcurrentLinkedQueue<StickerItem> pendingMessages = new ConcurrentLinkedQueue<>();

    /**
     * Logs the sticker send and sends the material name, id and thumbnail URL into chatThread; the
     * observer has no source, so status changes reach onItemUpdated.
     */
    public OnItemClickListener<StickerItem> stickerItemClickListener = new OnItemClickListener<StickerItem>() {
        @Override
        public final void onItemClick(StickerItem item) {
            AnalyticsReporter.logSendEmoji(targetUserId, item.material.name);
            ChatManager.getInstance().getMessageSender()
                    .sendStickerUrlMessage(chatThread, item.material.name, item.material.id, item.material.thumbUrl)
                    .subscribe(new SendObserver());
        }
    };

    public OnItemClickListener<VCProto.Material> materialClickListener = new OnItemClickListener<VCProto.Material>() {
        @Override
        public final void onItemClick(VCProto.Material material) {
            // A material whose thumbUrl equals this fixed value clears the current sticker and
            // stores that value as the selected path, skipping all download checks.
            if (TextUtils.equals(material.thumbUrl, "2131231912")) {
                StickerHelper.clearSelectedSticker();
                ConfigManager.getInstance().putString("selected_sticker_path", material.thumbUrl);
                return;
            }
            // Downloaded material: clicking the sticker that is already selected clears it;
            // otherwise its path is stored, handed to WebRtcManager and the use is logged.
            if (DownloadManager.isCompleted(material.downloadUrl)) {
                // 再次点击当前贴纸时取消
                if (StickerHelper.isSelectedSticker(DownloadManager.getInstance().getFilePath(material.downloadUrl))) {
                    StickerHelper.clearSelectedSticker();
                    return;
                }
                ConfigManager.getInstance().putString("current_sticker_name", material.name);
                String stickerPath = StickerHelper.resolveStickerPath(material.downloadUrl);
                File file = new File(stickerPath);
                // A sticker that resolves to a directory is replaced by one filtered child file;
                // if no child qualifies, the directory path itself is used.
                if (file.isDirectory()) {
                    for (File child : file.listFiles(new StickerFileFilter())) {
                        // Names ending in .sticker qualify except those ending in 2.sticker, and
                        // the last qualifying child in listing order wins: for a.sticker,
                        // a2.sticker, b.sticker the path of b.sticker is kept.
                        if (child.getName().endsWith(".sticker") && !child.getName().endsWith("2.sticker")) {
                            stickerPath = child.getAbsolutePath().toString();
                        }
                    }
                }
                ConfigManager.getInstance().putString("selected_sticker_path", stickerPath);
                WebRtcManager.getInstance().setStickerPath(stickerPath);
                AnalyticsReporter.logVideoUseSticker();
                return;
            }
            // Not yet downloaded: this click only starts the download, and only if none is running
            // for the URL and the network is available; nothing is selected.
            if (!DownloadManager.getInstance().isDownloading(material.downloadUrl) && NetworkUtils.isNetworkAvailable(App.getContext())) {
                DownloadManager.getInstance().download(material.downloadUrl);
            }
        }
    };

    // 美颜
    public List<BeautyInfo> beautyInfos;

    /**
     * Builds the handler on the main looper with this presenter as its callback, so tick messages
     * reach handleMessage on the main thread; this first setFollowState passes false, while later
     * account changes pass true.
     */
    public LiveChatPresenter(Context context, LiveRoomView view) {
        this.liveView = view;
        this.handler = new Handler(Looper.getMainLooper(), this);
        this.context = context;

        beautyInfos = new ArrayList<>();
        liveView.setFollowState(AccountUtils.getInstance().getCoins(AccountUtils.getAccountInfo()), false);
    }

    /**
     * Undoes the setup done in ThreadJoinConsumer and stops the duration tick; queued files,
     * stickers and messages are dropped.
     */
    public void release() {
        // 清除消息队列
        pendingFilePaths.clear();
        pendingStickerUrls.clear();
        pendingMessages.clear();

        LiveUtils.disposeAll(disposables);
        // Removing message code 1 ends the duration tick, because each tick only reschedules
        // itself.
        handler.removeMessages(1);

        InfoCacheManager.getInstance().removeAccountInfoListener(this);
        // 清除下载
        DownloadManager.getInstance().removeListener(downloadListener);

        // Unregisters from ChatManager so later thread changes no longer reach dispatchMessage,
        // then clears the longPressedMessage that ThreadJoinConsumer pointed at chatThread.
        ChatManager.getInstance().getListeners().removeListener(this);
        ChatManager.getInstance().longPressedMessage = null;
    }

    /**
     * Changed items of any thread arrive here, and dispatchMessage filters them down to the
     * selected conversation.
     */
    @Override
    public final void onThreadItemChanged(Thread thread, ChatMessageItem messageItem)  {
        dispatchMessage(messageItem);
    }

    @Override
    public final void onItemDeleted(ChatMessageItem messageItem)  {

    }

    /**
     * Shows one item on the live screen, then marks it read and persists it; the type checks run
     * in this order, so an item matching several types takes the first matching branch.
     */
    private void dispatchMessage(final ChatMessageItem item) {
        // Only items of the current conversation are shown
        if (!ChatManager.getInstance().isSelectedItem(item)) {
            return;
        }
        // Demand-gift items return early, so they are not shown, marked read or persisted here.
        if (item instanceof DemandGiftMessage) {
            return;
        }
        if (item instanceof TranslatableBaseMessage) {
            showStickerMessage((TranslatableBaseMessage) item);
        } else if (item instanceof TranslatableMessage) {
            handleGiftMessage((TranslatableMessage) item);
        } else if (item instanceof SystemInfoMessage) {
            handleSystemMessage((SystemInfoMessage) item);
        } else if (item instanceof VoiceMessage) {
            showTextMessage((VoiceMessage) item);
        } else {
            // Any other type also returns before it is marked read or persisted.
            return;
        }
        if (item.getMessage() != null) {
            item.getMessage().setIsRead(true);
        }
        // Persisting happens even when getMessage is null; only the read flag depends on it.
        MessageItemFactory.persistItem(item);
    }

    private void showStickerMessage(TranslatableBaseMessage item) {
        liveView.showMessageMenu(item);
    }


    /**
     * Always shows the item; the animation is queued only when the prop's animatePath is set and a prop
     * with a non-empty id is found.
     */
    protected void handleGiftMessage(TranslatableMessage entity) {
        // A throwaway prop item is filled from the gift id by LiveUtils only to learn the
        // animation path; the view is given the original entity.
        VPBPropMessageItem item = new VPBPropMessageItem();
        item.propId = entity.giftId;
        LiveUtils.fillPropMessageItem(item);
        liveView.showMessageMenu(entity);

        if (TextUtils.isEmpty(item.animatePath)) {
            return;
        }
        //如果动画是本地的内置资源或者动画下载过直接进行显示
        VCProto.VPBProp prop = LiveUtils.findPropById(entity.giftId);
        if (prop == null || TextUtils.isEmpty(prop.id)) {
            return;
        }

        // Built-in animations are queued from the prefab cache, already downloaded ones by their
        // resolved WEBP file name, and any others are downloaded first.
        if (GiftPrefabCache.isKnownProp(prop)) {
            enqueueImage(GiftPrefabCache.getAnimatePath(prop));
        } else {
            if (DownloadManager.getInstance().isCompleted(item.animatePath)) {
                enqueueImage(DownloadManager.getInstance().resolveName(item.animatePath, FileNameGenerator.WEBP));
            } else {
                // Remembering the URL lets downloadListener queue the file when this download
                // completes; URLs not in the set are ignored there.
                pendingStickerUrls.add(item.animatePath);
                DownloadManager.getInstance().download(item.animatePath);
            }
        }
    }

    /**
     * Shows the system item and also queues an emoji message built from it for the view.
     */
    private void handleSystemMessage(SystemInfoMessage item) {
        liveView.showMessageMenu(item);
        SystemInfoItem emoji = new SystemInfoItem();
        // The fields map crosswise: the message text becomes the emoji id and its resId becomes
        // the emoji name.
        emoji.id = item.text;
        emoji.name = item.resId;
        emoji.thumbUrl = item.stickerUrl;
        enqueueMessage(LiveUtils.buildEmojiMessage(emoji));

    }

    private void showTextMessage(VoiceMessage item) {
        liveView.showMessageMenu(item);
    }

    /**
     * Same flow as onItemUpdated, but the caller supplies the analytics source; SendObserver
     * routes here when it was built with a source. Null items and items outside the long-pressed
     * thread are ignored.
     */
    public final void reportGiftResult(ChatMessageItem item, String source){
        if (item == null) return;

        if (!ChatManager.getInstance().isLongPressedThread(chatThread.getThread())) {
            return;
        }
        if (item instanceof TranslatableMessage) {
            TranslatableMessage translatableMessage = (TranslatableMessage) item;
            if (translatableMessage.sendState == MessageSendState.SendSuccess) {
                // A successful gift changes the balance, so account info is fetched again.
                InfoCacheManager.getInstance().fetchAccountInfo(null);
            }
            AnalyticsReporter.logGiftSendResult("event_send_gift_result", targetUserId, source, ((TranslatableMessage) item));
        } else if (item instanceof VoiceMessage) {
            fillGiftPrice((VoiceMessage) item);
        }
        // Every item that passes the thread check is removed from the view, whatever its type.
        liveView.removeMessageItem(item);
    }

    /**
     * Reacts to send-state changes of chatThread's items; a null item or one outside the
     * long-pressed thread is ignored.
     */
    @Override
    public final void onItemUpdated(final ChatMessageItem item) {
        if (item == null) return;

        if (!ChatManager.getInstance().isLongPressedThread(chatThread.getThread())) {
            return;
        }
        if (item instanceof TranslatableMessage) {
            TranslatableMessage translatableMessage = (TranslatableMessage) item;
            if (translatableMessage.sendState == MessageSendState.SendSuccess) {
                InfoCacheManager.getInstance().fetchAccountInfo(null);
            }
            // The source is derived: star_ask_for_gifts when the view reports the gift id as
            // blocked, otherwise gift_button.
            String source = liveView.isBlocked(translatableMessage.giftId) ? "star_ask_for_gifts" : "gift_button";
            AnalyticsReporter.logGiftSendResult("event_send_gift_result", targetUserId, source, translatableMessage);
        } else if (item instanceof VoiceMessage) {
            fillGiftPrice((VoiceMessage) item);
        }
        liveView.removeMessageItem(item);
    }

    /**
     * Fills the gift title and gem price from the prop catalog when the id is found; the result is
     * logged either way, with the fields left as they were for an unknown prop.
     */
    private void fillGiftPrice(VoiceMessage voiceMessage) {
        VCProto.VPBProp prop = LiveUtils.findPropById(voiceMessage.giftId);
        if (prop != null) {
            voiceMessage.giftTitle = prop.title;
            voiceMessage.giftPrice = prop.gemsPrice;
        }
        AnalyticsReporter.logSendGiftResult(voiceMessage, targetUserId);
    }

    @Override
    public final boolean sendText(String text) {
        // Null or blank text is rejected with a toast: input of only spaces trims to empty and
        // returns false without sending.
        if (text == null || TextUtils.isEmpty(text.trim())) {
            Toast.makeText(context, R.string.message_null, Toast.LENGTH_SHORT).show();
            return false;
        }

        ChatManager.getInstance().getMessageSender()
                .sendPlainTextMessage(chatThread.getThread(), text)
                .subscribe(new SendObserver());

        // True only means the send was started; its outcome arrives through SendObserver.
        return true;
    }

    /**
     * Sends the prop as a gift message with the comment and tag; results go to onItemUpdated
     * because the observer has no source.
     */
    public void sendGift(final VCProto.VPBProp prop, String tag, String comment) {
        // 发送礼物事件
        ChatManager.getInstance().getMessageSender()
                .sendGiftPropMessage(chatThread, prop, false, comment, tag)
                .subscribe(new SendObserver());
    }

    /**
     * Like sendGift, but the observer carries source, so result handling and logging go through
     * reportGiftResult with that source.
     */
    public final void sendGiftWithTag(VCProto.VPBProp prop, String tag, String text, String source) {
        // 发送礼物事件
        ChatManager.getInstance().getMessageSender()
                .sendGiftPropMessage(chatThread, prop, false, text, tag)
                .subscribe(new SendObserver(source));
    }

    /**
     * Sends through sendGiftMessage with the prop id, its gem price, a demand text built from the
     * prop and tag, and whether the prop id matches the tag.
     */
    public final void sendGiftDirect(VCProto.VPBProp prop, String tag) {
        ChatManager.getInstance().getMessageSender()
                .sendGiftMessage(chatThread.getThread(), prop.id, prop.gemsPrice, LiveUtils.getGiftDemandText(prop, false, tag), LiveUtils.isSamePropId(prop, tag))
                .subscribe(new SendObserver());
    }

    /**
     * Observes one send: onNext shows or updates the item and remembers it, and the terminal
     * events set its final send state.
     */
    public final class SendObserver implements Observer {

        private ChatMessageItem message;
        private String text;

        public SendObserver() { }

        public SendObserver(String text) { this.text = text; }

        @Override
        public final void onSubscribe(Disposable d) { }

        @Override
        public final void onNext(Object value) {
            ChatMessageItem item = (ChatMessageItem) value;
            // Look up an item with the same entity id that is already shown
            ChatMessageItem existItem = null;
            // Linear scan of the view's items by entityId; the first match ends the loop.
            for (int i=0; i<liveView.getItems().size(); i++ ) {
                ChatMessageItem messageItem = (ChatMessageItem) liveView.getItems().get(i);
                if (TextUtils.equals(messageItem.entityId, item.entityId)) {
                    existItem = messageItem;
                } else {
                    continue;
                }
                break;
            }

            // An item not yet on screen is shown like an incoming one; an item already shown only
            // takes the new send state.
            if (existItem == null) {
                dispatchMessage(item);
            } else {
                updateSendStatus(item.sendState);
            }
            // Stored after the lookup so that onError and onComplete can update this item; before
            // any onNext they do nothing.
            message = item;
        }

        @Override
        public final void onError(Throwable e) {
            updateSendStatus(MessageSendState.SendFailed);
        }

        @Override
        public final void onComplete() {
            updateSendStatus(MessageSendState.SendSuccess);
        }

        private void updateSendStatus(MessageSendState sendState) {
            if (message != null) {
                message.sendState = sendState;

                // With no source, the update goes through onItemUpdated, which derives its own
                // source; with one, reportGiftResult logs that source.
                if (TextUtils.isEmpty(text))    onItemUpdated(message);
                else                            reportGiftResult(message, text);
            }
        }
    }

    /**
     *  定时更新通话时长
     */
    @Override
    public boolean handleMessage(Message msg) {
        // Code 1 is the duration tick; other codes return false, so the Handler's own
        // handleMessage runs for them.
        int what = msg.what;
        if (what == 1) {
            updateElapsedTime();
            return true;
        }
        return false;
    }

    /**
     * Shows the time elapsed since startTime through the view, then schedules the next tick, so
     * the loop continues until release removes message 1.
     */
    private void updateElapsedTime() {
        liveView.showErrorMessage(LiveUtils.formatDuration(startTime));
        scheduleTick();
    }

    /**
     * Takes startTime from SystemClock.elapsedRealtime, which ignores wall-clock changes, and
     * shows the first tick at once.
     */
    public void start() {
        startTime = SystemClock.elapsedRealtime();
        updateElapsedTime();
    }

    private void scheduleTick() {
        scheduleDelayed(TimeUnit.SECONDS.toMillis(1));
    }

    /**
     * Removing any pending code 1 first keeps only one tick queued, so calling start twice still
     * gives one tick per second.
     */
    private void scheduleDelayed(long inMillis) {
        handler.removeMessages(1);
        handler.sendEmptyMessageDelayed(1, inMillis);
    }

    @Override
    public void onChange(VCProto.AccountInfo account) {
        if (account != null) {
            liveView.setFollowState(AccountUtils.getInstance().getCoins(AccountUtils.getAccountInfo()), true);
        }
    }

    /**
     * wasEmpty is read before the offer, so showNextMessage gets true only when this item is the
     * first in the queue; with one already queued, it returns false at once.
     */
    private void enqueueMessage(StickerItem hangout){
        boolean wasEmpty = pendingMessages.isEmpty();
        pendingMessages.offer(hangout);

        showNextMessage(wasEmpty);
    }

    /**
     * Asks the view whether it can take the head message without removing it; an empty queue or
     * nextNow false gives false.
     */
    public final boolean showNextMessage(boolean nextNow){
        if (pendingMessages.isEmpty()){
            return false;
        }

        if (nextNow){
            return liveView.canSendMessage(pendingMessages.element());
        }
        return false;
    }

    // 美颜
    @Override
    public void graduatedIndexChanged(int progressIndex) {
        // Applies the chosen entry, then saves and logs the index only when it is valid: with
        // three entries, index 5 applies null and nothing is saved.
        if (selectBeauty(progressIndex)) {
            ConfigManager.getInstance().putInt("selected_beauty_index", progressIndex);
            BeautyInfo beautyInfo = getBeautyInfo(progressIndex);
            if (beautyInfo != null) {
                AnalyticsReporter.logVideoUseBeauty(beautyInfo.getName());
            }
        }
    }

    private BeautyInfo getBeautyInfo(int position) {
        // Returns null for a null list or for an index outside 0 to size-1, such as -1 or size.
        if (beautyInfos != null && position >= 0 && position < beautyInfos.size()) {
            return beautyInfos.get(position);
        }
        return null;
    }

    public final void restoreBeautyIndex() {
        // While blur_switcher is on, the saved beauty index is not reapplied.
        if (ConfigManager.getInstance().getBoolean("blur_switcher"))   return;

        selectBeauty(ConfigManager.getInstance().getInt("selected_beauty_index"));
    }

    /**
     * Logs the position and applies the entry to WebRtcManager even when it is null for an
     * out-of-range index; the return value tells callers whether the index was valid.
     */
    private boolean selectBeauty(int position) {
        BeautyInfo beautyInfo = getBeautyInfo(position);
        AnalyticsReporter.logUseFilter(position);
        WebRtcManager.getInstance().applyBeautyInfo(beautyInfo);
        return beautyInfo != null;
    }

    /**
     * Queues the animation of a completed download only when handleGiftMessage requested that URL;
     * other completed downloads are ignored here.
     */
    public DownloadListener downloadListener = new DownloadListener() {
        @Override
        public final void onCompleted(DownloadTask downloadTask) {
            super.onCompleted(downloadTask);
            if (pendingStickerUrls.contains(downloadTask.getUrl())) {
                String fileName = DownloadManager.getInstance().resolveName(downloadTask.getUrl(), FileNameGenerator.WEBP);
                enqueueImage(fileName);
            }
        }
    };

    /**
     * Empty paths are dropped; as in enqueueMessage, processNextFile is told to act only when this
     * path is the first in the queue.
     */
    private void enqueueImage(String filePath){
        if (!TextUtils.isEmpty(filePath)) {
            boolean wasEmpty = pendingFilePaths.isEmpty();
            pendingFilePaths.offer(filePath);
            processNextFile(wasEmpty);
        }
    }

    /**
     * Asks the view whether the head file is ready and returns that answer, leaving the head
     * queued; if building or checking the file throws, the head is dropped and the next one is
     * tried until the queue is empty.
     */
    public final boolean processNextFile(boolean processNow){
        while (processNow){
            if (pendingFilePaths.isEmpty()){
                return false;
            }
            try {
                String filePath = pendingFilePaths.element();
                File file = new File(filePath);
                return liveView.isFileReady(file);
            } catch (Exception e) {
                e.printStackTrace();
                pendingFilePaths.poll();
                processNow = true;
            }
        }
        return false;
    }

    /**
     * All three conditions must hold: a price of 0 or a balance of 0 gives false, while 100 coins
     * against a price of 80 gives true.
     */
    public static boolean hasEnoughGems(int gemsPrice) {
        long coins = AccountUtils.getInstance().getCoins(AccountUtils.getAccountInfo());
        return coins > 0 && gemsPrice > 0 && coins >= gemsPrice;
    }

    /**
     * Divides the balance by the unit price, truncating: 250 coins at 60 per unit give 4; a zero
     * price gives Integer.MAX_VALUE and a zero balance gives 0.
     */
    public final int getRemainingTime() {
        int unitPrice = getUnitPrice();
        if (unitPrice == 0) {
            return Integer.MAX_VALUE;
        }
        long coins = AccountUtils.getInstance().getCoins(AccountUtils.getAccountInfo());
        if (coins == 0) {
            return 0;
        }
        return (int) (coins / unitPrice);
    }

    private int getUnitPrice() {
        final VCProto.UnitPrice unitPrice = AnchorInfoManager.getInstance().getUnitPrice(targetUserId);
        // VIP adds the VIP chat price on top, for example 60 + 20 = 80.
        if (isVip) {
            return unitPrice.vipChatPrice + unitPrice.videoChatPrice;
        } else {
            return unitPrice.videoChatPrice;
        }
    }

    /**
     * Always the sum of both prices, whether or not isVip is set.
     */
    public final int getTotalPrice() {
        final VCProto.UnitPrice unitPrice = AnchorInfoManager.getInstance().getUnitPrice(this.targetUserId);
        return unitPrice.videoChatPrice + unitPrice.vipChatPrice;
    }

    public final void setVip(boolean vip) {
        this.isVip = vip;
    }

    /**
     * Strictly greater than 3: 3 gives false and 4 gives true.
     */
    public static boolean isOverThreshold(int timeInSeconds) {
        return timeInSeconds > 3L;
    }

    public void stop() {
    }
}
