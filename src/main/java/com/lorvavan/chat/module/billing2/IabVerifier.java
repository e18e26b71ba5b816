/*
 * Sends a purchase's sku, token and type to the server for verification and hands the response to
 * a ResponseCallback, with null standing for any failure. The two predicates then interpret the
 * response's status and ownerType.
 */
package com.lorvavan.chat.module.billing2;

import android.text.TextUtils;

import com.lorvavan.chat.module.api.ApiProvider;
import com.lorvavan.chat.module.api.RequestParams;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.storage.StoragePaths;
import com.lorvavan.chat.support.rx.ErrorConsumer;
import com.lorvavan.chat.support.rx.RxSchedulers;
import com.lorvavan.chat.utility.ResponseCallback;

/**
 * Verify IAB Order
 */
public final class IabVerifier {

    public static io.reactivex.disposables.Disposable verifyIab(String sku, String token, String skuType, final ResponseCallback<VCProto.IABVerifyResponse> callback) {
        // An empty sku or token skips the request: the callback gets null at once and no
        // Disposable is returned, so callers must allow a null return.
        if (TextUtils.isEmpty(sku) || TextUtils.isEmpty(token)) {
            notifyCallback(callback, null);
            return null;
        }

        // The request is subscribed through RxSchedulers. The returned Disposable lets the caller
        // cancel it.
        return RxSchedulers.subscribe(ApiProvider.requestIabVerify(RequestParams.create()
                        .put("sku", sku)
                        .put("purchaseToken", token)
                        .put("type", skuType)),
                response ->
                        notifyVerifyResponse(callback, response),
                new ErrorConsumer() {
                    @Override
                    public void accept(Object throwable) throws Exception {
                        handleError((Throwable) throwable);
                    }

                    @Override
                    public void handleError(Throwable throwable)
                            throws Exception {
                        // After the base error handling, the callback still receives null, so a
                        // failed request reaches the caller as the same null as bad input.
                        super.handleError(throwable);
                        notifyCallback(callback, null);
                    }
                });
    }

    private static void notifyVerifyResponse(final ResponseCallback callback, VCProto.IABVerifyResponse
            response) throws Exception {
        notifyCallback(callback, response);
    }

    /**
     * A null callback is allowed and is simply not notified.
     */
    static <D> void notifyCallback(final ResponseCallback<D> callback, D data) {
        if (callback != null) {
            callback.onResponse(data);
        }
    }

    /**
     * 校验成功
     */
    public static boolean isVerifySuccess(VCProto.IABVerifyResponse response) {
        // Success requires status 1 and any ownerType other than STATE_LOADING; a null response
        // fails.
        return response != null && response.status == 1 && response.ownerType != StoragePaths.STATE_LOADING;
    }

    public static boolean isVerifiedVip(VCProto.IABVerifyResponse response) {
        // A narrower check than isVerifySuccess: status 1 and ownerType exactly STATE_DONE.
        return response != null && response.status == 1 && response.ownerType == StoragePaths.STATE_DONE;
    }
}
