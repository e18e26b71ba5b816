package com.lorvavan.chat.module.billing.fpay;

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
import com.lorvavan.chat.protocol.nano.VCProto;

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
 * Fortumo from the channel dialog: the country page fetches the channels itself, a country lists
 * its products, a tapped product becomes an order, and the pay page counts only a paid one.
 */
@RunWith(RobolectricTestRunner.class)
public class FortumoPaymentTest {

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
        MultiPaymentManager.registerRechargeReceiver(receiver);
    }

    @After
    public void stop() {
        MultiPaymentManager.unregisterRechargeReceiver(receiver);
        server.stop();
    }

    @Test
    public void countryProductOrderCountsOnlyWhenPaid() throws Exception {
        FTCountryActivity countries = Robolectric.buildActivity(FTCountryActivity.class,
                new Intent(App.getInstance(), FTCountryActivity.class).putExtra("source", "chat")).setup().get();
        RecyclerView countryList = StandInSession.findList(countries.getWindow().getDecorView());
        StandInSession.await(() -> countryList.getAdapter().getItemCount() == 1);
        // what a tap on the country does (its row binding holds no click yet: see the report)
        VCProto.FTCountry country = PaymentChannelManager.getInstance().channelsResponse.fTCountries[0];
        FTProductsActivity.start(countries, "chat", country.countryCode);
        Intent productsIntent = shadowOf(countries).getNextStartedActivity();

        FTProductsActivity products = Robolectric.buildActivity(FTProductsActivity.class, productsIntent).setup().get();
        RecyclerView productList = StandInSession.findList(products.getWindow().getDecorView());
        assertEquals(2, productList.getAdapter().getItemCount());
        StandInSession.tapFirst(productList);
        StandInSession.await(() -> shadowOf(products).peekNextStartedActivity() != null);
        Intent pay = shadowOf(products).getNextStartedActivity();
        Bundle order = pay.getBundleExtra("extra_bundle");
        assertEquals("coins_100", order.getString("sku"));

        StandInSession.closePage(Robolectric.buildActivity(FPWebResultActivity.class, pay).setup().get());
        StandInSession.await(() -> results.size() == 1);
        assertEquals("failed", results.get(0));

        FPWebResultActivity page = Robolectric.buildActivity(FPWebResultActivity.class, pay).setup().get();
        StandInSession.settle();
        server.markPaid(order.getString("extra_order_id"));
        StandInSession.closePage(page);
        StandInSession.await(() -> results.size() == 2);
        assertEquals("success", results.get(1));
        assertEquals(100, AccountUtils.getCoins(InfoCacheManager.getInstance().getAccountInfo()));
    }
}
