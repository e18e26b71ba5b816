/*
 * Wraps another callback: on failure it shows a toast and then passes the reason on, and on
 * success it forwards the result unchanged.
 */
package com.lorvavan.chat.module.login;

import com.lorvavan.chat.App;
import com.lorvavan.chat.module.api.ApiCallback;
import com.lorvavan.chat.utility.UIHelper;
import com.mumu.videochat.india.R;

public final class ToastingCallback implements ApiCallback<Void> {

    final ApiCallback<Void> callback;
    final boolean signIn;

    public ToastingCallback(ApiCallback<Void> callback, boolean signIn) {

        this.callback = callback;
        this.signIn = signIn;
    }

    @Override
    public void onSuccess(Void data) {
        callback.onSuccess(null);
    }

    @Override
    public void onFail(final String reason) {
        // signIn picks the message: true shows the sign-in failure text, false the visitor login
        // failure text.
        if (signIn) {
            UIHelper.showToast(App.getInstance().getResources().getString(R.string.sign_in_failed));
        } else {
            UIHelper.showToast(App.getInstance().getResources().getString(R.string.visitor_login_failed));
        }
        // The wrapped callback runs after the toast and must be non-null.
        callback.onFail(reason);
    }

}
