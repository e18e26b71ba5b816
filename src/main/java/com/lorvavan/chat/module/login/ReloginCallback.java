/*
 * Completes a confirmed account switch. For either XMPP login result it hides the loading
 * indicator shown by ConfirmLoginRunnable, then forwards the outcome to the original login
 * callback.
 */
package com.lorvavan.chat.module.login;

import com.lorvavan.chat.module.api.ApiCallback;

final class ReloginCallback implements ApiCallback<Void> {
    final ConfirmLoginRunnable confirmRunnable;

    ReloginCallback(ConfirmLoginRunnable confirmRunnable) {
        this.confirmRunnable = confirmRunnable;
    }

    @Override
    public void onFail(String reason) {
        confirmRunnable.owner.activity.dismissLoading();
        confirmRunnable.owner.callback.onFail(reason);

    }

    @Override
    public void onSuccess(Void data) {
        confirmRunnable.owner.activity.dismissLoading();
        confirmRunnable.owner.callback.onSuccess(null);

    }
}
