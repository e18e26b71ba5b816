package com.lorvavan.chat.module.login.google;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;

/**
 * Google sign-in for the login screen. The sign-in page starts with request code 10; the activity
 * reads its result and passes it to callback.
 */
public class GoogleLoginHelper {

    public static final int REQUEST_CODE_SIGN_IN = 10;

    public interface Callback {
        void onGoogleLoginResult(GoogleSignInResult result);

        void onGoogleConnectionFailed(ConnectionResult result);
    }

    public final Callback callback;
    private final FragmentActivity activity;
    private final GoogleApiClient apiClient;

    public GoogleLoginHelper(FragmentActivity activity, Callback callback) {
        this.activity = activity;
        this.callback = callback;
        GoogleSignInOptions options = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestId()
                .requestProfile()
                .build();
        apiClient = new GoogleApiClient.Builder(activity)
                .enableAutoManage(activity, callback::onGoogleConnectionFailed)
                .addApi(Auth.GOOGLE_SIGN_IN_API, options)
                .build();
    }

    public void login() {
        activity.startActivityForResult(Auth.GoogleSignInApi.getSignInIntent(apiClient), REQUEST_CODE_SIGN_IN);
    }
}
