package com.lorvavan.chat.module.billing.coin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.SkuDetails;
import com.lorvavan.chat.App;
import com.lorvavan.chat.module.billing.CoDaWebPayActivity;
import com.lorvavan.chat.module.billing.CodaPayProductsActivity;
import com.lorvavan.chat.module.billing.coin.pre.PaymentChannelManager;
import com.lorvavan.chat.module.billing2.StandInSession;
import com.lorvavan.chat.module.user.InfoCacheManager;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.mumu.videochat.india.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import apiserver.ApiServer;

/**
 * With third-party payment on, a coin package tapped in the store first offers the server's second
 * channels; closing that choice without paying offers the payment dialog's channels.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentChannelChoiceTest {

    private ApiServer server;

    @Before
    public void signIn() throws Exception {
        server = StandInSession.startAndSignIn();
        PaymentChannelManager.getInstance().channelsResponse = null;
        VCProto.MainInfoResponse mainInfo = InfoCacheManager.getInstance().getMainInfo();
        server.setThirdPartyPayment(true);
        mainInfo.thirdPartyPayment = true;
        for (VCProto.IabSku sku : mainInfo.iabSkus) {
            sku.placement = "inapp".equals(sku.type) ? 1 : 2;
        }
        InfoCacheManager.getInstance().setMainInfo(mainInfo);
        BillingClientImpl.setSkuDetails(Collections.singletonList(new SkuDetails(
                "{\"productId\":\"coins_100\",\"type\":\"inapp\",\"price\":\"₹149\","
                        + "\"price_amount_micros\":149000000,\"price_currency_code\":\"INR\"}")));
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void packageOffersSecondChannelsThenTheDialogChannels() throws Exception {
        Intent intent = new Intent(App.getInstance(), BuyCoinActivity.class).putExtra("source", "mine");
        BuyCoinActivity activity = Robolectric.buildActivity(BuyCoinActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        StandInSession.await(() -> list.getAdapter().getItemCount() > 1
                && PaymentChannelManager.getInstance().channelsResponse != null);
        layout(list, true);
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.price).performClick();
        StandInSession.await(() -> find(activity, PrePaymentDialogFragment.class) != null);

        // Google Play, PayTM, Coda and the GPay page each price the package
        PrePaymentDialogFragment choice = find(activity, PrePaymentDialogFragment.class);
        assertNotNull(choice);
        RecyclerView options = choice.getView().findViewById(R.id.payment_list);
        layout(options, true);
        assertEquals(4, options.getAdapter().getItemCount());

        // Coda chosen: its order is made on the server and its pay page opens
        options.scrollToPosition(2);
        layout(options, false);
        options.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.root).performClick();
        choice.getView().findViewById(R.id.buy_confirm).performClick();
        StandInSession.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent pay = shadowOf(activity).getNextStartedActivity();
        assertEquals(CoDaWebPayActivity.class.getName(), pay.getComponent().getClassName());
        assertTrue(pay.getBundleExtra("extra_bundle").getString("EXTRA_URL")
                .startsWith("http://127.0.0.1:" + server.getPort() + "/"));

        // closed unpaid: the payment dialog lists the third channels, and Coda opens its products
        choice.dismiss();
        StandInSession.await(() -> find(activity, MultiPaymentDialog.class) != null);
        MultiPaymentDialog dialog = find(activity, MultiPaymentDialog.class);
        RecyclerView channels = dialog.getView().findViewById(R.id.channel_list);
        layout(channels, true);
        assertEquals(activity.getString(R.string.multi_pay_navi_title),
                ((TextView) dialog.getView().findViewById(R.id.tv_title)).getText().toString());
        assertEquals(8, channels.getAdapter().getItemCount());
        channels.scrollToPosition(1);
        layout(channels, false);
        channels.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.root).performClick();
        assertEquals(CodaPayProductsActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    private static <T extends Fragment> T find(BuyCoinActivity activity, Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    /** Lays the list out (a row fills it, as its layout sets) after the pending updates, if asked. */
    private static void layout(RecyclerView list, boolean settle) throws InterruptedException {
        if (settle) {
            StandInSession.settle();
        }
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }
}
