/*
 * Second step of logoutAndDisablePush, run after the push-disable request. On success it sets a
 * current anchor offline, then logs out of XMPP, and LogoutXmppCallback finishes the chain. A
 * push-disable failure is passed straight to the caller.
 */
package com.lorvavan.chat.module.login;

import com.lorvavan.chat.module.api.ApiCallback;
import com.lorvavan.chat.module.api.ApiHelper;
import com.lorvavan.chat.module.user.InfoCacheManager;
import com.trello.rxlifecycle2.LifecycleTransformer;

final class LogoutCallback implements ApiCallback<Void> {
    final LifecycleTransformer provider;
    final ApiCallback<Void> callback;

    LogoutCallback(LifecycleTransformer provider, ApiCallback<Void> callback) {
        this.provider = provider;
        this.callback = callback;
    }

    @Override
    public void onFail(String reason) {
        callback.onFail(reason);
    }

    @Override
    public void onSuccess(Void data) {
        if (InfoCacheManager.isCurrentUserAnchor()) {
            // The offline status is sent before the XMPP logout, with no result callback.
            ApiHelper.setCurrentAnchorStatusSync(provider, co.weldania.core.types.AnchorStatusType.offline, null);
        }
        ApiHelper.logoutXMPP(provider, new LogoutXmppCallback(LogoutCallback.this));
    }
}
