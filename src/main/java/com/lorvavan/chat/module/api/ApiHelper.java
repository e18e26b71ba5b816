/*
 * Wraps chat SDK calls and app protocol requests as static helpers that report through
 * ApiCallback. Most SDK methods build an Observable or Completable and pass it to handleObservable
 * or handleCompletable. Those two methods send each emitted item to onSuccess and each error
 * message to onFail. The protocol methods build RequestParams, subscribe on the io scheduler,
 * observe on the main thread and can bind to a LifecycleTransformer. The anchor relation methods
 * write returned anchor data into AnchorInfoManager and like state into LikeStateManager before
 * calling back. The two fetch…OneByOne methods resolve users one at a time and return a Disposable
 * that the caller owns.
 */
package com.lorvavan.chat.module.api;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.util.Log;

import co.weldania.core.ChatSdk;
import co.weldania.core.dao.User;
import co.weldania.core.progress.ProgressListener;
import co.weldania.core.types.AnchorHideType;
import co.weldania.core.types.AnchorStatus;
import co.weldania.core.types.AnchorStatusType;
import co.weldania.core.types.AnchorVideoInfo;
import co.weldania.core.types.ChatUser;
import co.weldania.core.types.FollowCount;
import co.weldania.core.types.FollowerPage;
import co.weldania.core.types.LoginInfo;
import co.weldania.core.types.PaidUser;
import co.weldania.core.types.SyncResult;
import co.weldania.core.types.WorkReport;

import com.lorvavan.chat.App;
import com.lorvavan.chat.model.FollowListInfo;
import com.lorvavan.chat.model.UserProfile;
import com.lorvavan.chat.model.VipUser;
import com.lorvavan.chat.module.discovery.model.DiscoveryAnchor;
import com.lorvavan.chat.module.like.LikeStateManager;
import com.lorvavan.chat.module.recentpay.RecentPayUserInfo;
import com.lorvavan.chat.module.user.AnchorInfoManager;
import com.lorvavan.chat.module.user.InfoCacheManager;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.support.rx.RxSchedulers;
import com.lorvavan.chat.utility.AppLogger;
import com.lorvavan.chat.utility.NetworkUtils;
import com.trello.rxlifecycle2.LifecycleTransformer;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Has no fields, so calls share state only through ChatSdk, InfoCacheManager, AnchorInfoManager
 * and LikeStateManager. Callers pass a LifecycleTransformer so a subscription can end with its
 * screen. Most methods accept a null ApiCallback and then run the request without reporting.
 */
public class ApiHelper {

    /**
     * Passes an empty jid, which requestUser treats as a request for ChatSdk.currentUser() rather
     * than a jid lookup.
     */
    public static void requestCurrentUser(LifecycleTransformer lifecycleProvider, ApiCallback<User> callback) {
        requestUser(lifecycleProvider, "", callback);
    }

    /**
     * Uses the jid cached in InfoCacheManager, so the user comes from loadUserFromJid instead of
     * ChatSdk.currentUser(). If that cache holds an empty jid, this takes the same path as
     * requestCurrentUser.
     */
    public static void requestCurrentUserFromServer(LifecycleTransformer lifecycleProvider, ApiCallback<User> callback) {
        requestUser(lifecycleProvider, InfoCacheManager.getCurrentUserJid(), callback);
    }

    /**
     * Wraps the jid in Observable.just so the lookup runs inside map after subscription. The
     * scheduling is whatever RxSchedulers.subscribe applies, and each result or error goes to one
     * of the two consumers below.
     */
    public static void requestUser(LifecycleTransformer lifecycleProvider, String jid, ApiCallback<User> callback) {
        RxSchedulers.subscribe(Observable.just(jid).map(new Function<String, User>() {
            @Override
            public User apply(String s) throws Exception {
                User user = null;
                // TextUtils.isEmpty also accepts null, but Observable.just above throws on a null
                // jid. Callers therefore pass an empty string to select ChatSdk.currentUser().
                if (TextUtils.isEmpty(jid)) {
                    user = ChatSdk.currentUser();
                } else {
                    user = ChatSdk.core().loadUserFromJid(jid);
                }
                return user;
            }
        }), lifecycleProvider, new Consumer<User>() {
            @Override
            public void accept(User user) throws Exception {
                new StringBuilder("requestUser user: ").append(user);
                if (callback != null) {
                    if (user != null) {
                        callback.onSuccess(user);
                    } else {
                        callback.onFail("user = null");
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                new StringBuilder("requestUser: ").append(throwable.getMessage());
                if (callback != null) {
                    // String.valueOf keeps the onFail text non-null, so an exception without a
                    // message is reported as the text null.
                    callback.onFail(String.valueOf(throwable.getMessage()));
                }
            }
        });
    }

    /**
     * Emits zero or one UserProfile. A jid that loadUserFromJid cannot resolve completes empty
     * instead of failing, so subscribers must handle completion with no value.
     */
    public static Observable<UserProfile> queryUser(String jid) {
        return Observable.just(jid).flatMap(new Function<String, ObservableSource<UserProfile>>() {
            @Override
            public ObservableSource<UserProfile> apply(String jid) throws Exception {
                User user = ChatSdk.core().loadUserFromJid(jid);
                if (user != null) {
                    return Observable.just(UserProfile.convert(user));
                } else {
                    return Observable.empty();
                }
            }
        }, false);
    }

    /**
     * Reads the client IP from InfoCacheManager when this method is called, not when the request
     * is later subscribed.
     */
    public static void requestPaidUsers(LifecycleTransformer lifecycleProvider, ApiCallback<List<PaidUser>> callback) {
        handleObservable(ChatSdk.api().getPaidUsers(InfoCacheManager.getClientIp()), lifecycleProvider, callback);
    }

    /**
     * currentPage and pageSize go straight to the SDK, so paging rules such as the number of the
     * first page are decided there.
     */
    public static void requestFollowingList(LifecycleTransformer lifecycleProvider, int currentPage, int pageSize,
                                            ApiCallback<FollowListInfo> callback) {
        handleFollowList(getFollowListObservable(true, currentPage, pageSize), lifecycleProvider, callback);
    }

    public static void requestFollowerList(LifecycleTransformer lifecycleProvider, int currentPage, int pageSize,
                                           ApiCallback<FollowListInfo> callback) {
        handleFollowList(getFollowListObservable(false, currentPage, pageSize), lifecycleProvider, callback);
    }

    /**
     * true selects the accounts the current user follows and false those that follow them. Both
     * calls return the same FollowerPage shape, so handleFollowList can map either one.
     */
    private static Observable<FollowerPage> getFollowListObservable(boolean isFollowList, int currentPage, int pageSize) {
        if (isFollowList) {
            return ChatSdk.api().getFollowingList(currentPage, pageSize);
        } else {
            return ChatSdk.api().getFollowerList(currentPage, pageSize);
        }
    }

    private static void handleFollowList(Observable<FollowerPage> observable,
                                         LifecycleTransformer lifecycleProvider, ApiCallback<FollowListInfo> callback) {
        // The mapping runs inside the request stream, so a user load for every entry finishes
        // before the callback fires.
        handleObservable(observable.map(new Function<FollowerPage, FollowListInfo>() {
            @Override
            public FollowListInfo apply(FollowerPage followerPage) throws Exception {
                List<FollowerPage.FollowerEntry> followerEntryList = followerPage.entries;
                List<VipUser> list = new ArrayList<>();
                User user;
                // Each entry triggers one user load, and entries whose jid does not resolve are
                // skipped. For 5 entries with 2 unknown users, the list holds 3 while total still
                // carries the server's count.
                for (FollowerPage.FollowerEntry followerEntry : followerEntryList) {
                    user = ChatSdk.core().loadUserFromJid(followerEntry.jid);
                    if (user != null) {
                        list.add(new VipUser(user, followerEntry.vipLevel));
                    }
                }
                // total and hasMore come from the page itself, so callers must page by these
                // values rather than by the size of the filtered list.
                return new FollowListInfo(followerPage.total, followerPage.hasMore, list);
            }
        }), lifecycleProvider, callback);
    }

    /**
     * isCancel true unfollows and false follows. Success reaches onSuccess with a null value
     * because the work is a Completable.
     */
    public static void requestFollow(boolean isCancel, LifecycleTransformer lifecycleProvider, String jid,
                                     ApiCallback<Void> callback) {
        handleCompletable(lifecycleProvider, getFollowCompletable(isCancel, jid), callback);
    }

    private static Completable getFollowCompletable(boolean isCancel, String jid) {
        if (isCancel) {
            return ChatSdk.api().unFollowSomeone(jid);
        } else {
            return ChatSdk.api().followSomeone(jid);
        }
    }

    /**
     * Calls updateUser() at once, so the device country is written to the current user before the
     * push is subscribed.
     */
    public static void updateUser(LifecycleTransformer lifecycleProvider, ApiCallback<Void> callback) {
        handleCompletable(lifecycleProvider, updateUser(), callback);
    }

    public static void requestWorkReport(LifecycleTransformer lifecycleProvider, ApiCallback<List<WorkReport>> callback) {
        // Both the report id and the report key come from NetworkUtils, and the key is built with
        // the application instance.
        handleObservable(ChatSdk.api().getWorkReport(NetworkUtils.getWorkReportId(),
                NetworkUtils.getWorkReportKey(App.getInstance())), lifecycleProvider, callback);
    }

    /**
     * The country is set eagerly when this method runs, while pushUser's Completable works only
     * once subscribed. Calling this without subscribing changes the local user and sends nothing.
     * With no current user, the push is still returned, just without a new country.
     */
    public static Completable updateUser() {
        if (ChatSdk.currentUser() != null) {
            // 设置国家情报
            String country = NetworkUtils.getDeviceCountry();
            ChatSdk.currentUser().setDeviceCountry(country);
        }
        return ChatSdk.core().pushUser();
    }

    public static void updatePrivateVideos(LifecycleTransformer lifecycleProvider, List<AnchorVideoInfo> videoInfo,
                                           ApiCallback<Void> callback) {
        handleCompletable(lifecycleProvider, updatePrivateVideos(videoInfo), callback);
    }

    /**
     * Returns the SDK Completable unsubscribed so callers can chain it; the overload above
     * subscribes it through handleCompletable.
     */
    public static Completable updatePrivateVideos(List<AnchorVideoInfo> videoInfo) {
        return ChatSdk.api().updateAnchorVideo(videoInfo);
    }

    /**
     * Forwards the listener for upload progress; the third SDK argument is null on every call from
     * here.
     */
    public static Observable<ChatUser> uploadFile(File file, ProgressListener listener) {
        return ChatSdk.upload().uploadFile(file, listener, null);
    }

    public static void uploadFile(File file, LifecycleTransformer lifecycleProvider,
                                  ApiCallback<ChatUser> callback, ProgressListener listener) {
        handleObservable(uploadFile(file, listener), lifecycleProvider, callback);
    }

    public static void requestProfileList(LifecycleTransformer lifecycleProvider,
                                          ApiCallback<List<AnchorHideType>> callback) {
        handleObservable(ChatSdk.api().getAnchorHideType(InfoCacheManager.getClientIp()),
                lifecycleProvider, callback);
    }

    public static void requestFollowCount(LifecycleTransformer lifecycleProvider,
                                          ApiCallback<FollowCount> callback) {
        handleObservable(ChatSdk.api().getFollowCount(), lifecycleProvider, callback);
    }

    /**
     * The block list arrives as one List, and handleObservable calls onSuccess once for each
     * emitted list.
     */
    public static void requestBlockList(LifecycleTransformer lifecycleProvider, ApiCallback<List<User>> callback) {
        handleObservable(ChatSdk.blocking().getBlockList(), lifecycleProvider, callback);
    }

    /**
     * Blocking and unblocking are Completables, so a successful change reaches onSuccess with
     * null.
     */
    public static void unblockUser(LifecycleTransformer lifecycleProvider, String jid, ApiCallback<Void> callback) {
        handleCompletable(lifecycleProvider, ChatSdk.blocking().unblockUser(jid), callback);
    }

    public static void blockUser(LifecycleTransformer lifecycleProvider, String jid, ApiCallback<Void> callback) {
        handleCompletable(lifecycleProvider, ChatSdk.blocking().blockUser(jid), callback);
    }

    /**
     * Answers directly from the SDK with no callback or scheduler, so it runs on the calling
     * thread.
     */
    public static boolean isBlocked(String jid) {
        return ChatSdk.blocking().isBlocked(jid);
    }

    public static void updateProfileList(LifecycleTransformer lifecycleProvider,
                                         List<AnchorHideType> list, ApiCallback<Void> callback) {
        // The client IP is read once, before the Completable is built, and is sent together with
        // the whole list.
        String clientIp = InfoCacheManager.getClientIp();
        handleCompletable(lifecycleProvider, ChatSdk.api().setAnchorHideType(clientIp, list), callback);
    }

    public static void requestPrivateVideos(String jid, LifecycleTransformer lifecycleProvider,
                                            ApiCallback<List<AnchorVideoInfo>> callback) {
        handleObservable(ChatSdk.api().getAnchorVideo(jid), lifecycleProvider, callback);
    }

    /**
     * Emits the user's profile video, or completes empty when the user cannot be loaded or has no
     * video, so a missing video is not an error.
     */
    public static Observable<AnchorVideoInfo> getPublicVideo(String jid) {
        return Observable.just(jid).flatMap(new Function<String, ObservableSource<AnchorVideoInfo>>() {
            @Override
            public ObservableSource<AnchorVideoInfo> apply(String jid) throws Exception {
                User user = ChatSdk.core().loadUserFromJid(jid);
                if (user != null) {
                    UserProfile userProfile = UserProfile.convert(user);
                    if (userProfile != null && userProfile.getVideo() != null) {
                        return Observable.just(userProfile.getVideo());
                    }
                }
                return Observable.empty();
            }
        }, false);
    }

    /**
     * Shared sink for Observable requests. Every emitted item triggers onSuccess, so a stream that
     * emits three items calls the callback three times. Any error ends the stream and goes to
     * onFail with the exception message.
     */
    public static <T> void handleObservable(Observable<T> observable,
                                            LifecycleTransformer lifecycleProvider,
                                            ApiCallback<T> callback) {
        RxSchedulers.subscribe(observable, lifecycleProvider, new Consumer<T>() {
            @Override
            public void accept(T t) throws Exception {
                if (callback != null) {
                    if (t != null) {
                        callback.onSuccess(t);
                    } else {
                        callback.onFail("data = null");
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                new StringBuilder("handleObservable onError ").append(throwable.getMessage());
                if (callback != null) {
                    callback.onFail(String.valueOf(throwable.getMessage()));
                }
            }
        });
    }

    public static void handleCompletable(LifecycleTransformer lifecycleProvider,
                                         Completable completable,
                                         ApiCallback<Void> callback) {
        // Completables carry no value, so success is signalled as onSuccess(null);
        // ApiCallback<Void> implementations must not read the argument.
        Action action = new Action() {
            @Override
            public void run() throws Exception {
                if (callback != null) {
                    callback.onSuccess(null);
                }
            }
        };
        // Both subscription branches below share these two handlers, so success and failure are
        // reported the same way whether or not a transformer is given.
        Consumer<Throwable> throwable = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                new StringBuilder("handleCompletable ").append(throwable.getMessage());
                if (callback != null) {
                    callback.onFail(String.valueOf(throwable.getMessage()));
                }
            }
        };

        // Without a transformer, scheduling is left to RxSchedulers.subscribe. With one, the work
        // is subscribed on the io scheduler, observed on the main thread and tied to the bound
        // lifecycle through compose.
        if (lifecycleProvider == null) {
            RxSchedulers.subscribe(completable, action, throwable);
        } else {
            completable
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .compose(lifecycleProvider)
                    .subscribe(action, throwable);
        }
    }

    /**
     * Passes only a success consumer, so how errors from getAnchorStatus are handled is up to
     * RxSchedulers.subscribe.
     */
    public static void requestAnchorStatusByJids(LifecycleTransformer<List<AnchorStatus>> lifecycleProvider,
                                                 List<String> jids, Consumer<List<AnchorStatus>> onSuccess) {
        RxSchedulers.subscribe(ChatSdk.api().getAnchorStatus(jids), lifecycleProvider, onSuccess);
    }

    /**
     * Delegates with an empty event source.
     */
    public static void setCurrentAnchorStatusSync(LifecycleTransformer lifecycleProvider, AnchorStatusType anchorStatus,
                                                  ApiCallback<SyncResult> callback) {
        setCurrentAnchorStatusSync(lifecycleProvider, anchorStatus, "", callback);
    }

    public static void setCurrentAnchorStatusSync(LifecycleTransformer lifecycleProvider, AnchorStatusType anchorStatus,
                                                  String eventSource, ApiCallback<SyncResult> callback) {
        // Sends the chosen status with the cached client IP and the caller's event source. The
        // last two arguments are the same fixed values on every call from this class.
        handleObservable(ChatSdk.api().setAnchorStatusWithSync(anchorStatus,
                InfoCacheManager.getClientIp(), eventSource, "com.example.app", 2), lifecycleProvider, callback);
    }

    /**
     * Same request as setCurrentAnchorStatusSync but through the SDK's plain setAnchorStatus. Only
     * completion or failure is reported, with no SyncResult.
     */
    public static void setCurrentAnchorStatus(LifecycleTransformer lifecycleProvider, AnchorStatusType anchorStatus,
                                              ApiCallback<Void> callback) {
        setCurrentAnchorStatus(lifecycleProvider, anchorStatus, "", callback);
    }

    public static void setCurrentAnchorStatus(LifecycleTransformer lifecycleProvider, AnchorStatusType anchorStatus,
                                              String eventSource, ApiCallback<Void> callback) {
        handleCompletable(lifecycleProvider, ChatSdk.api().setAnchorStatus(anchorStatus,
                InfoCacheManager.getClientIp(), eventSource, "com.example.app", 2), callback);
    }

    public static void loginXMPP(LifecycleTransformer lifecycleProvider, String username, String password,
                                 ApiCallback<Void> callback) {
        LoginInfo loginInfo = new LoginInfo();
        loginInfo.type = LoginInfo.LoginType.Username;
        // Split "user@domain" into username and domain
        if (username.contains("@")) {
            // Splits at the first @: alice@host gives username alice and domain host, and a@b@c
            // gives a and b@c. Without an @ the domain stays unset on LoginInfo. username must be
            // non-null because contains is called on it first.
            loginInfo.username = username.substring(0, username.indexOf("@"));
            loginInfo.domain = username.substring(username.indexOf("@") + 1, username.length());
        } else {
            loginInfo.username = username;
        }
        loginInfo.password = password;

        // authenticate only builds the Completable; handleCompletable subscribes it, so
        // authentication starts here and its outcome arrives through the callback.
        handleCompletable(lifecycleProvider, ChatSdk.auth().authenticate(loginInfo), callback);
    }

    /**
     * Only exceptions thrown while building or subscribing the logout are caught here; these are
     * logged and then reported as success. Errors emitted later by the Completable still reach
     * onFail through handleCompletable.
     */
    public static void logoutXMPP(LifecycleTransformer lifecycleProvider, ApiCallback<Void> callback) {
        // 退出登录
        try {
            handleCompletable(lifecycleProvider, ChatSdk.auth().logout(), callback);
        } catch (Exception e) {
            String error = TextUtils.isEmpty(e.getMessage()) ? "null" : e.getMessage();
            Log.w("LoginHelper", "logoutXMPP Exception " + error);
            if (callback != null) {
                callback.onSuccess(null);
            }
        }
    }

    public static void disablePush(LifecycleTransformer lifecycleProvider, ApiCallback<Void> callback) {
        handleCompletable(lifecycleProvider, ChatSdk.api().disEnablePush(), callback);
    }

    /**
     * Resolves each anchor on the io scheduler and calls onSuccess on the main thread once per
     * anchor with a non-empty jid, in list order. The caller owns the returned Disposable because
     * no lifecycle is attached. An error stops the stream without reaching the callback, and an
     * empty list completes with no calls.
     */
    public static Disposable fetchUserOneByOne(List<AnchorStatus> anchorStatusList, ApiCallback<DiscoveryAnchor> callback) {
        return Observable.fromIterable(anchorStatusList)
                .filter(anchorStatus -> !TextUtils.isEmpty(anchorStatus.jid))
                .map(new Function<AnchorStatus, DiscoveryAnchor>() {
                    @Override
                    public DiscoveryAnchor apply(AnchorStatus anchorStatus) throws Exception {
                        String jid = anchorStatus.jid;
                        if (TextUtils.isEmpty(jid)) {
                            return null;
                        }
                        // The user can be null when the jid does not load; DiscoveryAnchor
                        // receives it as is, along with the anchor info from the status entry.
                        User user = ChatSdk.core().loadUserFromJid(jid);
                        return new DiscoveryAnchor(anchorStatus.anchorInfo, user, jid);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<DiscoveryAnchor>() {
                    @Override
                    public void onNext(DiscoveryAnchor discoveryAnchor) {
                        new StringBuilder("fetchUserOneByOne ").append(discoveryAnchor.jid);
                        if (callback != null) {
                            callback.onSuccess(discoveryAnchor);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        new StringBuilder("fetchUserOneByOne ").append(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Works like fetchUserOneByOne for paid users: one RecentPayUserInfo per entry with a
     * non-empty jid, delivered on the main thread. The caller owns the returned Disposable, and
     * errors end the stream without reaching the callback.
     */
    public static Disposable fetchActiveUserOneByOne(List<PaidUser> paidUserList, ApiCallback<RecentPayUserInfo> callback) {
        return Observable.fromIterable(paidUserList)
                .filter(paidUser -> !TextUtils.isEmpty(paidUser.jid))
                .map(new Function<PaidUser, RecentPayUserInfo>() {
                    @Override
                    public RecentPayUserInfo apply(PaidUser paidUser) throws Exception {
                        String jid = paidUser.jid;
                        if (TextUtils.isEmpty(jid)) {
                            return null;
                        }
                        User user = ChatSdk.core().loadUserFromJid(jid);
                        return new RecentPayUserInfo(jid, paidUser, user);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<RecentPayUserInfo>() {
                    @Override
                    public void onNext(RecentPayUserInfo recentPayUserInfo) {
                        new StringBuilder("fetchActiveUser ").append(recentPayUserInfo.jid);
                        if (callback != null) {
                            callback.onSuccess(recentPayUserInfo);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        new StringBuilder("fetchActiveUser ").append(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * The transformer is composed without a null check, so callers must pass one, because RxJava's
     * compose rejects null.
     */
    @SuppressLint("CheckResult")
    public static void requestSearchAnchorsList(final LifecycleTransformer lifecycleProvider, final int startAge
            , final int endAge, final List<String> languageList, final int statusFlags, final int searchMode, final ApiCallback<VCProto.SearchAnchorsResponse> callback) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("startAge", startAge);
        requestParams.put("endAge", endAge);
        // languageList must be non-null; it is sent as a String array, and an empty list gives an
        // empty array.
        String[] languages = languageList.toArray(new String[0]);
        requestParams.put("languageList", languages);
        // The argument names differ from the keys: statusFlags is stored under privateVideo and
        // searchMode under type.
        requestParams.put("privateVideo", statusFlags);
        requestParams.put("type", searchMode);

        ApiProvider.requestSearchAnchors(requestParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(lifecycleProvider)
           .subscribe(new Consumer<VCProto.SearchAnchorsResponse>() {
               @Override
               public void accept(VCProto.SearchAnchorsResponse response) throws Exception {
                   if (callback != null) {
                       callback.onSuccess(response);
                   }
               }
           }, new Consumer<Throwable>() {
               @Override
               public void accept(Throwable throwable) throws Exception {
                   AppLogger.log(throwable);
                   if (callback != null) {
                       // Failures report throwable.toString(), which includes the exception class.
                       // handleObservable, by contrast, reports only the message.
                       callback.onFail(throwable.toString());
                   }
               }
           });
    }

    @SuppressLint("CheckResult")
    public static void requestRelatedAnchorsList(final LifecycleTransformer lifecycleProvider, final int relationShip,
                                                 final String startJid, final int anchorNumber, final ApiCallback<VCProto.RelatedAnchorsResponse> callback) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("relationShip", relationShip);
        requestParams.put("startJid", startJid);
        requestParams.put("anchorNumber", anchorNumber);

        // As in requestSearchAnchorsList, the transformer is composed unconditionally and must be
        // non-null.
        ApiProvider.requestRelatedAnchors(requestParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(lifecycleProvider)
                .subscribe(new Consumer<VCProto.RelatedAnchorsResponse>() {
                    @Override
                    public void accept(VCProto.RelatedAnchorsResponse response) throws Exception {
                        new StringBuilder("accept:").append(response);
                          // Every returned anchor is cached before the callback runs, so a
                          // listener can read any listed anchor from AnchorInfoManager. anchorInfo
                          // must be non-null for this loop and for the size in the log.
                          for(VCProto.AnchorInfo info: response.anchorInfo){
                              AnchorInfoManager.getInstance().putAnchorInfo(info);
                              // Relation type 1 marks every listed anchor as liked in
                              // LikeStateManager; any other relation type only caches the anchor
                              // info.
                              if (relationShip == 1) {
                                  LikeStateManager.getInstance().markLiked(info.jid);
                              }
                          }
                          AppLogger.log("获取主播列表数量成功?" + (response.status == 1)
                                  + ", startJid = " + startJid
                                  + ", relationType = " + relationShip
                                  + ", size = " + response.anchorInfo.length);

                        // The callback receives the response for any status value; only the log
                        // line above records whether status equals 1.
                        if (callback != null) {
                            callback.onSuccess(response);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        new StringBuilder("accept:").append(Log.getStackTraceString(throwable));
                        AppLogger.log(throwable);
                        if (callback != null) {
                            callback.onFail(throwable.toString());
                        }
                    }
                });
    }

    @SuppressLint("CheckResult")
    public static void requestChangeAnchorRelationShip(final LifecycleTransformer lifecycleProvider, final int scene,
                                                       final String anchorJid, final int relationAction, final ApiCallback<VCProto.ChangeAnchorRelationShipResponse> callback) {

        RequestParams requestParams = new RequestParams();
        requestParams.put("scene", scene);
        requestParams.put("anchorJid", anchorJid);
        requestParams.put("action", relationAction);

        // Declared as a raw Observable so that the optional compose can reassign it; the consumers
        // below are therefore not type-checked against the response.
        Observable observable = ApiProvider.requestChangeAnchorRelationShip(requestParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

        // Unlike the search and related-list requests, a null transformer is allowed here, and the
        // request then runs unbound.
        if (lifecycleProvider != null) {
            observable = observable.compose(lifecycleProvider);

        }
        observable.subscribe(new Consumer<VCProto.ChangeAnchorRelationShipResponse>() {
            @Override
            public void accept(VCProto.ChangeAnchorRelationShipResponse response) throws Exception {
                // Caches the returned anchor info first, so the LikeStateManager notifications
                // below and the callback see the updated data.
                AnchorInfoManager.getInstance().putAnchorInfo(response.anchorInfo);
                // Action 1 reports the anchor as liked to LikeStateManager and also unblocks it.
                // The unblock has a null callback, so its outcome is not reported.
                if (relationAction == 1 ) {
                    LikeStateManager.getInstance().notifyLiked(DiscoveryAnchor.fromAnchorInfo(response.anchorInfo));
                    unblockUser(lifecycleProvider,anchorJid, null);
                }

                // Action 2 reports a status change tagged with the caller's scene. Actions other
                // than 1 and 2 trigger no notification from these two branches.
                if (relationAction == 2 ) {
                    LikeStateManager.getInstance().notifyStatusChanged(scene, DiscoveryAnchor.fromAnchorInfo(response.anchorInfo));

                }

                // This is checked after the action branches. For action 1 with anchorFeedback 1,
                // the anchor is reported liked and then unliked in the same call.
                if (response.anchorFeedback == 1) {
                    LikeStateManager.getInstance().notifyUnliked(DiscoveryAnchor.fromAnchorInfo(response.anchorInfo));

                }

                AppLogger.log("改变与主播关系成功?" + (response.status == 1)
                        + ", jid = " + anchorJid
                        + ", relation = " + relationAction
                        + ", anchorFeedback = " + response.anchorFeedback
                );
                // onSuccess runs for any response status and only after all cache and like-state
                // updates, so callers must check status themselves.
                if (callback != null) {
                    callback.onSuccess(response);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                AppLogger.log(throwable);
                if (callback != null) {
                    callback.onFail(throwable.toString());
                }
            }
        });
    }

    @SuppressLint("CheckResult")
    public static void requestQueryAnchorRelationShip(final LifecycleTransformer lifecycleProvider, final String anchorJid, final ApiCallback<VCProto.QueryAnchorRelationShipResponse> callback) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("anchorJid", anchorJid);

        Observable observable = ApiProvider.requestQueryAnchorRelationShip(requestParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

        if (lifecycleProvider != null) {
            observable = observable.compose(lifecycleProvider);
        }

        observable.subscribe(new Consumer<VCProto.QueryAnchorRelationShipResponse>() {
            @Override
            public void accept(VCProto.QueryAnchorRelationShipResponse response) throws Exception {
                // Only a status of 1 updates caches and like state and reaches onSuccess. For
                // other statuses neither onSuccess nor onFail is called.
                if (response.status == 1) {
                    AnchorInfoManager.getInstance().putAnchorInfo(response.anchorInfo);
                    // Relations 0 and 1 count as liked and 2 and 3 as disliked. Any other value
                    // changes no like state and logs both flags as false.
                    boolean isLike = response.relation == 1 || response.relation == 0;
                    if (isLike) {
                        LikeStateManager.getInstance().markLiked(anchorJid);
                    }
                    boolean isDislike = response.relation == 3 || response.relation == 2;
                    if (isDislike) {
                        LikeStateManager.getInstance().markUnliked(anchorJid);
                    }
                    AppLogger.log("获取与主播" + anchorJid + "的关系为喜欢?" + isLike + " , " + "为不喜欢?" + isDislike);
                    if (callback != null) {
                        callback.onSuccess(response);
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                AppLogger.log(throwable);
                if (callback != null) {
                    callback.onFail(throwable.toString());
                }
            }
        });

    }

    /**
     * Not bound to any lifecycle, so the callback can fire after the caller's screen is gone; it
     * still runs on the main thread.
     */
    @SuppressLint("CheckResult")
    public static void requestMsgAutoGreetList(String language, final ApiCallback<VCProto.MsgAutoGreetListResponse> callback) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("language", language);
        ApiProvider
                .requestMsgAutoGreetList(requestParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<VCProto.MsgAutoGreetListResponse>() {
                    @Override
                    public void accept(VCProto.MsgAutoGreetListResponse response) throws Exception {
                        if (callback != null) {
                            // A null response or any status other than 1 is reported through
                            // onFail with an empty message, and the response is not passed on.
                            if (response == null || response.status != 1) {
                                callback.onFail("");
                                return;
                            }
                            callback.onSuccess(response);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        AppLogger.log(throwable);
                        if (callback != null) {
                            callback.onFail(throwable.toString());
                        }
                    }
                });

    }

    @SuppressLint("CheckResult")
    public static void requestMsgAutoGreetReply(String jid, String msgType, final ApiCallback<VCProto.MsgAutoGreetReplyResponse> callback) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("msgType", msgType);
        requestParams.put("jid", jid);
        // Uses the same status rule as requestMsgAutoGreetList and likewise has no lifecycle
        // binding.
        ApiProvider.requestMsgAutoGreetReply(requestParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<VCProto.MsgAutoGreetReplyResponse>() {
                    @Override
                    public void accept(VCProto.MsgAutoGreetReplyResponse response) throws Exception {
                        if (response == null || response.status != 1) {
                            callback.onFail("");
                            return;
                        }
                        callback.onSuccess(response);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        AppLogger.log(throwable);
                        if (callback != null) {
                            callback.onFail(throwable.toString());
                        }
                    }
                });
    }

    /**
     * Sends authCode under the token key together with openId and phone. The response reaches
     * onSuccess whatever its contents, so the caller must inspect it.
     */
    public static void requestPhoneBinding(LifecycleTransformer lifecycleProvider, ApiCallback<VCProto.PhoneBindingResponse> callback, String openId, String phone,
                                           String authCode) {
        RequestParams requestParams = RequestParams.create();
        requestParams.put("openId", openId);
        requestParams.put("phone", phone);
        requestParams.put("token", authCode);
        Observable observable = ApiProvider.requestPhoneBinding(requestParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        if (lifecycleProvider != null) {
            observable = observable.compose(lifecycleProvider);
        }

        // The casts fix the lambda parameter types, which the raw Observable does not supply.
        observable.subscribe((Consumer<VCProto.PhoneBindingResponse>) response -> {
            if (callback != null) {
                callback.onSuccess(response);
            }
        }, (Consumer<Throwable>) throwable -> {
            if (callback != null) {
                callback.onFail(throwable.toString());
            }
        });
    }

    /**
     * Calls the same change-relationship request as requestChangeAnchorRelationShip with an extra
     * isSlideValid value. It only caches the returned anchor info: no LikeStateManager
     * notification, no unblock and no failure logging.
     */
    @SuppressLint("CheckResult")
    public static void requestAnchorLikeState(final LifecycleTransformer lifecycleProvider, int scene, String anchorJid, int action, int isSlideValid, ApiCallback<VCProto.ChangeAnchorRelationShipResponse> callback) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("scene", scene);
        requestParams.put("anchorJid", anchorJid);
        requestParams.put("action", action);
        requestParams.put("isSlideValid", isSlideValid);
        Observable observable = ApiProvider.requestChangeAnchorRelationShip(requestParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());;

        if (lifecycleProvider != null) {
            observable = observable.compose(lifecycleProvider);
        }

        observable.subscribe(new Consumer<VCProto.ChangeAnchorRelationShipResponse>() {
            @Override
            public void accept(VCProto.ChangeAnchorRelationShipResponse response) throws Exception {
                AnchorInfoManager.getInstance().putAnchorInfo(response.anchorInfo);
                if (callback != null) {
                    callback.onSuccess(response);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (callback != null) {
                    callback.onFail(throwable.toString());
                }
            }
        });
    }

    /**
     * Sends the request with no parameters. With a null transformer it runs unbound, and any
     * response goes to onSuccess without a status check.
     */
    @SuppressLint("CheckResult")
    public static void requestActivity(LifecycleTransformer lifecycleProvider, ApiCallback<VCProto.ActivityResponse> callback) {
        Observable observable = ApiProvider.requestActivity()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        if (lifecycleProvider != null) {
            observable = observable.compose(lifecycleProvider);
        }

        observable.subscribe((Consumer<VCProto.ActivityResponse>) response -> {
            if (callback != null) {
                callback.onSuccess(response);
            }
        }, (Consumer<Throwable>) throwable -> {
            if (callback != null) {
                callback.onFail(throwable.toString());
            }
        });
    }
}
