/*
 * Ends the logout chain by reporting success to the original caller for either XMPP logout
 * outcome, so a failed XMPP logout never fails the overall logout.
 */
package com.lorvavan.chat.module.login;

import com.lorvavan.chat.module.api.ApiCallback;

final class LogoutXmppCallback implements ApiCallback<Void> {
    final LogoutCallback owner;

    LogoutXmppCallback(LogoutCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onFail(String reason) {
        owner.callback.onSuccess(null);
    }

    @Override
    public void onSuccess(Void data) {
        owner.callback.onSuccess(null);
    }
}
