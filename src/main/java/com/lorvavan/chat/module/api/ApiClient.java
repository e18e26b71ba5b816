package com.lorvavan.chat.module.api;

import android.util.Log;

import com.lorvavan.chat.module.user.InfoCacheManager;
import com.lorvavan.chat.protocol.nano.VCProto;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

/**
 * Runs one API action: on subscribe, hands the signed-in user's token to the request function
 * (a VSApi call) and emits its decoded answer.
 */
public final class ApiClient {

    private static final String TAG = "ApiClient";

    private ApiClient() {
    }

    public static <T> Observable<T> requestApi(final String action, final Function<String, Observable<T>> request) {
        return Observable.defer(() -> request.apply(currentToken()))
                .doOnError(throwable -> Log.w(TAG, action + ": " + throwable));
    }

    /**
     * Empty before the first login.
     */
    private static String currentToken() {
        VCProto.UserInfo userInfo = InfoCacheManager.getInstance().getUserInfo();
        return userInfo == null || userInfo.vcToken == null ? "" : userInfo.vcToken;
    }
}
