// Stand-in for the Facebook Android SDK (com.facebook.android:facebook-core/-login), whose served
// builds use the old support library. Sign-in services are not rebuilt here: the callback that
// receives the outcome of a sign-in.
package com.facebook;

public interface FacebookCallback<RESULT> {

    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}
