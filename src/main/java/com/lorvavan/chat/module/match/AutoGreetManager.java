/*
 * Sends one automatic greeting into a chat with a given user. The greeting is picked at random
 * from a list the server provides, and the list is cached per UI language. sendGreetTo first
 * checks the local database and proceeds only when the user has no thread or that thread holds at
 * most one message. It then gets the list through loadGreetInfos, creates the thread, saves the
 * chosen text as a message, and after the save asks the server to handle a reply for that
 * greeting's type. A per-account counter stored in ConfigManager rises each time the server
 * reports a hit and stops reply requests once it reaches 6; scheduleAutoGreet only prefetches the
 * list after a delay.
 */
package com.lorvavan.chat.module.match;

import android.text.TextUtils;

import co.weldania.core.dao.DaoCore;
import co.weldania.core.dao.Message;
import co.weldania.core.dao.MessageDao;
import co.weldania.core.dao.ThreadDao;

import com.lorvavan.chat.App;
import com.lorvavan.chat.app.ConfigManager;
import com.lorvavan.chat.module.api.ApiCallback;
import com.lorvavan.chat.module.api.ApiHelper;
import com.lorvavan.chat.module.chat.message.ChatManager;
import com.lorvavan.chat.module.chat.message.MessageSender;
import com.lorvavan.chat.module.messaging.SaveMessageMapper;
import com.lorvavan.chat.module.messaging.SaveMessageObservable;
import com.lorvavan.chat.module.user.AccountUtils;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.support.rx.RxSchedulers;
import com.lorvavan.chat.utility.AppLogger;
import com.lorvavan.chat.utility.CollectionUtils;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;

import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

public final class AutoGreetManager {

    /**
     * Language code the cached list was fetched for; together with a non-empty cachedGreetInfos it
     * decides whether loadGreetInfos can skip the network.
     */
    private String cachedLanguage = null;
    /**
     * Last list returned by the server; it is replaced wholesale on each successful fetch and
     * never cleared.
     */
    private VCProto.MsgAutoGreetInfo[] cachedGreetInfos = null;
    private static AutoGreetManager instance;

    private AutoGreetManager() {
    }

    /**
     * Creates the single instance lazily on the first call; there is no locking around the null
     * check.
     */
    public static AutoGreetManager getInstance() {
        if (instance == null) instance = new AutoGreetManager();
        return instance;
    }

    /**
     * Delivers the greeting list to the callback, from the cache when the device language still
     * matches the one it was fetched for, otherwise from the server. A null callback just
     * refreshes the cache. If the request fails, only the reason is logged and the callback is
     * never invoked, so the flow waiting on it simply stops.
     */
    private void loadGreetInfos(final GreetListCallback callback) {
        final String language = App.getInstance().getResources().getConfiguration().locale.getLanguage();
        // Both conditions must hold. For example, a cache filled for "en" after the device
        // switches to "de" causes a new request, and an empty array returned for "en" also forces
        // a re-request next time.
        if (TextUtils.equals(language, cachedLanguage)
                && CollectionUtils.isNotEmpty(cachedGreetInfos)) {
            if (callback != null)
                callback.onGreetListLoaded(cachedGreetInfos);
            return;
        }
        ApiHelper.requestMsgAutoGreetList(language, new ApiCallback<VCProto.MsgAutoGreetListResponse>() {
            @Override
            public void onSuccess(final VCProto.MsgAutoGreetListResponse response) {
                // Language and list are stored together and only on success, so a failed request
                // keeps the previous pair intact.
                cachedLanguage = language;
                cachedGreetInfos = response.msgGreetInfo;
                if (callback != null)
                    callback.onGreetListLoaded(cachedGreetInfos);
            }

            @Override
            public void onFail(String reason) {
                AppLogger.error("error reason = " + reason);
            }
        });
    }

    /**
     * Waits 60 seconds after subscription and then calls loadGreetInfos without a callback to warm
     * the cache. The emitter sends one item and never completes; the item and any error are both
     * discarded.
     */
    public final void scheduleAutoGreet() {
        final AutoGreetManager manager = this;
        // 60s后重新加载问候消息列表
        RxSchedulers.subscribe(Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                emitter.onNext(new Object());
            }
        }).delay(60, TimeUnit.SECONDS).map(new Function<Object, Object>() {
            @Override
            public Object apply(final Object uri) throws Exception {
                // The fetch is a side effect inside map; the returned value is only passed through
                // to the consumer that ignores it.
                manager.loadGreetInfos(null);
                return uri;
            }
        }), new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Ignore
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Exception {
                // Ignore
            }
        });
    }


    /**
     * Runs the whole greeting flow once it is subscribed through RxSchedulers.subscribe. The
     * Observable emits nothing to its observer, and every outcome is only logged.
     */
    public final void sendGreetTo(final String jid) {
        RxSchedulers.subscribe(new Observable<Object>() {
            @Override
            public void subscribeActual(Observer<? super Object> observer) {
                // hasChatHistory returns true when there is no thread or at most one message. A
                // false result therefore means the conversation already has two or more messages,
                // and no greeting is sent.
                if (!hasChatHistory(jid)) {
                    AppLogger.info("无需自动发送问候消息!已和该用户收发过消息");
                    return;
                }
                loadGreetInfos(new GreetListCallback() {
                    @Override
                    public void onGreetListLoaded(VCProto.MsgAutoGreetInfo[] infos) {
                        // A null or empty list ends the flow silently, and no message is saved.
                        if (CollectionUtils.isNotEmpty(infos)) {
                            //获取消息
                            int randomIndex = new Random().nextInt(infos.length);
                            // nextInt(length) picks uniformly from 0 to length-1, so five entries
                            // give an index from 0 to 4.
                            final VCProto.MsgAutoGreetInfo info = infos[randomIndex];
                            AppLogger.info("随机到消息索引 randomIndex = " + randomIndex + " , 消息为:" + info);

                            // The chat manager's sender is made before the thread is created
                            // and the message saved.
                            ChatManager.getInstance().getMessageSender();

                            // 发送消息
                            MessageSender
                                    .createThreadForJid(jid)
                                    .map(new Function<co.weldania.core.dao.Thread, Observable<Boolean>>() {
                                        @Override
                                        public Observable<Boolean> apply(co.weldania.core.dao.Thread thread) throws Exception {
                                            String userMsg = info.userMsg;
                                            // The map turns each created thread into a save
                                            // Observable that has not been subscribed yet; nothing
                                            // is written until the consumer below subscribes to
                                            // it.
                                            return Observable.create(new SaveMessageObservable(userMsg, thread))
                                                    .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                                                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                                    .map(new SaveMessageMapper());
                                        }
                                    })
                                    .subscribe(new Consumer<Observable<Boolean>>() {
                                        @Override
                                        public void accept(Observable<Boolean> saveMsgObs) throws Exception {
                                            // The save runs on an io.reactivex.schedulers.Schedulers.newThread() scheduler and its
                                            // result is observed on io.reactivex.android.schedulers.AndroidSchedulers.mainThread(). The reply
                                            // request starts only after the save succeeds.
                                            saveMsgObs.subscribe(new Consumer<Boolean>() {
                                                @Override
                                                public void accept(Boolean aBoolean) throws Exception {
                                                    AppLogger.info("数据库记录消息成功！消息为:" + info);

                                                    // Reply requests stop once the stored count reaches
                                                    // 6: counts 0 to 5 pass, and 6 or more return here.
                                                    // The greeting has already been saved by this point,
                                                    // so the limit only gates the server reply.
                                                    if (!(ConfigManager.getInstance().getInt(greetCountKey(), 0) < 6)) {
                                                        AppLogger.info("无需自动发送问候消息!最大发送数量条件不满足");
                                                        return;
                                                    }

                                                    // 回复
                                                    ApiHelper.requestMsgAutoGreetReply(jid, info.typeId, new ApiCallback<VCProto.MsgAutoGreetReplyResponse>() {
                                                        @Override
                                                        public void onSuccess(VCProto.MsgAutoGreetReplyResponse response) {
                                                            // Only status 1 counts as handled. Within it,
                                                            // msgFlag 1 is a hit that raises the counter; any
                                                            // other flag leaves the counter unchanged.
                                                            if (response.status == 1) {
                                                                if (response.msgFlag == 1) {
                                                                    int sendMessCount = ConfigManager.getInstance().getInt(greetCountKey(), 0);
                                                                    // A negative stored value is treated as 0, so -3
                                                                    // becomes 1 after the increment. A stored 5 becomes
                                                                    // 6, which blocks every later reply request for this
                                                                    // account.
                                                                    sendMessCount = sendMessCount > 0 ? sendMessCount : 0;
                                                                    ConfigManager.getInstance().putInt(greetCountKey(), ++sendMessCount);
                                                                    AppLogger.info("处理自动回复消息成功！概率命中");
                                                                } else {
                                                                    AppLogger.info("处理自动回复消息成功！未命中");
                                                                }
                                                            } else {
                                                                AppLogger.warn("处理自动回复消息失败！");
                                                            }
                                                        }

                                                        @Override
                                                        public void onFail(String reason) {
                                                            AppLogger.warn("处理自动回复消息失败！reason = " + reason);
                                                        }
                                                    });
                                                }
                                            }, new Consumer<Throwable>() {
                                                @Override
                                                public void accept(Throwable throwable) throws Exception {
                                                    AppLogger.exception(throwable,"数据库记录消息失败");
                                                }
                                            });
                                        }
                                    }, new Consumer<Throwable>() {
                                        // Errors from createThreadForJid or the mapping step
                                        // arrive here. Failures of the save itself go to the inner
                                        // error consumer instead.
                                        @Override
                                        public void accept(Throwable throwable) throws Exception {
                                            if (throwable != null) {
                                                AppLogger.exception(throwable,"数据库记录消息失败");
                                            }
                                        }
                                    });
                        }
                    }
                });
            }
        });
    }

    public interface GreetListCallback {
        void onGreetListLoaded(VCProto.MsgAutoGreetInfo[] infos);
    }

    /**
     * 和该用户是否有过收发消息
     *
     * @return true = 合法; false = 不合法
     */
    private static boolean hasChatHistory(final String jid) {
        // Looks up threads whose EntityID equals the jid and, if any exist, counts the messages of
        // the first one by its id converted to a string. It returns true for no thread or a count
        // of 0 or 1, and false for 2 or more. Any exception from the queries is logged and also
        // yields false, which makes sendGreetTo skip the greeting.
        try {
            //try get thread by jid
            WhereCondition whereCondition = ThreadDao.Properties.EntityID.eq(jid);
            QueryBuilder queryBuilder = DaoCore.daoSession.queryBuilder(co.weldania.core.dao.Thread.class);
            queryBuilder.where(whereCondition, new WhereCondition[0]);
            List<co.weldania.core.dao.Thread> list = queryBuilder
                    .build()
                    .list();
            if (CollectionUtils.isNotEmpty(list)) {
                Long threadId = list.get(0).getId();
                //count the messages of the thread
                QueryBuilder messageQueryBuilder = DaoCore.daoSession.queryBuilder(Message.class);
                messageQueryBuilder.where(MessageDao.Properties.ThreadId.eq(String.valueOf(threadId)), new WhereCondition[0]);
                long count = messageQueryBuilder.buildCount().count();
                // For example, a thread holding only one message, perhaps just received, still
                // lets the greeting go out.
                if (count <= 1) return true;
            } else return true;
        } catch (Exception e) {
            AppLogger.exception(e);
        }
        return false;
    }

    /**
     * 自动回复消息计数的 key
     */
    static String greetCountKey() {
        // The key is per account. With a logged-in user it becomes the base name plus "_" and that
        // user's jid, so each account keeps its own reply counter; with no current user, all share
        // the base key.
        String key = "auto_message_reply_count";
        AccountUtils.getInstance();
        if (AccountUtils.getCurrentUser() != null) {
            AccountUtils.getInstance();
            key = key + "_" + AccountUtils.getCurrentUser().jid;
        }
        return key;
    }

}
