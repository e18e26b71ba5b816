/*
 * Listens for recharge broadcasts through MultiPaymentManager; the constructor registers the
 * receiver, once per instance. When a recharge succeeds and the result bundle has a price, the
 * purchase is logged to analytics. In either case, LuckyDrawManager then checks the purchased sku,
 * and the luck draw screen opens if the check says so.
 */
package com.lorvavan.chat.module.billing;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.lorvavan.chat.App;
import com.lorvavan.chat.module.analytics.AnalyticsReporter;
import com.lorvavan.chat.module.billing2.MultiPaymentManager;
import com.lorvavan.chat.module.dialog.LuckDrawActivity;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class PurchaseReceiver {

    public BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts with no intent or an empty action are ignored.
            if (intent == null || TextUtils.isEmpty(intent.getAction())) {
                return;
            }
            if (MultiPaymentManager.getInstance().isRechargeSuccess(intent)) {
                Bundle bundle = intent.getBundleExtra("extra_bundle");
                // Purchase analytics are logged only when extra_price_micros is non-empty. The
                // params get every bundle key except extra_data, as strings.
                if (!TextUtils.isEmpty(bundle.getString("extra_price_micros"))) {
                    Map<String, String> params = new HashMap<>();
                    Set<String> keySet = bundle.keySet();
                    for (String key : keySet) {
                        if (!TextUtils.equals(key, "extra_data")) {
                            params.put(key, bundle.getString(key));
                        }
                    }
                    // The price string is parsed with Double.parseDouble, which throws
                    // NumberFormatException when the text is not a number.
                    AnalyticsReporter.logFacebookPurchase(
                            Double.parseDouble(bundle.getString("extra_price_micros")),
                            bundle.getString("extra_currency"), params);
                    params.put("extra_price_micros", bundle.getString("extra_price_micros"));
                    params.put("extra_currency", bundle.getString("extra_currency"));
                    // The general purchase event gets the same params, plus price and currency.
                    AnalyticsReporter.logPurchase(params);
                }
                String sku = bundle.getString("sku");

                String source = bundle.getString("source");
                // The draw check runs whether or not a price was logged; the callback's flag
                // decides whether the screen opens.
                LuckyDrawManager.getInstance().checkDraw(sku, show -> {
                    showLuckDraw(source, show);
                });
            }
        }
    };

    private static void showLuckDraw(String source, boolean show) {
        // Opens the luck draw screen with the purchase source only when the check returned true.
        if (show) {
            LuckDrawActivity.start(
                    App.getInstance(),
                    "change",
                    source);
        }
    }

    public PurchaseReceiver() {
        MultiPaymentManager.getInstance().registerRechargeReceiver(receiver);
    }

}
