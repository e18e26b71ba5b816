package com.lorvavan.chat.module.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorvavan.chat.App;
import com.lorvavan.chat.module.billing.paytm.PayTMWebPaymentActivity;
import com.lorvavan.chat.module.billing2.MultiPaymentManager;
import com.lorvavan.chat.module.billing2.StandInSession;
import com.lorvavan.chat.module.user.AccountUtils;
import com.lorvavan.chat.module.user.InfoCacheManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import apiserver.ApiServer;

/**
 * PayTM from its products page: an order is made on the server, the gateway page opens, and its
 * answer counts only when the server confirms the order as paid.
 */
@RunWith(RobolectricTestRunner.class)
public class PayTMPaymentTest {

    private ApiServer server;
    private final List<String> results = new ArrayList<>();
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            results.add(intent.getBundleExtra("extra_bundle").getString("extra_result"));
        }
    };

    @Before
    public void signIn() throws Exception {
        server = StandInSession.startAndSignIn();
        MultiPaymentManager.registerRechargeReceiver(receiver);
    }

    @After
    public void stop() {
        MultiPaymentManager.unregisterRechargeReceiver(receiver);
        server.stop();
    }

    @Test
    public void gatewayAnswerCountsOnlyOnceTheServerHasThePayment() throws Exception {
        PayTMProductsActivity products = Robolectric.buildActivity(PayTMProductsActivity.class,
                new Intent(App.getInstance(), PayTMProductsActivity.class).putExtra("source", "chat")).setup().get();
        // what a tap on a product does
        PayTMPaymentManager.getInstance().createOrder("coins_100", "1.99", "100 coins");
        StandInSession.await(() -> shadowOf(products).peekNextStartedActivity() != null);
        Intent gateway = shadowOf(products).getNextStartedActivity();
        Bundle order = gateway.getBundleExtra("extra_bundle");
        assertTrue(order.getString("EXTRA_URL").startsWith("http://127.0.0.1:" + server.getPort() + "/"));

        Bundle answer = new Bundle();
        answer.putString("STATUS", "TXN_SUCCESS");
        Robolectric.buildActivity(PayTMWebPaymentActivity.class, gateway).setup().get().onPaymentResult(answer);
        StandInSession.await(() -> results.size() == 1);
        assertEquals("failed", results.get(0));

        server.markPaid(order.getString("extra_order_id"));
        Robolectric.buildActivity(PayTMWebPaymentActivity.class, gateway).setup().get().onPaymentResult(answer);
        StandInSession.await(() -> results.size() == 2);
        assertEquals("success", results.get(1));
        assertEquals(100, AccountUtils.getCoins(InfoCacheManager.getInstance().getAccountInfo()));
    }
}
