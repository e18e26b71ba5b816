/*
 * Singleton that holds the state of one PayTM purchase. Callers set context, callback, source and
 * priceMicros on the public fields. createOrder then requests an order and opens
 * PayTMWebPaymentActivity with the returned URL, order id and callback URL. createOrder and the
 * verify listeners share sku, price, paymentMethod and extras on this object, and reportResult
 * turns them into a result bundle for MultiPaymentManager. After reset, createOrder does nothing,
 * and pending responses skip opening the page and the end callback.
 */
package com.lorvavan.chat.module.billing;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.lorvavan.chat.module.analytics.AnalyticsReporter;
import com.lorvavan.chat.module.api.ApiProvider;
import com.lorvavan.chat.module.api.RequestParams;
import com.lorvavan.chat.module.billing2.MultiPaymentManager;
import com.lorvavan.chat.module.billing.paytm.PayTMWebPaymentActivity;
import com.lorvavan.chat.module.user.InfoCacheManager;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.support.rx.RxSchedulers;
import com.lorvavan.chat.utility.NetworkUtils;

import io.reactivex.functions.Consumer;

public class PayTMPaymentManager {

    public static volatile PayTMPaymentManager instance;

    /**
     * These public fields are written directly by callers and by the verify listeners, with no
     * locking.
     */
    public Context context;
    public PayTMCallback callback;
    public String source;
    public String sku;
    public String price;
    public String priceMicros;
    public String paymentMethod;

    /**
     * Written by VerifySuccessListener and merged into the result bundle only when the result is a
     * success.
     */
    Bundle extras;
    private String customerId;

    private PayTMPaymentManager() {}

    public static PayTMPaymentManager getInstance() {
        if (instance == null) {
            synchronized (PayTMPaymentManager.class) {
                if (instance == null) {
                    instance = new PayTMPaymentManager();
                }
            }
        }
        return instance;
    }

    /**
     * usdPrice goes to the server as the order price, while price is kept on this object for
     * analytics and verification logging.
     */
    public final void createOrder(final String sku, String usdPrice, final String price) {
        // Without both a context and a callback, no request is made and the callback hears
        // nothing.
        if (context == null || callback == null) {
            return;
        }
        RequestParams params = new RequestParams();
        params.put("sku", sku);
        params.put("price", usdPrice);
        params.put("mobileNo", "");
        params.put("email", "");
        params.put("flag", 1);
        // The customer id falls back from the account id, to the current user's jid, to the device
        // id; with no account info, the device id is used directly.
        if (InfoCacheManager.getInstance().getAccountInfo() != null) {
            customerId = InfoCacheManager.getInstance().getAccountInfo().id;
            if (TextUtils.isEmpty(customerId)) {
                customerId = InfoCacheManager.getCurrentUserJid();
                if (TextUtils.isEmpty(customerId)) {
                    customerId = NetworkUtils.getDeviceId(context);
                }
            }
        } else {
            customerId = NetworkUtils.getDeviceId(context);
        }
        params.put("custId", customerId);
        this.sku = sku;
        this.price = price;
        // onRequestStart fires before the network call, and both the success and error paths below
        // call onRequestEnd if a callback is still set.
        callback.onRequestStart();
        RxSchedulers.subscribe(ApiProvider.requestPayTMOrder(params),
                new Consumer<VCProto.PayTMOrderResponse>() {
                    @Override
                    public final void accept(VCProto.PayTMOrderResponse payTMOrderResponse)
                            throws Exception {
                        if (payTMOrderResponse == null
                                || payTMOrderResponse.status != 1) {
                            // A null response or a status other than 1 reports failure, but still
                            // reaches onRequestEnd below.
                            reportResult("failed", "exception");
                        } else {
                            if (context != null && callback != null) {
                                // Kept so the later analytics calls in both verify listeners can
                                // include the payment method.
                                paymentMethod = payTMOrderResponse.method;
                                Bundle bundle = new Bundle();
                                bundle.putString("EXTRA_URL", payTMOrderResponse.targetURL);
                                bundle.putString("extra_order_id", payTMOrderResponse.orderId);
                                bundle.putString("extra_call_back", payTMOrderResponse.callbackURL);
                                // The page URL, order id and server callback URL go to the web
                                // payment screen in one bundle.
                                PayTMWebPaymentActivity.start(context, bundle);
                            }
                        }
                        if (callback != null) {
                            callback.onRequestEnd();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public final void accept(Throwable throwable) throws Exception {
                        // The failure is logged before it is reported; the message is empty when
                        // the throwable is null.
                        AnalyticsReporter.logPaytmReportSdkResult("failed", source, sku, price, null,
                                "get orderId failed", throwable == null ? "" : throwable.getMessage(),
                                paymentMethod);
                        if (callback != null) {
                            callback.onRequestEnd();
                        }
                        reportResult("failed", "exception");
                    }
                });
    }

    /**
     * Clears only context and callback; sku, price, source, paymentMethod and extras keep their
     * values.
     */
    public final void reset() {
        if (context != null) {
            context = null;
        }
        if (callback != null) {
            callback = null;
        }
    }

    /**
     * Every result, success or failure, goes to MultiPaymentManager. Only "success" adds price
     * micros, the INR currency and extras, and extras are added last, so they override matching
     * keys.
     */
    public final void reportResult(String resultValue, String msg) {
        Bundle bundle = new Bundle();
        bundle.putString("extra_result", resultValue);
        bundle.putString("extra_msg", msg);
        if (TextUtils.equals(resultValue, "success")) {
            bundle.putString("extra_price_micros", priceMicros);
            bundle.putString("extra_currency", "INR");
            if (extras != null) {
                bundle.putAll(extras);
            }
        }
        MultiPaymentManager.getInstance().sendRechargeResult(bundle);
    }

    public interface PayTMCallback {
        void onRequestStart();
        void onRequestEnd();
    }
}
