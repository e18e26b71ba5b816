/*
 * RxJava success consumer for the PayTM verification response of one order. It treats the payment
 * as successful only when status is 1 and payStatus is TXN_SUCCESS. In that case it stores the
 * returned account info, fills the manager's extras and reports success; any other response
 * reports failure. In both cases it logs the result and ends the request on the manager's callback
 * if one is still set.
 */
package com.lorvavan.chat.module.billing;

import android.os.Bundle;
import android.text.TextUtils;

import com.lorvavan.chat.module.analytics.AnalyticsReporter;
import com.lorvavan.chat.module.user.InfoCacheManager;
import com.lorvavan.chat.protocol.nano.VCProto;

import io.reactivex.functions.Consumer;

public final class VerifySuccessListener implements Consumer {
    final PayTMPaymentManager paymentManager;
    final String orderId;
    public VerifySuccessListener(PayTMPaymentManager paymentManager, String orderId) {
        this.paymentManager = paymentManager;
        this.orderId = orderId;
    }
    @Override
    public final void accept(Object object) throws Exception {
        VCProto.PayTMVerifyResponse verifyResponse = (VCProto.PayTMVerifyResponse) object;
        // Stays "failed" for a null response, a status other than 1, or any other payStatus, and
        // the analytics call below logs that value.
        String result = "failed";
        if (verifyResponse != null && verifyResponse.status == 1
                && TextUtils.equals(verifyResponse.payStatus, "TXN_SUCCESS")) {
            result = "success";
            InfoCacheManager.getInstance().setAccountInfo(verifyResponse.accountInfo);
            // A new Bundle is built before reportResult merges it into the success bundle, so no
            // keys from an earlier order carry over.
            paymentManager.extras = new Bundle();
            paymentManager.extras.putString("extra_order_id", orderId);
            paymentManager.extras.putString("extra_status", verifyResponse.payStatus);
            paymentManager.extras.putString("source", paymentManager.source);
            paymentManager.extras.putString("sku", paymentManager.sku);
            paymentManager.extras.putString("extra_payment", "PAYTM");
            paymentManager.reportResult("success", "success");
        } else {
            paymentManager.reportResult("failed", "exception");
        }
        AnalyticsReporter.logPaytmReportVerifyResult(result, paymentManager.source, paymentManager.sku, paymentManager.price, orderId,
                null, null, paymentManager.paymentMethod);
        if (paymentManager.callback != null) {
            paymentManager.callback.onRequestEnd();
        }
    }
}
