/*
 * Keeps the signed-in user's main info, user info and account info in memory, and fans each change
 * out to registered listeners. Main and user info are also written to ByteCacheStore, and the
 * constructor reads them back. Once notifySessionListeners runs, the session-ready listener marks
 * the manager ready, fetches main info and the user profile, and registers the push token. Each
 * main info result or error then posts the next refresh on the main thread, so fetching repeats on
 * its own. A successful response also writes feature flags into ConfigManager, updates account
 * info and pushes server component domains into the app config. Getters return copies built by
 * mergeMessages so callers normally cannot alter the cache.
 */
package com.lorvavan.chat.module.user;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import co.weldania.xmpp.webrtc.xmpp.XMPPCallManager;

import com.google.protobuf.nano.MessageNano;
import com.lorvavan.chat.App;
import com.lorvavan.chat.app.ConfigManager;
import com.lorvavan.chat.model.UserProfile;
import com.lorvavan.chat.module.api.ApiProvider;
import com.lorvavan.chat.module.api.RequestParams;
import com.lorvavan.chat.module.billing.coin.pre.PaymentChannelManager;
import com.lorvavan.chat.module.download.CollectUrlsFunction;
import com.lorvavan.chat.module.download.DownloadManager;
import com.lorvavan.chat.module.download.DownloadUrlsConsumer;
import com.lorvavan.chat.module.download.EmptyConsumer;
import com.lorvavan.chat.module.download.PauseTasksFunction;
import com.lorvavan.chat.protocol.nano.VCProto.AccountInfo;
import com.lorvavan.chat.protocol.nano.VCProto.AccountServiceResponse;
import com.lorvavan.chat.protocol.nano.VCProto.BlockInfo;
import com.lorvavan.chat.protocol.nano.VCProto.ComponentInfo;
import com.lorvavan.chat.protocol.nano.VCProto.MainInfoResponse;
import com.lorvavan.chat.protocol.nano.VCProto.MaterialCategory;
import com.lorvavan.chat.protocol.nano.VCProto.RewardSMSInfo;
import com.lorvavan.chat.protocol.nano.VCProto.RewardSMSStatus;
import com.lorvavan.chat.protocol.nano.VCProto.UserInfo;
import com.lorvavan.chat.storage.StoragePaths;
import com.lorvavan.chat.support.rx.ErrorConsumer;
import com.lorvavan.chat.support.rx.RxSchedulers;
import com.lorvavan.chat.utility.AgeUtils;
import com.lorvavan.chat.utility.ByteCacheStore;
import com.lorvavan.chat.utility.NetworkUtils;
import com.lorvavan.chat.utility.ResponseCallback;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.io.IOException;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public class InfoCacheManager implements ConfigManager.ConfigListener {

    /**
     * Keys in ByteCacheStore for the serialized main info and user info. The setters rewrite them
     * on every real change, and the constructor reads them back.
     */
    private static final String mainInfoCacheKey = "main_info_cache";
    private static final String userInfoCacheKey = "user_info_cache";
    private static final String accountInfoCacheKey = "account_info_cache";

    /**
     * Volatile so the double-checked lock in getInstance never hands another thread a half-built
     * instance.
     */
    private static volatile InfoCacheManager instance;

    /**
     * Handler on the main looper. It holds the single pending refreshTask that requestMainInfo
     * reposts after every response or error.
     */
    private final Handler mainHandler;

    /**
     * Set true by the session-ready callback and false by reset. onConfigurationChange
     * re-registers a changed push token only while it is true.
     */
    private AtomicBoolean ready = new AtomicBoolean(false);

    /**
     * Current cached values. Replace them only through the setters, so the byte cache and
     * listeners stay in step. Account info lives only in memory and is seeded from the cached main
     * info at startup.
     */
    private UserInfo userInfo;
    private MainInfoResponse mainInfo;
    private AccountInfo accountInfo;

    /**
     * Listener sets keep registration order and drop duplicates. The add, remove and notify
     * methods all synchronize on this instance, so another thread cannot change a set while it is
     * being iterated.
     */
    private Set<SessionReadyListener> sessionListeners = new LinkedHashSet<>();
    private Set<Object> waiters = new LinkedHashSet<>();

    private Set<UserInfoListener> userInfoListeners = new LinkedHashSet<>();
    private Set<AccountInfoListener> accountInfoListeners = new LinkedHashSet<>();

    private Set<Object> rewardSmsListeners = new LinkedHashSet<>();
    private Set<MainInfoListener> mainInfoListeners = new LinkedHashSet<>();
    private Set<UserProfileListener> userProfileListeners = new LinkedHashSet<>();

    /**
     * Lazily creates the singleton. The constructor runs inside the lock and reads both caches
     * from disk before the instance is published.
     */
    public static InfoCacheManager getInstance() {
        if (instance == null) {
            synchronized (InfoCacheManager.class) {
                if(instance == null) {
                    instance = new InfoCacheManager();
                }
            }
        }

        return instance;
    }

    /**
     * Posted on mainHandler to fetch main info again. requestMainInfo posts it again after each
     * result, which keeps the cycle going.
     */
    private Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            requestMainInfo(null);
        }
    };

    /**
     * Drives startup once the session is ready: marks the manager ready, starts the main info
     * fetch and refresh cycle, registers the push token, loads the profile, and asks for unit
     * prices and payment channels.
     */
    private SessionReadyListener sessionReadyListener = new SessionReadyListener() {
        @Override
        public void onSessionReady() {
            ready.set(true);

            requestMainInfo(null);
            registerPushToken();
            loadCurrentUserProfile(null);

            AnchorInfoManager anchorInfoManager = AnchorInfoManager.getInstance();
            // request the unit price only once
            if (!anchorInfoManager.requestingUnitPrice.getAndSet(true)) {
                // The shared flag on AnchorInfoManager is flipped atomically, so repeated or
                // concurrent session-ready calls start at most one unit price request.
                RxSchedulers.subscribe(ApiProvider.requestUnitPrice(),
                        new AnchorInfoManager.UnitPriceConsumer(anchorInfoManager),
                        new AnchorInfoManager.UnitPriceErrorConsumer(anchorInfoManager));
            }
            PaymentChannelManager.getInstance()
                    // 获取google play 的货币单位
                    .requestChannels(ConfigManager.getInstance().getString("gp_currency"));

        }
    };

    /**
     * Last profile loaded for the current user. loadCurrentUserProfile replaces it only with a
     * non-null result, so a failed load keeps the previous one.
     */
    public UserProfile userProfile;

    /**
     * Added to mainInfoListeners in the constructor, ahead of any outside listener. Only a status
     * 1 response, for an anchor user with network access, starts collecting download URLs and
     * handing them to DownloadManager in the background.
     */
    private MainInfoListener downloadListener = new MainInfoListener() {
        @Override
        public void onMainInfoChanged(MainInfoResponse mainInfo) {
            if (mainInfo == null || mainInfo.status != 1) {
                return;
            }

            // anchors start the download automatically
            if (InfoCacheManager.isCurrentUserAnchor()) {
                DownloadManager downloadManager = DownloadManager.getInstance();
                if (NetworkUtils.isNetworkAvailable(App.getInstance())) {
                    RxSchedulers.subscribe(
                            Observable.just("download")
                                    .map(new CollectUrlsFunction(downloadManager))
                            , new DownloadUrlsConsumer(downloadManager), new ErrorConsumer());
                }
            }
        }
    };

    /**
     * Restores main and user info from the byte cache. A parse failure leaves the field null, and
     * the next network response fills it.
     */
    private InfoCacheManager() {
        mainHandler = new Handler(App.getInstance().getMainLooper());
        try {
            byte[] data = ByteCacheStore.getInstance().get(mainInfoCacheKey);
            if(data != null) {
                mainInfo = MainInfoResponse.parseFrom(data);
            }
        } catch (Exception e) {
            e.printStackTrace();;
        }

        try {
            byte[] data = ByteCacheStore.getInstance().get(userInfoCacheKey);
            if(data != null) {
                userInfo = UserInfo.parseFrom(data);
            }
        } catch (Exception ignored) {}

        // Listens for config changes to catch push token updates, then wires the internal session
        // and download listeners before any caller can add its own.
        ConfigManager.getInstance().addConfigListener(this);
        sessionListeners.add(sessionReadyListener);

        mainInfoListeners.add(downloadListener);

        // Every recharge event on the chat SDK bus, delivered on the main thread, triggers an
        // account info refresh. fetchAccountInfo does nothing while no user info is cached.
        co.weldania.core.ChatSdk.getEventBus().sourceOnMain()
                .filter(co.weldania.core.events.SourceEvent.filterByType(co.weldania.core.events.SourceEventType.ReCharge))
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object event) throws Exception {
                        /* refresh the account info after a recharge event */
                        fetchAccountInfo(null);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        new StringBuilder("subscribeNetWorkEvent:").append(Log.getStackTraceString(throwable));
                    }
                });


        // Seeds account info from the cached main info, so isPaid and account listeners have a
        // value before the first network response.
        if (mainInfo != null && mainInfo.accountInfo != null) {
            setAccountInfo(mainInfo.accountInfo);
        }

    }

    /**
     * Returns 0 while no main info is cached.
     */
    public final int getFreeMsgs() {
        MainInfoResponse response = getMainInfo();
        return response != null ? response.freeMsgs : 0;
    }

    /**
     * Copy of the cached main info, or null when nothing is cached.
     */
    public final MainInfoResponse getMainInfo() {
        return mergeMessages(new MainInfoResponse(), mainInfo);
    }

    /**
     * Answers at once from the cache only when the cached response has status 1; otherwise a
     * network request calls back later. The cache path calls the callback directly, so callers
     * must pass a non-null one.
     */
    public final void loadMainInfo(ResponseCallback<MainInfoResponse> callback) {
        MainInfoResponse cache = getMainInfo();
        if (cache != null
                && cache.status == 1) {
            callback.onResponse(cache);
        } else {
            requestMainInfo(callback);
        }
    }

    public final void setMainInfo(MainInfoResponse resp) {
        // messageNanoEquals compares field by field and treats two nulls as equal, so an unchanged
        // value neither rewrites the cache nor notifies listeners.
        if (MessageNano.messageNanoEquals(mainInfo, resp)) {
            return;
        }

        // Copies response flags into ConfigManager for readers elsewhere. The VIP interval arrives
        // in minutes and is stored in milliseconds: 30 becomes 1,800,000.
        if (resp != null) {
            ConfigManager.getInstance().put("is_test_mode_new", resp.jilyTab);
            ConfigManager.getInstance().put("is_sight", resp.sight);

            ConfigManager.getInstance().put("is_show_vip_recommend", resp.isShowVipRecommend);

            ConfigManager.getInstance().put("vip_recommend_internal_time", TimeUnit.MINUTES.toMillis(resp.showVipIntervalTime));
            ConfigManager.getInstance().put("is_vip_internal_time_enable", resp.isVipIntervalTimeEnable);
        }


        // Written even for a null response, so reset turns club and nearby off.
        ConfigManager.getInstance().put("enable_club", resp != null && resp.enableClub);
        ConfigManager.getInstance().put("is_nearby_visible", resp != null && resp.enableNearby);

        // The field is set and persisted before listeners run, so a listener calling getMainInfo
        // already sees the new value.
        mainInfo = resp;
        saveMainInfo();
        notifyMainInfoListeners(resp);

        // update ip
        XMPPCallManager.shared().setClientIP(mainInfo == null ? null : mainInfo.clientIp);

        // Auto-report monitor settings are left unchanged when the response carries none.
        if (resp != null
                && resp.autoReport != null) {
            ConfigManager.getInstance().put("main_monitor_status", resp.autoReport.enable ? "on" : "off");
            ConfigManager.getInstance().put("main_monitor_interval", resp.autoReport.interval);
            ConfigManager.getInstance().put("main_monitor_quality", resp.autoReport.quality);
            ConfigManager.getInstance().put("main_monitor_firstframe", resp.autoReport.firstFrame);
        }
    }

    private void saveMainInfo() {
        // A null value is stored as an empty byte array rather than removed.
        ByteCacheStore.getInstance().put(mainInfoCacheKey, mainInfo == null ? new byte[0] : MainInfoResponse.toByteArray(mainInfo));
    }

    public final UserInfo getUserInfo() {
        return mergeMessages(new UserInfo(), userInfo);
    }

    /**
     * Ignores an equal value. Otherwise it checks for a role change, then stores, persists and
     * notifies user info listeners, passing null after a reset.
     */
    public final void setUserInfo(UserInfo userInfo) {
        if (MessageNano.messageNanoEquals(this.userInfo, userInfo)) {
            return;
        }

        // Must run before the field is overwritten, because it compares the incoming role with the
        // stored one.
        checkRoleChange(userInfo);

        this.userInfo = userInfo;
        saveUserInfo();
        notifyUserInfoListeners(userInfo);
    }

    /**
     * Does nothing when either the old or the new value is null, so a first login or a reset never
     * counts as a role change.
     */
    private void checkRoleChange(UserInfo userInfo) {
        if (userInfo == null || this.userInfo == null) {
            return;
        }
        if (userInfo.role != this.userInfo.role) {
            notifyRewardListeners(userInfo.role);
        }
    }

    public synchronized void notifyUserInfoListeners(UserInfo userInfo) {
        for (UserInfoListener listener : userInfoListeners) {
            listener.onUserInfoChanged(userInfo);
        }
    }

    private void saveUserInfo() {
        ByteCacheStore.getInstance().put(userInfoCacheKey, userInfo == null ? new byte[0] : UserInfo.toByteArray(userInfo));
    }

    /**
     * Copy of the account info; null when none is cached.
     */
    public final AccountInfo getAccountInfo() {
        return mergeMessages(new AccountInfo(), accountInfo);
    }

    /**
     * False when there is no account info, or no user account inside it.
     */
    public final boolean isPaid() {
        final AccountInfo accountInfo = getAccountInfo();
        if (accountInfo == null) {
            return false;
        }

        if (accountInfo.userAccount == null) {
            return false;
        }

        return accountInfo.userAccount.paid;
    }

    /**
     * Unlike main and user info, account info is not written to the byte cache. Listeners run only
     * when the value actually differs.
     */
    public final void setAccountInfo(AccountInfo accountInfo) {
        if (MessageNano.messageNanoEquals(this.accountInfo, accountInfo)) {
            return;
        }

        this.accountInfo = accountInfo;

        notifyAccountInfoListeners();
    }

    /**
     * Asks the account service for the current user's account info and returns the subscription,
     * or returns null with no request while no user info is cached. A status 1 response with a
     * non-empty array stores and reports the first entry. Any other outcome, including a network
     * error, calls the callback with null.
     */
    public final Disposable fetchAccountInfo(final ResponseCallback<AccountInfo> callback) {
        if (userInfo == null) {
            return null;
        }

        return RxSchedulers.subscribe(ApiProvider.requestAccountService(
                RequestParams.create()
                        .put("targetJid", new String[] {userInfo.jid})
                        .put("action", StoragePaths.TAB_FIRST)
        ), new Consumer<AccountServiceResponse>() {
            @Override
            public void accept(AccountServiceResponse response) throws Exception {
                if (response != null
                        && response.status == 1
                        && response.accountInfo != null
                        && response.accountInfo.length > 0) {

                    setAccountInfo(response.accountInfo[0]);

                    if (callback != null) {
                        callback.onResponse(response.accountInfo[0]);
                    }
                } else if (callback != null) {
                    callback.onResponse(null);
                }
            }
        }, new ErrorConsumer() {
            @Override
            public void handleError(Throwable throwable) throws Exception {
                super.handleError(throwable);
                if (callback != null) {
                    callback.onResponse(null);
                }
            }
        });
    }

    /**
     * Each listener gets the stored field itself, not a copy.
     */
    private synchronized void notifyAccountInfoListeners() {
        for (AccountInfoListener next : accountInfoListeners) {
            next.onChange(accountInfo);
        }
    }

    private synchronized void notifyRewardListeners(int role) {
        for (Object listener : rewardSmsListeners) {
        }
    }

    /**
     * Runs every registered session listener, starting with the internal one that drives the
     * startup fetches.
     */
    public final synchronized void notifySessionListeners() {
        for (SessionReadyListener next : sessionListeners) {
            next.onSessionReady();
        }
    }

    /**
     * The try surrounds the whole loop. An exception from a listener is logged and never reaches
     * setMainInfo's caller, and listeners after it miss that change.
     */
    private synchronized void notifyMainInfoListeners(MainInfoResponse mainInfo) {

        try {
            for (MainInfoListener next : mainInfoListeners) {
                next.onMainInfoChanged(mainInfo);
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * Clears user, main and account info in that order, each notifying its listeners with null,
     * and the first two rewrite their byte cache. It then clears anchor state and drops the ready
     * flag.
     */
    public final void reset() {
        setUserInfo(null);
        setMainInfo(null);
        setAccountInfo(null);

        AnchorInfoManager.getInstance().clear();

        markNotReady();
    }

    private synchronized void markNotReady() {
        ready.set(false);

        for (Object waiter : waiters) {
        }

    }

    /**
     * Fetches main info from the server. The callback gets the raw response, even one whose status
     * is not 1. On error it gets the cached copy instead, which may be null.
     */
    public final void requestMainInfo(final ResponseCallback<MainInfoResponse> callback) {
        RxSchedulers.subscribe(ApiProvider.requestMainInfo(), new Consumer<MainInfoResponse>() {
            @Override
            public void accept(final MainInfoResponse response) throws Exception {
                // The old value is read before setMainInfo replaces it, so new and old material
                // categories can both go to the download step.
                final DownloadManager downloadManager = DownloadManager.getInstance();
                MainInfoResponse oldResponse = getMainInfo();
                // Failures in the download step are caught, so they cannot stop the cache update
                // and rescheduling below.
                try {
                    if (!DownloadManager.isResponseFailed(response)
                            && !DownloadManager.isResponseFailed(oldResponse)) {
                        final MaterialCategory[] newCategories = response.materialCategories;
                        final MaterialCategory[] oldCategories = oldResponse.materialCategories;
                        RxSchedulers.subscribe(
                                Observable.just(DownloadManager.getDownloadDir())
                                        .map(new PauseTasksFunction(downloadManager, newCategories, oldCategories))
                                , new EmptyConsumer(downloadManager), new ErrorConsumer());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Only a status 1 response updates the caches and component domains; any other
                // status keeps the previous values.
                if (response != null
                    && response.status == 1) {
                    
                    setMainInfo(response);
                    setAccountInfo(response.accountInfo);

                    applyComponentInfo(response.componentInfo);
                }

                // Removing before posting keeps a single pending refresh. The delay is the stored
                // ttl in minutes, or 120 when the ttl is missing or not positive: a ttl of 5 gives
                // 300,000 ms, and none gives 7,200,000 ms.
                mainHandler.removeCallbacks(refreshTask);
                mainHandler.postDelayed(refreshTask, TimeUnit.MINUTES.toMillis(mainInfo != null && mainInfo.ttl > 0 ? mainInfo.ttl : 120));

                if (callback != null) {
                    callback.onResponse(response);
                }
            }
        }, new ErrorConsumer() {
            @Override
            public void handleError(Throwable throwable) throws Exception {
                super.handleError(throwable);
                // On failure the cached copy goes back through the setters. They return early when
                // nothing differs, while the component domains are applied again.
                MainInfoResponse response = getMainInfo();
                if (response != null
                        && response.status == 1) {

                    setMainInfo(response);
                    setAccountInfo(response.accountInfo);

                    applyComponentInfo(response.componentInfo);
                }

                // Rescheduled even after an error, so the refresh cycle keeps running on the same
                // ttl rule.
                mainHandler.removeCallbacks(refreshTask);
                mainHandler.postDelayed(refreshTask, TimeUnit.MINUTES.toMillis(mainInfo != null && mainInfo.ttl > 0 ? mainInfo.ttl : 120));


                if (callback != null) {
                    callback.onResponse(response);
                }
            }
        });

    }

    /**
     * Public so profile changes found elsewhere can be broadcast. An exception ends the loop and
     * is only logged.
     */
    public final synchronized void notifyUserProfileListeners(UserProfile userProfile) {
        try {
            for (UserProfileListener next : userProfileListeners) {
                next.onChange(userProfile);
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * Empty string when there is no main info or no work info.
     */
    public final String getManagerJid() {
        if (mainInfo != null && mainInfo.workInfo != null) {
            return mainInfo.workInfo.managerJid;
        }
        return "";
    }

    /**
     * Reads the current jid when called, loads that user through the chat SDK's loadUserFromJid,
     * converts it and keeps the result. The callback always receives the userProfile field, so
     * after a null result or an error it gets the previous profile, possibly null.
     */
    public final void loadCurrentUserProfile(final ResponseCallback<UserProfile> callback) {
        RxSchedulers.subscribe(Observable.just(getUserInfo().jid).map(new Function<String, UserProfile>() {
            @Override
            public UserProfile apply(String jid) throws Exception {
                return UserProfile.convert(co.weldania.core.ChatSdk.core().loadUserFromJid(jid));
            }
        }), new Consumer<UserProfile>() {
            @Override
            public void accept(UserProfile profile) throws Exception {
                if (profile != null) {
                    InfoCacheManager.this.userProfile = profile;
                }

                if (callback != null) {
                    callback.onResponse(userProfile);
                }
            }
        }, new ErrorConsumer() {
            @Override
            public void handleError(Throwable throwable) throws Exception {
                super.handleError(throwable);
                throwable.printStackTrace();
                if (callback != null) {
                    callback.onResponse(userProfile);
                }
            }
        });
    }

    /**
     * Deep-copies r2 by serializing it and merging the bytes into the fresh r1. It returns r2
     * itself when either argument is null, so an empty cache yields null. It also returns r2 when
     * the merge fails, and the caller then holds the cached object rather than a copy.
     */
    private static <R extends MessageNano> R mergeMessages(R r1, R r2) {
        if (r1 == null || r2 == null) {
            return r2;
        }

        try {
            return (R) MessageNano.mergeFrom(r1, MessageNano.toByteArray(r2));
        } catch (IOException e) {
            e.printStackTrace();
        }

        return r2;
    }

    /**
     * Ignores null changes. A push token change triggers registration only after the session is
     * ready; before then, the session-ready listener does the registration.
     */
    @Override
    public void onConfigurationChange(ConfigManager.ConfigChange<?> change) {
        if (change == null) {
            return;
        }

        // the FCM push token changed
        if (change.hasKey("fcm_push_token")
                && ready.get()) {
            registerPushToken();
        }
    }

    /**
     * Sends the stored push token and this device's id to the chat SDK's enablePush. An empty
     * token means nothing is sent, and failures are only logged.
     */
    private void registerPushToken() {
        // 判断是否有 token
        if (TextUtils.isEmpty(ConfigManager.getInstance().getString("fcm_push_token"))) {
            return;
        }

        co.weldania.core.ChatSdk.api().enablePush(ConfigManager.getInstance().getString("fcm_push_token"),
                NetworkUtils.getDeviceId(App.getInstance()), "com.example.app", 2)
                .subscribe(new Action() {
                    @Override
                    public void run() throws Exception {
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.w("InfoCacheManager", "enablePush failed", throwable);
                    }
                });
    }

    /**
     * A jid counts as an anchor when it starts with "anchor": "anchor_42" does, while "user_42"
     * and null do not.
     */
    public static boolean isAnchor(String jid) {
        return jid != null && jid.startsWith("anchor");
    }


    public final synchronized void addAccountInfoListener(AccountInfoListener listener) {
        if (listener != null) {
            accountInfoListeners.add(listener);
        }
    }

    public final synchronized void removeAccountInfoListener(AccountInfoListener listener) {
        if (listener != null) {
            accountInfoListeners.remove(listener);
        }
    }

    public final synchronized void addUserInfoListener(UserInfoListener listener) {
        if (listener != null) {
            userInfoListeners.add(listener);
        }
    }

    public final synchronized void removeUserInfoListener(UserInfoListener listener) {
        if (listener != null) {
            userInfoListeners.remove(listener);
        }
    }

    public final synchronized void addMainInfoListener(MainInfoListener listener) {
        if (listener != null) {
            mainInfoListeners.add(listener);
        }
    }

    public final synchronized void removeMainInfoListener(MainInfoListener listener) {
        if (listener != null) {
            mainInfoListeners.remove(listener);
        }
    }

    public final synchronized void addUserProfileListener(UserProfileListener listener) {
        if (listener != null) {
            userProfileListeners.add(listener);
        }
    }

    public final synchronized void removeUserProfileListener(UserProfileListener listener) {
        if (listener != null) {
            userProfileListeners.remove(listener);
        }
    }

    /**
     * Empty string instead of null when there is no user info or jid.
     */
    public static String getCurrentUserJid() {
        final UserInfo userInfo = InfoCacheManager.getInstance().getUserInfo();
        if (userInfo == null) {
            return "";
        }

        return userInfo.jid == null ? "" : userInfo.jid;
    }

    public static boolean isCurrentUserAnchor() {
        final UserInfo userInfo = InfoCacheManager.getInstance().getUserInfo();
        return userInfo != null && isAnchor(userInfo.jid);
    }

    /**
     * Linear scan of the reward table that returns the first income listed for the level, or 0
     * when the level is absent. With entries (level 1, income 10) and (level 2, income 20), level
     * 2 gives 20 and level 3 gives 0.
     */
    public static int getRewardIncome(int level) {
        final MainInfoResponse mainInfo = InfoCacheManager.getInstance().getMainInfo();
        if (mainInfo != null && mainInfo.rewardSMSInfo != null) {
            for (RewardSMSInfo rewardSMSInfo : mainInfo.rewardSMSInfo) {
                if (rewardSMSInfo.level == level) {
                    return rewardSMSInfo.income;
                }
            }
        }

        return 0;
    }

    /**
     * The caller must pass a non-null status.
     */
    public static boolean isRewardSmsSuccess(RewardSMSStatus status) {
        return status.level == 4 && status.status == 3;
    }

    /**
     * Reverse of getRewardIncome: returns the first level whose income matches, else 0. With the
     * table above, 20 gives 2 and 15 gives 0.
     */
    public static int getRewardLevel(int income) {
        final MainInfoResponse mainInfo = InfoCacheManager.getInstance().getMainInfo();
        if (mainInfo != null && mainInfo.rewardSMSInfo != null) {
            for (RewardSMSInfo rewardSMSInfo : mainInfo.rewardSMSInfo) {
                if (rewardSMSInfo.income == income) {
                    return rewardSMSInfo.level;
                }
            }
        }

        return 0;
    }

    /**
     * Empty string when main info or its client IP is missing. Each getMainInfo call builds a
     * fresh copy.
     */
    public static String getClientIp() {
        String clientIp = null;
        if (InfoCacheManager.getInstance().getMainInfo() != null) {
            clientIp = InfoCacheManager.getInstance().getMainInfo().clientIp;
        }

        return clientIp == null ? "" : clientIp;
    }

    public static boolean isAuthorized() {
        final MainInfoResponse mainInfo = InfoCacheManager.getInstance().getMainInfo();
        return mainInfo != null && mainInfo.authorizationType == 1;
    }

    /**
     * Reads the flag that setMainInfo copies from the response, and defaults to true before any
     * response arrives.
     */
    public static boolean isSightEnabled() {
        return ConfigManager.getInstance().getBoolean("is_sight", true);
    }

    /**
     * Requires an anchor user with work info whose edit status is 0 or -1. Every getMainInfo call
     * here builds a separate copy.
     */
    public static boolean isWorkEditable() {
        return InfoCacheManager.isCurrentUserAnchor()
                && InfoCacheManager.getInstance().getMainInfo() != null
                && InfoCacheManager.getInstance().getMainInfo().workInfo != null
                && (InfoCacheManager.getInstance().getMainInfo().workInfo.editStatus == 0
                || InfoCacheManager.getInstance().getMainInfo().workInfo.editStatus == -1);
    }

    /**
     * Null when no main info is cached or it carries no block info.
     */
    public static BlockInfo getBlockInfo() {
        final MainInfoResponse mainInfo = InfoCacheManager.getInstance().getMainInfo();
        if (mainInfo == null) {
            return null;
        }

        return mainInfo.blockInfo;
    }

    public static boolean isBlocked() {
        final BlockInfo blockInfo = getBlockInfo();
        return blockInfo != null && blockInfo.isBlocked;
    }

    /**
     * Server time from the last main info, or 0 when none is cached.
     */
    public static long getServerTime() {
        final MainInfoResponse mainInfo = InfoCacheManager.getInstance().getMainInfo();
        if (mainInfo == null) {
            return 0;
        }

        return mainInfo.serverTime;
    }

    private static int getAnchorStatusCode() {
        return ConfigManager.getInstance().getInt("anchor_status");
    }

    /**
     * Stored code 0 means offline and any other code means idle, so setAnchorState with any
     * non-offline state reads back as idle.
     */
    public static co.weldania.core.types.AnchorStatusType getAnchorState() {
        return (getAnchorStatusCode() == 0) ? co.weldania.core.types.AnchorStatusType.offline : co.weldania.core.types.AnchorStatusType.idle;
    }

    /**
     * Persists 0 for offline and 1 for every other state.
     */
    public static void setAnchorState(co.weldania.core.types.AnchorStatusType anchorState) {
        ConfigManager.getInstance().put("anchor_status", anchorState.equals(co.weldania.core.types.AnchorStatusType.offline) ? 0 : 1);
    }

    public static boolean isAnchorOffline() {
        return getAnchorStatusCode() == 0;
    }

    public static boolean isManualRechargeEnabled() {
        final MainInfoResponse mainInfo = InfoCacheManager.getInstance().getMainInfo();
        return mainInfo != null && mainInfo.manualRechargeEnable;
    }

    /**
     * Parses the birthday string and computes the age against the server time from main info, or
     * the device clock when none is cached. A parse failure returns 0.
     */
    public final int getAgeFromBirthday(String birthday) {
        try {
            final UserProfile.Birthday parseBirthday = UserProfile.Birthday.parseFormatedString(birthday);
            final long serverTime = System.currentTimeMillis();
            return AgeUtils.getAge(mainInfo != null ? mainInfo.serverTime : serverTime, parseBirthday);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return 0;
    }

    /**
     * Copies each component domain and node into a Bundle under its service key and passes it to
     * the app config. A null component info leaves the config unchanged.
     */
    public static void applyComponentInfo(ComponentInfo componentInfo) {
        Bundle bundle = null;
        if (componentInfo != null) {
            bundle = new Bundle();
            bundle.putString("xmpp_video_service", componentInfo.hubDomain);
            bundle.putString("xmpp_push_service", componentInfo.pushDomain);
            bundle.putString("xmpp_follow_service", componentInfo.followDomain);
            bundle.putString("xmpp_report_service", componentInfo.reportDomain);
            bundle.putString("xmpp_upload_service", componentInfo.uploadDomain);
            bundle.putString("xmpp_help_service", componentInfo.helpDomain);
            bundle.putString("xmpp_anchorlist_service", componentInfo.anchorlistDomain);
            bundle.putString("xmpp_anchorvideo_service", componentInfo.anchorvideoDomain);
            bundle.putString("xmpp_pubsub_service", componentInfo.centerPubsubDomain);
            bundle.putString("xmpp_pubsub_node", componentInfo.helpNode);
            bundle.putString("xmpp_gift_service", componentInfo.giftDomain);
            bundle.putString("xmpp_ejabberd_upload_service", componentInfo.uploadEjabberdFileDomain);
            bundle.putString("xmpp_pay_help_service", componentInfo.payHelpDomain);
            bundle.putString("xmpp_user_list_service", componentInfo.userListDomain);
            bundle.putString("xmpp_trumpet_node", componentInfo.trumpetNode);
        }

        if (bundle == null) {
            return;
        }

        co.weldania.core.AppConfig.getInstance().update(bundle);
    }
}
