/*
 * Handles the server's reply to a login request. It copies feature flags from the response into
 * ConfigManager. It then either caches the returned user and logs in to XMPP, or pauses for
 * confirmation. The pause happens when a known jid was supplied and the server returns a role-3
 * user with a different jid. The confirm path continues in ConfirmLoginRunnable and
 * ReloginCallback, which read this object's activity and callback fields.
 */
package com.lorvavan.chat.module.login;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.lorvavan.chat.app.ConfigManager;
import com.lorvavan.chat.base.VideoChatActivity;
import com.lorvavan.chat.module.api.ApiCallback;
import com.lorvavan.chat.module.user.InfoCacheManager;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.mumu.videochat.india.R;

import java.util.concurrent.TimeUnit;

final class LoginResponseCallback implements ApiCallback<VCProto.LoginResponse> {

    /**
     * params.jid is the identity the caller expected; it is compared against the returned user's
     * jid.
     */
    final LoginParams params;
    final VideoChatActivity activity;
    final ApiCallback<Void> callback;

    LoginResponseCallback(LoginParams params, VideoChatActivity activity, ApiCallback<Void> callback) {

        this.params = params;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onSuccess(VCProto.LoginResponse data) {
        boolean enableClub = data != null && data.enableClub;
        ConfigManager.getInstance().put("enable_club", enableClub);
        if (data != null) {
            ConfigManager.getInstance().put("guide_load_url", data.guideUrl);
            ConfigManager.getInstance().put("is_sight", data.sight);

            ConfigManager.getInstance().put("is_show_vip_recommend", data.isShowVipRecommend);
            // Treated as minutes and stored in milliseconds, e.g. 10 becomes 600000.
            ConfigManager.getInstance().put("vip_recommend_internal_time", TimeUnit.MINUTES.toMillis(data.showVipIntervalTime));
            ConfigManager.getInstance().put("is_vip_internal_time_enable", data.isVipIntervalTimeEnable);
        }

        boolean enableNearby = data != null && data.enableNearby;
        ConfigManager.getInstance().put("is_nearby_visible", enableNearby);

        // is_test_mode_new is written only when a response exists. The enable_club and
        // is_nearby_visible keys above are written regardless.
        if (data != null) {
            ConfigManager.getInstance().put("is_test_mode_new", data.jilyTab);
        }

        // jid检测是否重新登录
        if (data != null && data.userInfo != null) {
            final VCProto.UserInfo userInfo = data.userInfo;
            // All three must hold: a non-empty expected jid, role 3, and a different returned jid.
            // An empty params.jid, as with default LoginParams, never prompts.
            if (!TextUtils.isEmpty(params.jid) && userInfo.role == 3 && !TextUtils.equals(userInfo.jid, params.jid)) {
                // Loading is hidden while the dialog waits; ConfirmLoginRunnable shows it again on
                // confirm.
                activity.dismissLoading();

                // Nothing is cached yet; the returned user is stored only if the user confirms.
                Runnable confirmRunnable = new ConfirmLoginRunnable(LoginResponseCallback.this, data, userInfo);
                Runnable cancelRunnable = new NoOpRunnable(LoginResponseCallback.this);

                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                View view = LayoutInflater.from(activity).inflate(R.layout.dialog_login_reminder, null);
                builder.setView(view);
                AlertDialog dialog = builder.create();
                ((TextView) view.findViewById(R.id.body)).setText(R.string.login_reminder);
                // Choosing No only closes the dialog; the caller's callback is not invoked on that
                // path.
                view.findViewById(R.id.no).setOnClickListener(new NoClickListener(dialog, cancelRunnable));
                view.findViewById(R.id.yes).setOnClickListener(new YesClickListener(dialog, confirmRunnable));
                // Not cancelable, so the dialog closes only through its two buttons.
                dialog.setCancelable(false);
                dialog.show();
                return;
            }

            InfoCacheManager.applyComponentInfo(data.componentInfo);
            InfoCacheManager.getInstance().setUserInfo(userInfo);
            LoginManager.loginXmppWithLogout(activity, userInfo.jid, userInfo.vcToken, callback);
            return;
        }

        // Reached when the response or its user info is null, after enable_club and
        // is_nearby_visible have already been written.
        callback.onFail("empty user info");
    }

    @Override
    public void onFail(String reason) {
        callback.onFail(reason);
    }

}
