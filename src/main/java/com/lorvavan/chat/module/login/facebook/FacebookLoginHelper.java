package com.lorvavan.chat.module.login.facebook;

import android.app.Activity;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import java.util.Arrays;

/**
 * Facebook sign-in for the login screen. The activity passes its results to callbackManager, and
 * the outcome reaches the LoginCallback.
 */
public class FacebookLoginHelper {

    public interface LoginCallback {
        void onSuccess(LoginResult loginResult);

        void onError(Exception exception);

        void onCancel();
    }

    public final CallbackManager callbackManager = CallbackManager.Factory.create();
    private final Activity activity;

    public FacebookLoginHelper(Activity activity, final LoginCallback callback) {
        this.activity = activity;
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                callback.onSuccess(loginResult);
            }

            @Override
            public void onCancel() {
                callback.onCancel();
            }

            @Override
            public void onError(FacebookException error) {
                callback.onError(error);
            }
        });
    }

    public void login() {
        LoginManager.getInstance().logInWithReadPermissions(activity, Arrays.asList("public_profile", "email"));
    }
}
