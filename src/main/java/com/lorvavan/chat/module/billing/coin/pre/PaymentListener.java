/*
 * Receives the outcome of PaymentChannel.startPayment: success or failure.
 */
package com.lorvavan.chat.module.billing.coin.pre;

public interface PaymentListener {

    void onSuccess();
    void onFailure();
}
