/*
 * Callbacks a coin-purchase screen implements for loading, payment channels, purchase outcome and
 * errors.
 */
package com.lorvavan.chat.module.billing.coin;

import java.util.List;

public interface BuyCoinView {
    void showLoading();

    void hideLoading();

    void showSkuItems(List<PaymentChannel> list);

    void onPurchaseSuccess();

    void onPurchaseFailed();

    void showError(String error);
}
