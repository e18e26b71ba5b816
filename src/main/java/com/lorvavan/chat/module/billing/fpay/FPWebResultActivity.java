/*
 * Shows the result page for a web payment order. `start` checks that the caller's bundle carries
 * an order URL and a payment type, then launches the activity with that whole bundle nested under
 * "extra_bundle". The two overrides only report analytics: one when the page's views are set up,
 * one when a recharge result arrives.
 */
package com.lorvavan.chat.module.billing.fpay;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorvavan.chat.module.analytics.AnalyticsReporter;
import com.lorvavan.chat.module.billing.BaseWebPResultActivity;
import com.lorvavan.chat.module.billing.PaymentResultListener;

/**
 * Fortumo pay web page result
 */

public class FPWebResultActivity extends BaseWebPResultActivity implements PaymentResultListener {

    /**
     * Throws `RuntimeException` instead of launching when the bundle is null or lacks "EXTRA_URL"
     * or "extra_payment". The checks run in that order, so a null bundle is reported before any
     * key check.
     */
    public static void start(Context context, Bundle bundle) {
        if (bundle == null) {
            throw new RuntimeException("bundle should not be null");
        }
        if (!bundle.containsKey("EXTRA_URL")) {
            throw new RuntimeException("invalid order url, please set up url through Intents.EXTRA_URL");
        }
        if (!bundle.containsKey("extra_payment")) {
            throw new RuntimeException("bundle should set the payment type");
        }

        Intent intent = new Intent(context, FPWebResultActivity.class);
        intent.putExtra("extra_bundle", bundle);
        context.startActivity(intent);
    }

    @Override
    public final void initViews() {
        // Reads the source, sku, country code and count strings that `FTProductsActivity` puts
        // into the bundle before starting this page.
        AnalyticsReporter.logFortumoWebPayPageShow(
                extras.getString("source"),
                extras.getString("sku"),
                extras.getString("country_code"),
                extras.getString("count"));
    }

    @Override
    public final void onRechargeResult(String status, String message) {
        AnalyticsReporter.logFortumoReportSdkResult(status, message, extras);
    }
}
