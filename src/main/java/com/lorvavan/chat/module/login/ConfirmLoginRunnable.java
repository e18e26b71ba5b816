/*
 * Runs the confirmed branch of the account-switch prompt in LoginResponseCallback. It shows a
 * loading indicator and caches the response's component info and user info. It then logs in to
 * XMPP as the returned user, and ReloginCallback hides the indicator and reports to the owner's
 * callback.
 */
package com.lorvavan.chat.module.login;

import com.lorvavan.chat.module.user.InfoCacheManager;
import com.lorvavan.chat.protocol.nano.VCProto;

final class ConfirmLoginRunnable implements Runnable {
    final LoginResponseCallback owner;
    final VCProto.LoginResponse response;
    final VCProto.UserInfo userInfo;

    ConfirmLoginRunnable(LoginResponseCallback owner, VCProto.LoginResponse response, VCProto.UserInfo userInfo) {
        this.owner = owner;
        this.response = response;
        this.userInfo = userInfo;
    }

    @Override
    public void run() {
        owner.activity.showLoading();

        InfoCacheManager.applyComponentInfo(response.componentInfo);
        InfoCacheManager.getInstance().setUserInfo(userInfo);
        // The cache is written before this call, so it holds the returned user whether or not the
        // XMPP login succeeds.
        LoginManager.loginXmppWithLogout(owner.activity, userInfo.jid, userInfo.vcToken, new ReloginCallback(this));
    }
}
