package co.weldania.xmpp;

import co.weldania.core.ChatSdk;
import co.weldania.core.api.MessageManager;
import co.weldania.core.dao.DaoCore;
import co.weldania.core.dao.Message;
import co.weldania.core.dao.MessageDao;
import co.weldania.core.dao.Thread;
import co.weldania.core.dao.ThreadDao;
import co.weldania.core.dao.User;
import co.weldania.core.dao.UserThreadLink;
import co.weldania.core.dao.UserThreadLinkDao;
import co.weldania.core.events.SourceEvent;
import co.weldania.core.progress.ProgressListener;
import co.weldania.core.types.ChatUser;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Single;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import org.jivesoftware.smackx.jiveproperties.JivePropertiesManager;
import org.joda.time.DateTime;
import org.jxmpp.jid.impl.JidCreate;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;

/**
 * 消息收发：一对一会话的 entityID 是对方的 JID，消息的类型、附加值和是否付费放在 jive 属性里（type、json、need-pay）
 */
public class XMPPMessageManager implements MessageManager {
    public static final int TYPE_TEXT = 0;
    public static final int TYPE_PICTURE = 2;
    public static final int TYPE_VOICE = 3;
    public static final int TYPE_STICKER = 6;
    public static final int TYPE_GIFT = 13;
    public static final int TYPE_VIDEO = 16;
    public static final int TYPE_VIDEO_INVITE = 17;
    public static final int TYPE_DEMAND_GIFT = 19;

    static final String PROPERTY_TYPE = "type";
    static final String PROPERTY_JSON = "json";
    static final String PROPERTY_NEED_PAY = "need-pay";

    /**
     * Sends the stored message to the thread's jid.
     */
    @Override
    public Completable sendMessage(final Message message) {
        return Completable.fromAction(new Action() {
            @Override
            public void run() throws Exception {
                org.jivesoftware.smack.packet.Message stanza = new org.jivesoftware.smack.packet.Message(
                        JidCreate.entityBareFrom(message.getThread().getEntityID()),
                        org.jivesoftware.smack.packet.Message.Type.chat);
                stanza.setStanzaId(message.getEntityID());
                stanza.setBody(message.getText());
                JivePropertiesManager.addProperty(stanza, PROPERTY_TYPE, message.getType());
                if (message.getJson() != null) {
                    JivePropertiesManager.addProperty(stanza, PROPERTY_JSON, message.getJson());
                }
                JivePropertiesManager.addProperty(stanza, PROPERTY_NEED_PAY, message.isNeedPay());
                XMPPManager.shared().getConnection().sendStanza(stanza);
                message.setStatus(2);
                message.setDelivered(1);
                DaoCore.updateEntity(message);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * The one-to-one thread with the first user; an existing thread with that jid is reused.
     */
    @Override
    public Single<Thread> createThread(final String name, final List<User> users) {
        return Single.fromCallable(new Callable<Thread>() {
            @Override
            public Thread call() {
                return threadWith(users.get(0), name);
            }
        });
    }

    static Thread threadWith(User user, String name) {
        Thread thread = DaoCore.fetchEntityWithProperty(Thread.class, ThreadDao.Properties.EntityID, user.getEntityID());
        if (thread == null) {
            thread = new Thread();
            thread.setEntityID(user.getEntityID());
            thread.setName(name);
            thread.setType(0);
            thread.setCreationDate(new Date());
            DaoCore.createEntity(thread);
            DaoCore.createEntity(new UserThreadLink(null, user.getId(), thread.getId()));
            thread.resetUsers();
        }
        return thread;
    }

    @Override
    public Completable deleteThread(final Thread thread) {
        return Completable.fromAction(new Action() {
            @Override
            public void run() {
                DaoCore.daoSession.getMessageDao().deleteInTx(thread.getMessages());
                DaoCore.daoSession.getUserThreadLinkDao().queryBuilder()
                        .where(UserThreadLinkDao.Properties.ThreadId.eq(thread.getId()))
                        .buildDelete().executeDeleteWithoutDetachingEntities();
                thread.delete();
            }
        });
    }

    @Override
    public Observable<ChatUser> createMessageWithText(String text, boolean encrypt, Thread thread) {
        return send(thread, newMessage(thread, TYPE_TEXT, text, null));
    }

    @Override
    public Observable<ChatUser> sendMessageWithText(boolean anonymous, boolean needJianTuo, String text, Thread thread, String extra) {
        return send(thread, newMessage(thread, TYPE_TEXT, text, extra));
    }

    @Override
    public Observable<ChatUser> sendMessageWithImage(final String filePath, final String text, final Thread thread,
                                                     final ProgressListener listener, boolean anonymous, int degree, final String extra) {
        return uploadThenSend(thread, TYPE_PICTURE, text, extra, filePath, listener, "image-url");
    }

    @Override
    public Observable<ChatUser> sendMessageWithVideo(String filePath, String text, Thread thread,
                                                     ProgressListener listener, boolean anonymous, int time, String extra) {
        return uploadThenSend(thread, TYPE_VIDEO, text, extra, filePath, listener, "video-url");
    }

    @Override
    public Observable<ChatUser> sendMessageWithRecord(String filePath, long time, Thread thread,
                                                      ProgressListener listener, String extra) {
        return uploadThenSend(thread, TYPE_VOICE, String.valueOf(time), extra, filePath, listener, "audio-url");
    }

    /**
     * The file is uploaded first; its URL goes into the message under the given key.
     */
    private Observable<ChatUser> uploadThenSend(final Thread thread, final int type, final String text, final String extra,
                                                final String filePath, final ProgressListener listener, final String urlKey) {
        return Observable.defer(new Callable<Observable<ChatUser>>() {
            @Override
            public Observable<ChatUser> call() throws Exception {
                String url = XMPPFileUploader.upload(new File(filePath), listener);
                Message message = newMessage(thread, type, text, extra);
                message.setResourcesPath(filePath);
                message.setValueForKey(url, urlKey);
                if (type == TYPE_VOICE) {
                    message.setValueForKey(text, "audio-length");
                }
                return send(thread, message);
            }
        }).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<Message> sendMessageWithCloudImage(final String thumbUrl, final String url, final Thread thread,
                                                         final boolean lock, int price, final String extra) {
        Message message = newMessage(thread, TYPE_PICTURE, url, extra);
        message.setValueForKey(thumbUrl, "thumbnail-url");
        message.setValueForKey(url, "image-url");
        message.setValueForKey(price, "pay-price");
        message.setNeedPay(lock);
        return send(thread, message).map(chatUser -> chatUser.message);
    }

    @Override
    public Observable<ChatUser> sendMessageWithSticker(String locationKey, String text, String packId, Thread thread, String extra) {
        Message message = newMessage(thread, TYPE_STICKER, text, extra);
        message.setValueForKey(locationKey, "sticker-url");
        message.setValueForKey(packId, "res-id");
        return send(thread, message);
    }

    @Override
    public Observable<ChatUser> sendMessageWithGift(boolean isAskFor, boolean isVip, String giftId, int giftPrice,
                                                    Thread thread, String entityId, String giftSource, String sessionId) {
        Message message = newMessage(thread, TYPE_GIFT, giftId, null);
        message.setValueForKey(giftId, "gift-id");
        message.setValueForKey(giftPrice, "gift-price");
        message.setValueForKey(isVip, "gift-vip");
        message.setValueForKey(isAskFor, "message-gift-isaskfor");
        message.setValueForKey(giftSource, "gift_source");
        message.setValueForKey(sessionId, "sid");
        return send(thread, message);
    }

    @Override
    public Observable<ChatUser> sendMessageWithDemandGift(boolean isActivity, String text, String giftId, int price,
                                                          Thread thread, String extra) {
        Message message = newMessage(thread, TYPE_DEMAND_GIFT, text, extra);
        message.setValueForKey(giftId, "gift-id");
        message.setValueForKey(isActivity, "is_activity");
        message.setValueForKey(String.valueOf(price), "gift-price");
        return send(thread, message);
    }

    @Override
    public Completable addUsersToThread(final Thread thread, final List<User> users) {
        return Completable.fromAction(new Action() {
            @Override
            public void run() {
                for (User user : users) {
                    DaoCore.createEntity(new UserThreadLink(null, user.getId(), thread.getId()));
                }
                thread.resetUsers();
            }
        });
    }

    @Override
    public Completable removeUsersFromThread(final Thread thread, final List<User> users) {
        return Completable.fromAction(new Action() {
            @Override
            public void run() {
                for (User user : users) {
                    DaoCore.daoSession.getUserThreadLinkDao().queryBuilder()
                            .where(UserThreadLinkDao.Properties.ThreadId.eq(thread.getId()),
                                    UserThreadLinkDao.Properties.UserId.eq(user.getId()))
                            .buildDelete().executeDeleteWithoutDetachingEntities();
                }
                thread.resetUsers();
            }
        });
    }

    @Override
    public Completable deleteMessage(final Thread thread, final Message message) {
        return Completable.fromAction(new Action() {
            @Override
            public void run() {
                message.delete();
                thread.resetMessages();
            }
        });
    }

    /**
     * An invite for the given video, or a plain call invite when videoId is null.
     */
    @Override
    public Observable<ChatUser> sendInviteVideoMessage(Thread thread, String videoId) {
        Message message = newMessage(thread, TYPE_VIDEO_INVITE, "", null);
        if (videoId != null) {
            message.setValueForKey(videoId, "video-url");
        }
        return send(thread, message);
    }

    /**
     * The page of messages older than the given one (all newest when it is null), oldest first.
     */
    @Override
    public Single<List<Message>> loadMoreMessagesForThread(final Message message, final int page, final Thread thread) {
        return Single.fromCallable(new Callable<List<Message>>() {
            @Override
            public List<Message> call() {
                org.greenrobot.greendao.query.QueryBuilder<Message> query = DaoCore.daoSession.getMessageDao().queryBuilder()
                        .where(MessageDao.Properties.ThreadId.eq(thread.getId()));
                if (message != null && message.getDate() != null) {
                    query.where(MessageDao.Properties.Date.lt(message.getDate().getMillis()));
                }
                List<Message> list = new ArrayList<>(query.orderDesc(MessageDao.Properties.Date).limit(page).list());
                Collections.reverse(list);
                return list;
            }
        });
    }

    /**
     * A new outgoing message of the current user, stored in the thread. A resend passes the entity
     * id of the message it sends again as extra: that message goes out again, sending once more.
     */
    private static Message newMessage(Thread thread, int type, String text, String extra) {
        Message message = extra == null ? null
                : DaoCore.fetchEntityWithProperty(Message.class, MessageDao.Properties.EntityID, extra);
        if (message != null) {
            message.setStatus(1);
            return message;
        }
        message = new Message();
        message.setEntityID(UUID.randomUUID().toString());
        message.setDate(DateTime.now());
        message.setType(type);
        message.setText(text);
        message.setIsRead(true);
        message.setDelivered(0);
        message.setStatus(1);
        message.setTextString(text);
        message.setSender(ChatSdk.currentUser());
        DaoCore.createEntity(message);
        thread.addMessage(message);
        return message;
    }

    private Observable<ChatUser> send(Thread thread, final Message message) {
        DaoCore.updateEntity(message);
        ChatSdk.getEventBus().source().onNext(SourceEvent.messageAdded(thread, message));
        return sendMessage(message).andThen(Observable.fromCallable(new Callable<ChatUser>() {
            @Override
            public ChatUser call() {
                ChatUser result = new ChatUser(null, null);
                result.message = message;
                return result;
            }
            // the app's subscribers update their views with the result
        })).observeOn(AndroidSchedulers.mainThread());
    }
}
