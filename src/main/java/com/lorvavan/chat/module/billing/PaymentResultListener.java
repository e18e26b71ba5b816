/*
 * Host callbacks for the outcome and the end of the web payment page.
 */
package com.lorvavan.chat.module.billing;

public interface PaymentResultListener {
    /**
     * 支付结果回调
     */
    void onPaymentResult(boolean success);

    // 支付流程结束
    void onPaymentFinished();
}
