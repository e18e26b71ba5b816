/*
 * RxJava error consumer for the PayTM verification of one order id. It reports a failed result
 * through the payment manager and logs the failure with the throwable's message. It then ends the
 * request on the manager's callback if one is still set.
 */
package com.lorvavan.chat.module.billing;

import com.lorvavan.chat.module.analytics.AnalyticsReporter;

import io.reactivex.functions.Consumer;

public final class VerifyFailureListener  implements Consumer {
    final PayTMPaymentManager paymentManager;
    final String orderId;
    public VerifyFailureListener(PayTMPaymentManager paymentManager, String orderId) {
        this.paymentManager = paymentManager;
        this.orderId = orderId;
    }
    @Override
    public final void accept(Object object) throws Exception {
        // The cast expects a Throwable; a null object passes the cast and gives an empty message
        // in the log.
        Throwable throwable = (Throwable) object;
        paymentManager.reportResult("failed", "exception");
        AnalyticsReporter.logPaytmReportVerifyResult("failed", paymentManager.source, paymentManager.sku, paymentManager.price, orderId,
                "paytm verify failed", throwable == null ? "" : throwable.getMessage(), paymentManager.paymentMethod);
        if (paymentManager.callback != null) {
            paymentManager.callback.onRequestEnd();
        }
    }
}
