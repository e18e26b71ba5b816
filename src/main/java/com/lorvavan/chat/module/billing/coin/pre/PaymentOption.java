/*
 * Row data for PrePaymentItem; refreshPending makes the next bind update only the check.
 */
package com.lorvavan.chat.module.billing.coin.pre;

public class PaymentOption {

    public int iconRes;
    public String title;
    public String subtitle;

    public int bonusCount;
    public boolean selected;
    public boolean refreshPending;
}
