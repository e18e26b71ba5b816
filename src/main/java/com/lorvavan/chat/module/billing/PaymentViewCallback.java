/*
 * Callback pair that reports a start, then a boolean success result.
 */
package com.lorvavan.chat.module.billing;

public interface PaymentViewCallback {
    void onStart();
    void onResult(boolean success);
}
