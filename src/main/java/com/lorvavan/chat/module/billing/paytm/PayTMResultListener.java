/*
 * Single-method callback that receives a payment result as a Bundle; PayTMWebPaymentActivity
 * implements it.
 */
package com.lorvavan.chat.module.billing.paytm;

import android.os.Bundle;

public interface PayTMResultListener {
    public void onPaymentResult(Bundle bundle);
}
