package com.lorvavan.chat.module.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvavan.chat.App;
import com.lorvavan.chat.module.billing.coin.pre.PaymentChannelManager;
import com.lorvavan.chat.module.billing.coin.pre.channel.CoinPaymentDialog;
import com.lorvavan.chat.module.billing2.MultiPaymentManager;
import com.lorvavan.chat.module.billing2.SkuItem;
import com.lorvavan.chat.module.billing2.StandInSession;
import com.lorvavan.chat.module.dialog.LuckDrawActivity;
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
 * A web GPay method from the channel dialog ("Havale"): its coin products come from the payment
 * channels, a tapped one becomes a gpay order, and the web page's close counts only a paid order.
 */
@RunWith(RobolectricTestRunner.class)
public class GPayWebPaymentTest {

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
    public void webPageCountsOnlyAPaidOrder() throws Exception {
        Intent intent = new Intent(App.getInstance(), GPayProductsActivity.class)
                .putExtra("source", "chat").putExtra("payment_name", "havale");
        GPayProductsActivity products = Robolectric.buildActivity(GPayProductsActivity.class, intent).setup().get();
        RecyclerView list = StandInSession.findList(products.getWindow().getDecorView());
        assertEquals(2, list.getAdapter().getItemCount());
        StandInSession.tapFirst(list);
        StandInSession.await(() -> shadowOf(products).peekNextStartedActivity() != null);
        Intent pay = shadowOf(products).getNextStartedActivity();
        Bundle order = pay.getBundleExtra("extra_bundle");
        assertEquals("havale", order.getString("extra_payment"));
        assertTrue(order.getString("EXTRA_URL").startsWith("http://127.0.0.1:" + server.getPort() + "/"));

        StandInSession.closePage(Robolectric.buildActivity(WebPaymentActivity.class, pay).setup().get());
        StandInSession.await(() -> results.size() == 1);
        assertEquals("failed", results.get(0));

        WebPaymentActivity page = Robolectric.buildActivity(WebPaymentActivity.class, pay).setup().get();
        StandInSession.settle();
        server.markPaid(order.getString("extra_order_id"));
        StandInSession.closePage(page);
        StandInSession.await(() -> results.size() == 2);
        assertEquals("success", results.get(1));
        assertEquals(100, AccountUtils.getCoins(InfoCacheManager.getInstance().getAccountInfo()));
    }

    /**
     * A paid recharge through the GPay web channel's payment sheet opens the prize wheel,
     * since the page's bundle names the product as the app's purchase receiver reads it.
     */
    @Test
    public void paidChannelRechargeOpensTheWheel() throws Exception {
        new PurchaseReceiver();
        VCProto.GPInfo[] infos = PaymentChannelManager.getInstance().channelsResponse.gpayInfos;
        AppCompatActivity store = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        CoinPaymentDialog channel = new CoinPaymentDialog(store, infos, "gpay");
        channel.setSource("chat");
        channel.startPayment(SkuItem.parseGPayInfo(infos[0]), null);
        StandInSession.await(() -> shadowOf(store).peekNextStartedActivity() != null);
        Intent pay = shadowOf(store).getNextStartedActivity();

        WebPaymentActivity page = Robolectric.buildActivity(WebPaymentActivity.class, pay).setup().get();
        StandInSession.settle();
        server.markPaid(pay.getBundleExtra("extra_bundle").getString("extra_order_id"));
        StandInSession.closePage(page);
        StandInSession.await(() -> shadowOf(App.getInstance()).peekNextStartedActivity() != null);

        assertEquals(LuckDrawActivity.class.getName(),
                shadowOf(App.getInstance()).getNextStartedActivity().getComponent().getClassName());
    }
}
