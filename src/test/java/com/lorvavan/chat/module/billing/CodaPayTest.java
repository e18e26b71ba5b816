package com.lorvavan.chat.module.billing;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvavan.chat.App;
import com.lorvavan.chat.module.billing.coin.pre.PaymentChannelManager;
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
 * Coda from the channel dialog: its products come from the payment channels, a tapped one becomes
 * an order on the server, and closing the pay page counts the recharge only when the coins grew.
 */
@RunWith(RobolectricTestRunner.class)
public class CodaPayTest {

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
        PaymentChannelManager.getInstance().channelsResponse = null;
        PaymentChannelManager.getInstance().requestChannels("INR");
        StandInSession.await(() -> PaymentChannelManager.getInstance().channelsResponse != null);
        MultiPaymentManager.registerRechargeReceiver(receiver);
    }

    @After
    public void stop() {
        MultiPaymentManager.unregisterRechargeReceiver(receiver);
        server.stop();
    }

    @Test
    public void payPageCountsOnlyAPaidOrder() throws Exception {
        Intent intent = new Intent(App.getInstance(), CodaPayProductsActivity.class)
                .putExtra("source", "chat").putExtra("country_code", "");
        CodaPayProductsActivity products = Robolectric.buildActivity(CodaPayProductsActivity.class, intent).setup().get();
        RecyclerView list = StandInSession.findList(products.getWindow().getDecorView());
        assertEquals(2, list.getAdapter().getItemCount());
        StandInSession.tapFirst(list);
        StandInSession.await(() -> shadowOf(products).peekNextStartedActivity() != null);
        Intent pay = shadowOf(products).getNextStartedActivity();
        Bundle order = pay.getBundleExtra("extra_bundle");
        assertEquals("coins_100", order.getString("sku"));

        // closed before paying: no coins came, so the recharge failed
        StandInSession.closePage(Robolectric.buildActivity(CoDaWebPayActivity.class, pay).setup().get());
        StandInSession.await(() -> results.size() == 1);
        assertEquals("failed", results.get(0));

        // paid while the page was open
        CoDaWebPayActivity page = Robolectric.buildActivity(CoDaWebPayActivity.class, pay).setup().get();
        StandInSession.settle();
        server.markPaid(order.getString("extra_order_id"));
        StandInSession.closePage(page);
        StandInSession.await(() -> results.size() == 2);
        assertEquals("success", results.get(1));
        assertEquals(100, AccountUtils.getCoins(InfoCacheManager.getInstance().getAccountInfo()));
    }
}
