/*
 * Handles a LoginResponse from a migration login. It copies feature flags into ConfigManager, then
 * caches the returned user and its component info and logs in to XMPP. It fails with a message
 * when no user came back. Server failures pass straight to the caller's callback, which must be
 * non-null.
 */
package com.lorvavan.chat.module.login;

import com.lorvavan.chat.app.ConfigManager;
import com.lorvavan.chat.base.VideoChatActivity;
import com.lorvavan.chat.module.api.ApiCallback;
import com.lorvavan.chat.module.user.InfoCacheManager;
import com.lorvavan.chat.protocol.nano.VCProto;

import java.util.concurrent.TimeUnit;

final class MigrateLoginCallback implements ApiCallback<VCProto.LoginResponse> {

    final VideoChatActivity activity;
    final ApiCallback<Void> callback;

    MigrateLoginCallback(VideoChatActivity activity, ApiCallback<Void> callback) {

        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onSuccess(VCProto.LoginResponse data) {
        // The test-mode, guide URL, sight and VIP keys are written only for a non-null response.
        // enable_club and is_nearby_visible below are always written, and are false when the
        // response is null.
        if (data != null) {
            ConfigManager.getInstance().put("is_test_mode_new", data.jilyTab);
            ConfigManager.getInstance().put("guide_load_url", data.guideUrl);
            ConfigManager.getInstance().put("is_sight", data.sight);

            ConfigManager.getInstance().put("is_show_vip_recommend", data.isShowVipRecommend);
            // Minutes to milliseconds, e.g. 3 becomes 180000.
            ConfigManager.getInstance().put("vip_recommend_internal_time", TimeUnit.MINUTES.toMillis(data.showVipIntervalTime));
            ConfigManager.getInstance().put("is_vip_internal_time_enable", data.isVipIntervalTimeEnable);
        }

        boolean enableClub = data != null && data.enableClub;
        ConfigManager.getInstance().put("enable_club", enableClub);

        boolean enableNearby = data != null && data.enableNearby;
        ConfigManager.getInstance().put("is_nearby_visible", enableNearby);

        VCProto.UserInfo userInfo = data != null ? data.userInfo : null;
        if (userInfo != null) {
            InfoCacheManager.applyComponentInfo(data.componentInfo);
            // The user is cached before the XMPP login and stays cached if that login fails.
            InfoCacheManager.getInstance().setUserInfo(userInfo);
            LoginManager.loginXmppWithLogout(activity, userInfo.jid, userInfo.vcToken, callback);
        } else {
            callback.onFail("migrateLogin empty user info");
        }
    }

    @Override
    public void onFail(String reason) {
        callback.onFail(reason);
    }

}
