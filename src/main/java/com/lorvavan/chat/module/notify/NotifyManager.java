/*
 * Turns chat-SDK bus events and FCM data messages into Android system notifications. Calling
 * getInstance builds the singleton, whose constructor subscribes to message-added, anchor-online
 * and ranking events and, on Android 8+, creates two channels. handleMessageEvent filters each
 * event and reduces it to a string map keyed by the NOTIFY_* constants. The map then goes either
 * to showNotifyWithAvatar, which loads the caller's avatar before calling showNotification, or
 * into custom RemoteViews whose avatar callbacks call showCustomNotification. Both posting paths
 * share buildNotification for alert settings and notificationId for the id, and put the map into
 * the click intent's extras for NotifyActionReceiver.
 */
package com.lorvavan.chat.module.notify;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import co.weldania.core.UserDaoHelper;
import co.weldania.core.ChatSdk;
import co.weldania.core.AppConfig;
import co.weldania.core.events.SourceEvent;
import co.weldania.core.events.SourceEventType;
import co.weldania.core.flags.Flags;
import co.weldania.core.dao.Message;
import co.weldania.core.dao.Thread;
import co.weldania.core.dao.User;
import co.weldania.core.types.AnchorStatus;
import co.weldania.core.types.OnlineStatus;
import co.weldania.core.types.RankingData;
import co.weldania.xmpp.XMPPManager;

import com.bumptech.glide.Glide;
import com.google.firebase.messaging.RemoteMessage;
import com.lorvavan.chat.App;
import com.lorvavan.chat.model.UserProfile;
import com.lorvavan.chat.module.analytics.AnalyticsReporter;
import com.lorvavan.chat.module.api.ApiCallback;
import com.lorvavan.chat.module.billing2.MultiPaymentManager;
import com.lorvavan.chat.module.chat.content.adapter.model.message.VideoCallMessage;
import com.lorvavan.chat.module.chat.content.adapter.model.message.LorvaVanRelationMessage;
import com.lorvavan.chat.module.chat.content.adapter.model.message.PayInfoMessage;
import com.lorvavan.chat.module.chat.content.adapter.model.message.DemandGiftMessage;
import com.lorvavan.chat.module.chat.content.adapter.model.ChatMessageItem;
import com.lorvavan.chat.module.chat.message.ChatManager;
import com.lorvavan.chat.module.chat.message.MessageItemFactory;
import com.lorvavan.chat.module.fcm.NotifyActionReceiver;
import com.lorvavan.chat.module.home.HomeActivity;
import com.lorvavan.chat.module.live.LiveUtils;
import com.lorvavan.chat.module.login.LoginManager;
import com.lorvavan.chat.module.messages.threadlist.ThreadItems;
import com.lorvavan.chat.module.user.InfoCacheManager;
import com.lorvavan.chat.support.aihelp.AiHelpSupport;
import com.lorvavan.chat.support.glide.config.GlideRequests;
import com.lorvavan.chat.utility.GlideUtils;
import com.lorvavan.chat.utility.NetworkUtils;
import com.lorvavan.chat.utility.UIHelper;
import com.lorvavan.chat.utility.ResponseCallback;
import com.mumu.videochat.india.R;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.atomic.AtomicBoolean;

import org.jivesoftware.smack.AbstractXMPPConnection;

public class NotifyManager {
    /**
     * Volatile so the double-checked locking in getInstance never hands another thread a partly
     * constructed instance.
     */
    private static volatile NotifyManager instance;

    /**
     * Subscriptions start here, so no bus event becomes a notification until getInstance has been
     * called once. The try/catch keeps an exception from one message, such as a failed cast, away
     * from the subscriber's error handler.
     */
    private NotifyManager() {
        ChatSdk.getEventBus().sourceOnMain()
                .filter(SourceEvent.filterByType(SourceEventType.MessageAdded))
                .filter(SourceEvent.filterByFlags(Flags.FLAGS_DEFAULT | Flags.FLAG_8))
                .subscribe(event -> {
                    try {
                        handleMessageEvent(event);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }, throwable -> {
                    // Errors are ignored
                });

        // Anchor-online and ranking events go through the same handler, without the flag filter.
        ChatSdk.getEventBus().sourceOnMain()
                .filter(SourceEvent.filterByType(SourceEventType.AnchorStatusNotify, SourceEventType.RankingNotify))
                .subscribe(event -> {
                    handleMessageEvent(event);
                }, throwable -> {
                    // Errors are ignored
                });

        // Both channels are registered on each construction, and both builders below post to the
        // high-importance one. On older systems NotificationCompat ignores the channel id.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            createChannel("match_u_chat", "match_u_chat", NotificationManager.IMPORTANCE_HIGH);
            createChannel("match_u_notification", "match_u_notification", NotificationManager.IMPORTANCE_DEFAULT);
        }
    }

    public static NotifyManager getInstance() {
        if (instance == null) {
            synchronized (NotifyManager.class) {
                if (instance == null) {
                    instance = new NotifyManager();
                }
            }
        }

        return instance;
    }

    @SuppressLint("WrongConstant")
    @TargetApi(26)
    private static void createChannel(String id, String channelName, int importance) {
        NotificationChannel channel = new NotificationChannel(id, channelName, importance);
        NotificationManager systemService = (NotificationManager) App.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
        if (systemService == null) {
            return;
        }
        systemService.createNotificationChannel(channel);
    }

    /**
     * Synchronized on the instance, so this and handleRemoteMessage run one at a time. Message
     * type 18 takes its own branch; every other event passes a shared long-press gate and is then
     * dispatched on its type: message added, anchor status or ranking.
     */
    private synchronized void handleMessageEvent(SourceEvent event) {
        if (event == null) {
            return;
        }

        // Type 18 is cast to VideoCallMessage below, so this branch relies on MessageItemFactory
        // producing that class for it. Messages without a sender, or sent by the current user, are
        // dropped.
        if (event.message != null && event.message.getType().intValue() == 18) {
            if (event.thread == null || event.message == null || event.message.getSender() == null
                    || event.message.getSender().isMe()) {
                return;
            }

            Thread thread = event.thread;
            VideoCallMessage item = (VideoCallMessage) MessageItemFactory.createItem(event.message);
            boolean isCall = isCallMessage(event.message);
            // While longPressedMessage is set, this branch shows neither the dialog nor a
            // notification.
            if (ChatManager.getInstance().longPressedMessage != null) {
                return;
            }

            // Items of category "a5" pop up on the home screen without the autoScroll check
            if (TextUtils.equals(item.textAction, "a5")) {
                // If the dialog isn't shown, both cases fall through to a normal notification; for
                // example, an "a5" pop item arriving while another screen is in front gets a
                // notification.
                if (item.isPop
                        && TextUtils.equals(UIHelper.getForegroundActivity(), HomeActivity.class.getName())) {
                    showManagerMessageDialog(thread, item.getMessage());
                    return;
                }
            } else if (item.isPop
                    && TextUtils.equals(UIHelper.getForegroundActivity(), HomeActivity.class.getName())
                    && ChatManager.getInstance().autoScroll) {
                showManagerMessageDialog(thread, item.getMessage());
                return;
            }

            // Items whose preview text is empty produce nothing.
            String context = MessageItemFactory.getPreviewText(item);
            if (TextUtils.isEmpty(context)) {
                return;
            }

            UserProfile profile = ThreadItems.getThreadProfile(thread);
            if (profile == null) {
                return;
            }

            // The thread profile's jid becomes the caller, which later chooses the avatar and the
            // notification id; the profile name becomes the title.
            showNotifyWithAvatar(buildCallerMap(profile.getJId(), profile.getName(),
                    getNotifyAction(item), context), isCall);
            return;
        }

        // Shared gate for every other event: while a message is long-pressed, only type 12 gets
        // through. Anchor-status and ranking events carry no message, so they are also dropped in
        // that state.
        if (ChatManager.getInstance().longPressedMessage != null
                && (event.message == null || event.message.getType().intValue() != 12)) {
            return;
        }

        if (event.type == SourceEventType.MessageAdded) {
            // With autoScroll off, only messages in the manager's thread continue. Any other
            // thread, or a thread with no profile, ends here.
            if (!ChatManager.getInstance().autoScroll) {
                boolean fromManager = false;
                if (event.thread != null) {
                    UserProfile profile = ThreadItems.getThreadProfile(event.thread);
                    if (profile != null &&
                            TextUtils.equals(profile.getJId(), InfoCacheManager.getInstance().getManagerJid())) {
                        fromManager = true;
                    }
                }

                if (!fromManager) {
                    return;
                }
            }

            if (event.thread == null || event.message == null) {
                return;
            }

            // Types 10 and 11, and type 12 for non-anchors, produce no notification
            int messageType = event.message.getType().intValue();
            if (messageType == 10 || messageType == 11
                    || (messageType == 12 && !InfoCacheManager.isCurrentUserAnchor())
                    || event.message.getSender() == null || event.message.getSender().isMe()) {
                return;
            }

            Thread thread = event.thread;
            Message message = event.message;

            ChatMessageItem item = MessageItemFactory.createItem(message);
            boolean isCall = isCallMessage(message);

            // Pay-info items go to the payment manager before any check below, so this runs even
            // when no notification follows.
            if (item != null && item instanceof PayInfoMessage) {
                MultiPaymentManager.getInstance().handleFortumoPayment(item);
            }

            // A popping video-call item while Home is in front becomes the manager-dialog bus
            // event, posted the same way showManagerMessageDialog does, instead of a notification.
            if (item != null && item instanceof VideoCallMessage
                    && ((VideoCallMessage) item).isPop
                    && TextUtils.equals(UIHelper.getForegroundActivity(), HomeActivity.class.getName())) {
                SourceEvent sourceEvent = new SourceEvent(SourceEventType.PopManagerMessageDialog);
                sourceEvent.message = item.getMessage();
                sourceEvent.thread = thread;

                ChatSdk.getEventBus().source().onNext(sourceEvent);
                return;
            }

            String context = MessageItemFactory.getPreviewText(item);
            if (TextUtils.isEmpty(context)) {
                return;
            }

            UserProfile profile = ThreadItems.getThreadProfile(thread);
            if (profile == null) {
                return;
            }

            // Relation messages use a custom RemoteViews layout. Relation "0" shows both avatars,
            // "2" shows an anchor avatar that may be blurred, and any other value posts nothing.
            if (item != null && item instanceof LorvaVanRelationMessage) {
                LorvaVanRelationMessage relationMessage = (LorvaVanRelationMessage) item;
                String reasonText = MessageItemFactory.getPreviewText(item);

                // Uptime is truncated to int to give a per-call request code, and the delete
                // PendingIntent uses requestCode + 1. FLAG_CANCEL_CURRENT cancels any earlier
                // PendingIntent with the same receiver, action and code.
                int requestCode = (int) SystemClock.uptimeMillis();

                // The caller here is the anchor jid carried by the message, while the title is
                // still the thread profile's name. The action starts as missed-call, and the "2"
                // branch overrides it.
                Map<String, String> notifyMap = buildCallerMap(relationMessage.anchorJid,
                        profile.getName(), NotifyAction.XMPP_ACTION_ANCHOR_MISSED_CALL.toString(), reasonText);
                Intent launchIntent = new Intent(App.getInstance().getApplicationContext(), NotifyActionReceiver.class);
                launchIntent.setAction("com.mumu.videochat.india.action.notify_click");
                launchIntent.putExtras(toBundle(notifyMap));

                Intent deleteIntent = new Intent(App.getInstance().getApplicationContext(), NotifyActionReceiver.class);
                deleteIntent.setAction("com.mumu.videochat.india.action.notify_delete");
                PendingIntent deletePendingIntent = PendingIntent.getBroadcast(App.getInstance().getApplicationContext(),
                        requestCode + 1, deleteIntent, PendingIntent.FLAG_CANCEL_CURRENT);

                if (TextUtils.equals(relationMessage.relation, "0")) {
                    RemoteViews customView = new RemoteViews(App.getInstance().getPackageName(),
                            R.layout.notify_match_success);

                    customView.setTextViewText(R.id.tv_content, reasonText);

                    PendingIntent contentIntent = PendingIntent.getBroadcast(App.getInstance().getApplicationContext(),
                            requestCode, launchIntent, PendingIntent.FLAG_CANCEL_CURRENT);

                    // My avatar
                    String glideUrl = LiveUtils.getCurrentProfileAvatarUrl();
                    // The own avatar is decoded at 38 dp in pixels, and AvatarTarget crops it to
                    // the same 38 dp. The anchor avatar load that follows is what posts the
                    // notification.
                    int round = NetworkUtils.dpToPx(38);
                    ((GlideRequests) Glide.with(App.getInstance())).asBitmap()
                            .load(glideUrl)
                            .apply(GlideUtils.getCenterCropOptions())
                            .override(round, round)
                            .into(new AvatarTarget(this, customView, 38));

                    // Anchor avatar
                    UIHelper.loadCircleAvatarFromJid(relationMessage.anchorJid, NetworkUtils.dpToPx(App.getInstance(), 38),
                            R.mipmap.ic_launcher, new AnchorAvatarListener(this, customView, contentIntent, deletePendingIntent,
                                    isCall, notifyMap));
                } else if (TextUtils.equals(relationMessage.relation, "2")) {
                    // Relation "2" uses the like-me layout with BlurAvatarListener, which blurs
                    // the avatar for non-VIP users before posting.
                    RemoteViews customView = new RemoteViews(App.getInstance().getPackageName(),
                            R.layout.notify_match_like_me);

                    customView.setTextViewText(R.id.tv_content, reasonText);

                    // putExtras merges, so adding the map again after changing the action
                    // overwrites the missed-call value in the click intent before its
                    // PendingIntent is created.
                    notifyMap.put(NotifyManager.NOTIFY_ACTION, NotifyAction.XMPP_ACTION_ANCHOR_LIKE_ME.toString());
                    launchIntent.putExtras(toBundle(notifyMap));

                    PendingIntent contentIntent = PendingIntent.getBroadcast(App.getInstance().getApplicationContext(),
                            requestCode, launchIntent, PendingIntent.FLAG_CANCEL_CURRENT);
                    UIHelper.loadCircleAvatarFromJid(relationMessage.anchorJid, NetworkUtils.dpToPx(App.getInstance(), 38),
                            R.mipmap.ic_launcher, new BlurAvatarListener(this, customView, contentIntent, deletePendingIntent,
                                    isCall, notifyMap));
                }
            } else {
                // Every other item gets a standard notification keyed by the thread profile's jid.
                showNotifyWithAvatar(buildCallerMap(profile.getJId(), profile.getName(),
                        getNotifyAction(item), context), isCall);
            }
        } else if (event.type == SourceEventType.AnchorStatusNotify) {
            // Only online statuses with a non-empty jid notify. The user comes from the local
            // store, falling back to ChatSdk; if neither finds one, nothing is shown.
            AnchorStatus status = event.anchorStatus;
            if (status != null && status.status == OnlineStatus.online && !TextUtils.isEmpty(status.jid)) {
                String jid = status.jid;
                UserDaoHelper.getInstance();
                User user = UserDaoHelper.findUserByJid(jid);
                if (user == null) {
                    user = ChatSdk.getInstance().loadUserFromJid(jid);
                }

                if (user != null) {
                    String entityId = user.getEntityID();
                    Map<String, String> notifyMap = buildNotifyMap(App.getInstance().getResources().getString(R.string.anchor_online_title),
                            NotifyAction.XMPP_ACTION_ANCHOR_ONLINE.toString(),
                            App.getInstance().getResources().getString(R.string.anchor_online_desc, user.getName()));
                    // The caller is the user's entity ID, not the jid, so both the avatar lookup
                    // and the notification id derive from it.
                    notifyMap.put(NOTIFY_CALLER, entityId);

                    showNotifyWithAvatar(notifyMap, false);
                }
            }
        } else if (event.type == SourceEventType.RankingNotify) {
            // Ranking notices are skipped while the app is in the background, and kinds other than
            // charming and giver show nothing.
            if (App.isBackground || event.rankingData == null) {
                return;
            }

            RankingData data = event.rankingData;

            Map<String, String> notifyMap;
            if (data.kind == RankingData.Kind.charming) {
                // rankingTypeCode turns the ranking code into the tab index stored in the map; for
                // example, code 2 gives tab 1.
                notifyMap = buildTabMap(rankingTypeCode(data),
                        App.getInstance().getResources().getString(R.string.notify_congratulations),
                        NotifyAction.XMPP_ACTION_CHARMING.toString(),
                        App.getInstance().getResources().getString(R.string.notify_congratulations_charming_content));
                showNotifyWithAvatar(notifyMap, false);
            } else if (data.kind == RankingData.Kind.giver) {
                notifyMap = buildTabMap(rankingTypeCode(data),
                        App.getInstance().getResources().getString(R.string.notify_congratulations),
                        NotifyAction.XMPP_ACTION_TOP_GIVER.toString(),
                        App.getInstance().getResources().getString(R.string.notify_congratulations_giver_content));
                showNotifyWithAvatar(notifyMap, false);
            }
        }
    }

    /**
     * Set while resumeLogin is in flight so repeated call pushes don't start a second login; both
     * login callbacks clear it.
     */
    AtomicBoolean handlingCall = new AtomicBoolean(false);
    /**
     * Handles an FCM data payload. Messages that AiHelpSupport recognises are shown by it only
     * when its chat isn't in front; otherwise the payload continues as a normal action. A call
     * action reconnects or logs in rather than showing anything, and every other action is posted
     * straight from the data map.
     */
    public final synchronized void handleRemoteMessage(com.google.firebase.messaging.RemoteMessage remoteMessage) {
        if (remoteMessage.getData() == null || remoteMessage.getData().isEmpty()) return;

        Map<String, String> data = remoteMessage.getData();

        if (AiHelpSupport.isElvaMessage(data) && !AiHelpSupport.isChatForeground()) {
            AiHelpSupport.showNotification(data);
            return;
        }

        String action = data.get(NOTIFY_ACTION);
        if (TextUtils.isEmpty(action)) return;
        if (NotifyAction.ACTION_CALL.toString().equalsIgnoreCase(action)) {
            try {
                App.setNotifySid(data.get("notify_sid"));

                AbstractXMPPConnection connection = XMPPManager.shared().getConnection();
                // The connection state only labels the analytics event: null, authenticated,
                // connected, or otherwise connecting.
                String connectionKey;
                if (connection == null) {
                    connectionKey = "connection_is_null";
                } else {
                    if (connection.isAuthenticated()) {
                        connectionKey = "connection_authenticated";
                    } else {
                        if (connection.isConnected()) {
                            connectionKey = "connection_connected";
                        } else {
                            connectionKey = "connection_connecting";
                        }
                    }
                }
                AnalyticsReporter.logAutoHandleFcmNotifyCall(data, connectionKey);

                // Any existing connection, whatever its state, is just reconnected; only a null
                // connection leads to resumeLogin.
                if (connection != null) {
                    ChatSdk.getInstance().reconnect();
                    return;
                }

                // getAndSet returns the previous value, so a push that arrives while a login is
                // pending returns here.
                if (handlingCall.getAndSet(true)) {
                    return;
                }

                LoginManager.resumeLogin(new ApiCallback() {
                    @Override
                    public void onSuccess(Object o) {
                        handlingCall.set(false);
                        AnalyticsReporter.logFcmCallAutoLoginResult(data, "Success", null);
                    }

                    @Override
                    public void onFail(String reason) {
                        handlingCall.set(false);
                        AnalyticsReporter.logFcmCallAutoLoginResult(data, "Failure", reason);
                    }
                });
            } catch (Exception ex) {
                // Failures in the call path are only printed, and the push is dropped.
                ex.printStackTrace();
            }
        } else {
            // The payload map goes straight to showNotifyWithAvatar, so its own caller, title,
            // context and action keys decide the avatar, text and id.
            showNotifyWithAvatar(data, false);
        }
    }

    /**
     * Posts the dialog request to the bus instead of showing a notification; whoever listens for
     * PopManagerMessageDialog displays it.
     */
    private static void showManagerMessageDialog(Thread thread, Message message) {
        SourceEvent sourceEvent = new SourceEvent(SourceEventType.PopManagerMessageDialog);
        sourceEvent.message = message;
        sourceEvent.thread = thread;

        ChatSdk.getEventBus().source().onNext(sourceEvent);
    }

    /**
     * Returns missed-call only when all four conditions hold: the current user is an anchor, the
     * item is a DemandGiftMessage, a message is long-pressed, and its callStatus is 2. Otherwise
     * it returns the plain message-added action.
     */
    private static String getNotifyAction(ChatMessageItem messageItem) {
        if (messageItem != null && InfoCacheManager.isCurrentUserAnchor()
                && messageItem instanceof DemandGiftMessage
                && (ChatManager.getInstance().longPressedMessage != null)
                && (((DemandGiftMessage) messageItem).callStatus == 2)) {
            return NotifyAction.XMPP_ACTION_ANCHOR_MISSED_CALL.toString();
        }
        return NotifyAction.XMPP_ACTION_MESSAGE_ADD.toString();
    }

    /**
     * True only for type 12 received by an anchor while a message is long-pressed. A true result
     * makes the notification silent and low priority, and gives it a random id.
     */
    private static boolean isCallMessage(Message message) {
        if (message.getType().intValue() != 12 || !InfoCacheManager.isCurrentUserAnchor()
                || ChatManager.getInstance().longPressedMessage == null) {
            return false;
        }
        return true;
    }

    /**
     * Maps code 1 to 0 and code 2 to 1; any other code falls back to 0, the same as code 1.
     */
    private static int rankingTypeCode(RankingData data) {
        switch (data.code) {
            case 1:
                return 0;
            case 2:
                return 1;
        }

        return 0;
    }

    /**
     * Returns a new mutable HashMap, so callers can add caller or tab keys and
     * showNotifyWithAvatar can overwrite the title.
     */
    private static Map<String, String> buildNotifyMap(String title, String action, String context) {
        Map<String, String> map = new HashMap<>();
        map.put(NOTIFY_ACTION, action);
        map.put(NOTIFY_TITLE, title);
        map.put(NOTIFY_CONTEXT, context);

        return map;
    }

    /**
     * The tab index is stored as a string because the map, and later the Bundle, hold only
     * strings.
     */
    private static Map<String, String> buildTabMap(int tab, String title, String action, String context) {
        Map<String, String> notifyMap = buildNotifyMap(title, action, context);
        notifyMap.put("third_tab_index", String.valueOf(tab));

        return notifyMap;
    }

    private static Map<String, String> buildCallerMap(String caller, String title, String action, String context) {
        Map<String, String> notifyMap = buildNotifyMap(title, action, context);
        notifyMap.put(NOTIFY_CALLER, caller);

        return notifyMap;
    }

    /**
     * These names serve both as map keys here and as extras in the click intent, and
     * handleRemoteMessage reads the action from FCM data under the same key.
     */
    public static final String NOTIFY_CALLER = "notify_caller";
    public static final String NOTIFY_CONTEXT = "notify_context";
    public static final String NOTIFY_TITLE = "notify_title";
    public static final String NOTIFY_ACTION = "notify_action";

    /**
     * Large-icon avatar size in dp; it is converted to pixels before loading.
     */
    public static final int IMAGE_SMALL_SIZE = 48;

    /**
     * Returns false only for a null or empty map; otherwise it returns true, even though a regular
     * caller's notification is posted later from the avatar callback. Official and manager callers
     * get a fixed localized title written into the map and the launcher icon instead of an avatar.
     */
    private boolean showNotifyWithAvatar(Map<String, String> map, boolean isCall) {
        if (map == null || map.isEmpty()) {
            return false;
        }

        String caller = "";
        if (map.containsKey(NOTIFY_CALLER)) {
            caller = map.get(NOTIFY_CALLER);
        }

        if (TextUtils.equals(caller, AppConfig.getInstance().getOfficialJid())) {
            map.put(NOTIFY_TITLE, App.getInstance().getString(R.string.official));
            showNotification(map, null, isCall);
        } else if (TextUtils.equals(caller, InfoCacheManager.getInstance().getManagerJid())) {
            map.put(NOTIFY_TITLE, App.getInstance().getString(R.string.mine_my_manager));
            showNotification(map, null, isCall);
        } else {
            UIHelper.loadCircleAvatarFromJid(caller, NetworkUtils.dpToPx(App.getInstance(), IMAGE_SMALL_SIZE),
                    R.mipmap.ic_launcher, new ResponseCallback() {
                        @Override
                        public void onResponse(Object result) {
                            Bitmap bitmap = (Bitmap) result;
                            showNotification(map, bitmap, isCall);
                        }
                    });
        }

        return true;
    }

    /**
     * Posts a standard notification. The click intent carries the whole map as extras, while the
     * delete intent carries none. Returns true whenever the manager exists, even if notify threw
     * and the exception was only printed.
     */
    public static boolean showNotification(Map<String, String> map, Bitmap largeBitmap, boolean isCall) {
        int requestCode = (int) SystemClock.uptimeMillis();

        Intent intent = new Intent(App.getInstance().getApplicationContext(), NotifyActionReceiver.class);
        intent.setAction("com.mumu.videochat.india.action.notify_click");
        intent.putExtras(toBundle(map));

        PendingIntent contentIntent = PendingIntent.getBroadcast(App.getInstance().getApplicationContext(), requestCode,
                intent, PendingIntent.FLAG_CANCEL_CURRENT);

        Intent deleteIntent = new Intent(App.getInstance().getApplicationContext(), NotifyActionReceiver.class);
        deleteIntent.setAction("com.mumu.videochat.india.action.notify_delete");

        PendingIntent deletePendingIntent = PendingIntent.getBroadcast(App.getInstance().getApplicationContext(),
                requestCode + 1, deleteIntent, PendingIntent.FLAG_CANCEL_CURRENT);

        // buildNotification later overrides part of what is set here, including the flags, sound
        // and priority.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(
                App.getInstance().getApplicationContext(), "match_u_chat");
        NotificationCompat.Builder contentBuilder = builder
                .setContentTitle(map.get(NOTIFY_TITLE))
                .setContentText(map.get(NOTIFY_CONTEXT));
        contentBuilder.setContentIntent(contentIntent);
        contentBuilder
                .setDeleteIntent(deletePendingIntent)
                .setWhen(System.currentTimeMillis())
                .setAutoCancel(true)
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .setSmallIcon(R.drawable.ic_small_notify);

        if (largeBitmap != null) {
            builder.setLargeIcon(largeBitmap);
        } else {
            // Without a bitmap, the launcher icon is decoded again on every call.
            builder.setLargeIcon(BitmapFactory.decodeResource(App.getInstance().getResources(), R.mipmap.ic_launcher));
        }

        Notification notification = buildNotification(builder, isCall);

        NotificationManager notificationManager = getNotificationManager();
        if (notificationManager != null) {
            try {
                notificationManager.notify(notificationId(map, isCall), notification);
            } catch (RuntimeException ex) {
                ex.printStackTrace();
            }
            return true;
        }

        return false;
    }

    /**
     * Same posting path as showNotification, but with caller-built RemoteViews and intents; the
     * map is used only to derive the id.
     */
    static boolean showCustomNotification(PendingIntent contentIntent, PendingIntent deletePendingIntent,
                                   RemoteViews customView, boolean isCall, Map<String, String> notifyMap) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(
                App.getInstance().getApplicationContext(), "match_u_chat");
        builder.setContentIntent(contentIntent);
        builder
                .setDeleteIntent(deletePendingIntent)
                .setWhen(System.currentTimeMillis())
                .setAutoCancel(true)
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .setSmallIcon(R.drawable.ic_small_notify)
                .setLargeIcon(BitmapFactory.decodeResource(App.getInstance().getResources(), R.mipmap.ic_launcher))
                .setContent(customView);

        Notification notification = buildNotification(builder, isCall);

        NotificationManager notificationManager = getNotificationManager();
        if (notificationManager != null) {
            try {
                notificationManager.notify(notificationId(notifyMap, isCall), notification);
            } catch (RuntimeException ex) {
                ex.printStackTrace();
            }
            return true;
        }

        return false;
    }

    /**
     * Builds the notification and then adjusts its fields directly. Calls get no sound or
     * vibration and low priority; everything else gets default sound and vibration, a ticker with
     * the app name, and max priority. On Android 8 and later, the channel's importance and
     * settings govern alerting instead of these fields.
     */
    private static Notification buildNotification(NotificationCompat.Builder builder, boolean isCall) {
        android.app.Notification notification = builder.build();
        // Plain assignment replaces every flag the builder set with FLAG_AUTO_CANCEL alone.
        notification.flags = android.app.Notification.FLAG_AUTO_CANCEL;

        if (isCall) {
            notification.sound = null;
            notification.vibrate = null;

            // 清除默认铃声
            notification.defaults &= ~android.app.Notification.DEFAULT_SOUND;
            // 清除默认震动
            notification.defaults &= ~android.app.Notification.DEFAULT_VIBRATE;

            notification.priority = android.app.Notification.PRIORITY_LOW;
        } else {
            notification.tickerText = App.getInstance().getString(R.string.app_name);
            notification.defaults |= android.app.Notification.DEFAULT_VIBRATE;
            notification.defaults |= android.app.Notification.DEFAULT_SOUND;
            notification.priority = android.app.Notification.PRIORITY_MAX;
        }

        return notification;
    }

    /**
     * Calls get a fresh random id so they never replace each other. Otherwise the id is the
     * absolute hashCode of the caller, else the raw hashCode of the action, else 1002, so a new
     * notice from the same caller replaces the previous one. VIDEO_CHAT_CONTINUE always takes its
     * shared id, even when a caller is present.
     */
    private static int notificationId(Map<String, String> map, boolean isCall) {
        if (isCall) {
            return new Random().nextInt(Integer.MAX_VALUE);
        }

        int id = 1002;
        if (map.containsKey(NOTIFY_CALLER)) {
            id = idFromKey(map.get(NOTIFY_CALLER));
        } else if (map.containsKey(NOTIFY_ACTION)) {
            id = map.get(NOTIFY_ACTION).hashCode();
        }

        if (map.containsKey(NOTIFY_ACTION)) {
            if (TextUtils.equals(map.get(NOTIFY_ACTION), NotifyAction.VIDEO_CHAT_CONTINUE.toString())) {
                id = videoChatContinueId();
            }
        }

        return id;
    }

    /**
     * Copies every entry as a String extra; a key with a null value is stored as null.
     */
    public static Bundle toBundle(Map<String, String> map) {
        Bundle bundle = new Bundle();
        for (String key : map.keySet()) {
            bundle.putString(key, map.get(key));
        }

        return bundle;
    }

    /**
     * Tags are hashed through idFromKey just as caller keys are, so passing a caller jid cancels
     * that caller's notification.
     */
    public static void cancelByTags(String... tags) {
        if (tags == null || tags.length <= 0) return;

        NotificationManager notificationManager = getNotificationManager();
        if (notificationManager == null) {
            return;
        }

        for (String tag : tags) {
            notificationManager.cancel(idFromKey(tag));
        }
    }

    /**
     * Null or empty keys share id 1002, the same default that notificationId starts from.
     */
    private static int idFromKey(String key) {
        if (TextUtils.isEmpty(key)) {
            return 1002;
        }

        return Math.abs(key.hashCode());
    }

    /**
     * May return null; every caller in this class checks for that.
     */
    private static NotificationManager getNotificationManager() {
        return (NotificationManager) App.getInstance().getApplicationContext()
                .getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * Exceptions from the service are printed and ignored; cancelAll below does the same.
     */
    public static void cancelById(int id) {
        try {
            NotificationManager notificationManager = getNotificationManager();
            if (notificationManager == null) {
                return;
            }
            notificationManager.cancel(id);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    public static void cancelAll() {
        try {
            NotificationManager notificationManager = getNotificationManager();
            if (notificationManager == null) {
                return;
            }
            notificationManager.cancelAll();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Equals the id notificationId gives VIDEO_CHAT_CONTINUE, so cancelById with this value
     * removes that notification.
     */
    public static int videoChatContinueId() {
        return NotifyAction.VIDEO_CHAT_CONTINUE.toString().hashCode();
    }

    /**
     * The caller key here doesn't set the id, because notificationId sees the VIDEO_CHAT_CONTINUE
     * action and uses the shared id. These notifications therefore replace each other unless
     * posted as a call.
     */
    public static Map<String, String> buildVideoChatMap(String title, String caller) {
        Map<String, String> map = new HashMap<>();
        map.put(NotifyManager.NOTIFY_TITLE, title);
        map.put(NotifyManager.NOTIFY_CALLER, caller);
        map.put(NotifyManager.NOTIFY_CONTEXT, App.getInstance().getResources()
                .getString(R.string.notification_video_chat_desc));
        map.put(NotifyManager.NOTIFY_ACTION, NotifyAction.VIDEO_CHAT_CONTINUE.toString());

        return map;
    }
}
