/*
 * Static entry points for signing in and out. A login either reuses the cached user's jid and
 * token or asks the server through ApiProvider and caches the returned user. It finishes with an
 * XMPP login, first logging out any different XMPP user. After a successful XMPP login it updates
 * the SDK user's language and country and notifies session listeners before calling back. Logout
 * disables push, sets an anchor offline, then logs out of XMPP.
 */
package com.lorvavan.chat.module.login;

import android.content.ClipData;
import android.text.TextUtils;

import co.weldania.core.dao.User;

import com.lorvavan.chat.App;
import com.lorvavan.chat.app.ConfigManager;
import com.lorvavan.chat.base.VideoChatActivity;
import com.lorvavan.chat.module.api.ApiCallback;
import com.lorvavan.chat.module.api.ApiHelper;
import com.lorvavan.chat.module.api.ApiProvider;
import com.lorvavan.chat.module.upgrade.migrate.ClipboardWriter;
import com.lorvavan.chat.module.user.InfoCacheManager;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.support.rx.RxSchedulers;
import com.lorvavan.chat.utility.LocaleManager;
import com.lorvavan.chat.utility.NetworkUtils;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.concurrent.TimeUnit;

public final class LoginManager {

    // login or resume a saved login session
    public static void startLogin(VideoChatActivity activity, final ApiCallback<Void> callback) {
        // Only a cached user with a jid, a token and role 3 is resumed directly; any other cached
        // user, or none, goes through a full server login with default LoginParams.
        VCProto.UserInfo userInfo = InfoCacheManager.getInstance().getUserInfo();
        if (isValidUser(userInfo) && userInfo.role == 3) {
            loginXmppWithLogout(activity, userInfo.jid, userInfo.vcToken, callback);
        } else {
            login(activity, new LoginParams(), callback);
        }
    }

    // resume an already saved login session
    public static void resumeLogin(final ApiCallback<Void> callback) {
        VCProto.UserInfo userInfo = InfoCacheManager.getInstance().getUserInfo();
        // Same test as isValidUser; when it fails the callback gets a message and no login is
        // tried.
        if (userInfo == null || TextUtils.isEmpty(userInfo.jid) || TextUtils.isEmpty(userInfo.vcToken)) {
            if (callback != null)  callback.onFail("no valid user info");
            return;
        }

        try {
            // A null activity means the XMPP login is bound to no lifecycle; the catch turns a
            // synchronous exception into onFail.
            xmppLogin(null, userInfo.jid, userInfo.vcToken, callback);
        } catch (Exception e) {
            e.printStackTrace();
            if (callback != null)  callback.onFail(e.getMessage());
        }
    }

    public static void login(VideoChatActivity activity, final LoginParams params, final ApiCallback<Void> callback) {
        // The request is tied to the activity until DESTROY; LoginResponseCallback handles the
        // reply, including the account-switch prompt.
        ApiProvider.requestLogin(activity.bindUntilEvent(ActivityEvent.DESTROY), params,
                new LoginResponseCallback(params, activity, callback));
    }

    public static void logoutAndDisablePush(final LifecycleTransformer provider, final ApiCallback<Void> callback) {
        // Chain: disablePush, then LogoutCallback sets an anchor offline and logs out of XMPP,
        // then LogoutXmppCallback reports success whatever the XMPP logout returns. Only a
        // push-disable failure reaches callback.onFail.
        ApiHelper.disablePush(provider, new LogoutCallback(provider, callback));
    }

    public static boolean isValidUser(VCProto.UserInfo userInfo) {
        return userInfo != null
                && !TextUtils.isEmpty(userInfo.jid)
                && !TextUtils.isEmpty(userInfo.vcToken);
    }

    /**
     * callback must be non-null, because both outcomes below call it without a check.
     */
    public static void migrateLogin(VideoChatActivity activity, LoginParams loginParams,
                                    final ApiCallback<Void> callback) {
        ApiProvider.requestRealMigrate(activity.bindUntilEvent(ActivityEvent.DESTROY), loginParams,
                new ApiCallback<VCProto.MigrateResponse>() {
            @Override
            public void onFail(String reason) {
                callback.onFail(reason);
            }

            @Override
            public void onSuccess(VCProto.MigrateResponse data) {
                // A null response still writes enable_club and is_nearby_visible as false; the VIP
                // and test-mode keys are written only when a response exists.
                boolean enableClub = data != null && data.enableClub;
                ConfigManager.getInstance().put("enable_club", enableClub);

                boolean enableNearby = data != null && data.enableNearby;
                ConfigManager.getInstance().put("is_nearby_visible", enableNearby);

                if (data != null) {
                    ConfigManager.getInstance().put("is_show_vip_recommend", data.isShowVipRecommend);
                    // The interval is treated as minutes and stored in milliseconds, e.g. 5
                    // becomes 300000.
                    ConfigManager.getInstance().put("vip_recommend_internal_time", TimeUnit.MINUTES.toMillis(data.showVipIntervalTime));
                    ConfigManager.getInstance().put("is_vip_internal_time_enable", data.isVipIntervalTimeEnable);

                    ConfigManager.getInstance().put("is_test_mode_new", data.jilyTab);
                }

                // overwrite the clipboard with empty text
                ClipboardWriter clipboardWriter = new ClipboardWriter(App.getInstance());
                // Replaces the primary clip with empty text labelled "text_label", before the user
                // info is checked.
                ClipData clip = ClipData.newPlainText("text_label", "");
                clipboardWriter.clipboardManager.setPrimaryClip(clip);

                VCProto.UserInfo userInfo = data == null ? null : data.userInfo;
                // The user is cached before the XMPP login, so the cache holds the migrated user
                // even if that login fails.
                if (userInfo != null) {
                    InfoCacheManager.applyComponentInfo(data.componentInfo);
                    InfoCacheManager.getInstance().setUserInfo(userInfo);
                    loginXmppWithLogout(activity, userInfo.jid, userInfo.vcToken, callback);
                } else {
                    callback.onFail("migrateLogin empty user info");
                }
            }
        });
    }

    // logs out a different xmpp user first, then logs in with the given credentials
    public static void loginXmppWithLogout(final VideoChatActivity activity, final String jid, final String token,
                                           final ApiCallback<Void> callback) {
        String currentUserEntityID = co.weldania.core.ChatSdk.auth().getCurrentUserEntityID();
        // A logout happens only when the SDK has a non-empty current user id that differs from
        // jid; an empty id or the same jid goes straight to xmppLogin.
        if (!TextUtils.isEmpty(currentUserEntityID) && !currentUserEntityID.equals(jid)) {
            ApiHelper.logoutXMPP(activity.bindUntilEvent(ActivityEvent.DESTROY), new ApiCallback<Void>() {
                @Override
                public void onFail(String reason) {
                    // The login proceeds whether or not the logout succeeded.
                    xmppLogin(activity, jid, token, callback);
                }

                @Override
                public void onSuccess(Void data) {
                    xmppLogin(activity, jid, token, callback);
                }
            });
            // Without this return the call below would start a second XMPP login alongside the one
            // queued after logout.
            return;
        }
        xmppLogin(activity, jid, token, callback);
    }

    static void xmppLogin(VideoChatActivity activity, String jid, String token, final ApiCallback<Void> callback) {
        // resumeLogin passes a null activity, so no lifecycle transformer is applied in that case.
        ApiHelper.loginXMPP(activity == null ? null : activity.bindUntilEvent(ActivityEvent.DESTROY), jid, token,
                new ApiCallback<Void>() {
            @Override
            public void onSuccess(Void data) {
                User user = co.weldania.core.ChatSdk.currentUser();
                if (user != null) {
                    // Language comes from the app locale; the country code is filled from the
                    // network only when the user has none, so an existing one is kept.
                    user.setLang(LocaleManager.getInstance().getAppLocale().toString());
                    if (TextUtils.isEmpty(user.getCountryCode())) {
                        user.setCountryCode(NetworkUtils.getCountryCode());
                    }
                    // Sends the updated user in the background; its result and errors are ignored
                    // by the no-op handlers.
                    RxSchedulers.subscribe(ApiHelper.updateUser(), new NoOpAction(), new NoOpConsumer());
                }
                // Session listeners are notified before the caller's callback, so they see the new
                // session first.
                InfoCacheManager.getInstance().notifySessionListeners();
                if (callback != null) {
                    callback.onSuccess(null);
                }
            }

            @Override
            public void onFail(String reason) {
                // callback may be null here, unlike in migrateLogin.
                if (callback != null) {
                    callback.onFail(reason);
                }
            }
        });
    }

    public static String getLoginTypeName(int loginMode) {
        // Maps a login mode to a label: 4 is visitor, 1 facebook, 2 google; any other value, e.g.
        // 3, gives an empty string.
        switch (loginMode) {
            case 4:
                return "visitor";
            case 1:
                return "facebook";
            case 2:
                return "google";
            default:
                return "";
        }
    }

}
