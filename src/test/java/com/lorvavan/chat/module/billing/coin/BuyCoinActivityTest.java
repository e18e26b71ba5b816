package com.lorvavan.chat.module.billing.coin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.lorvavan.chat.App;
import com.lorvavan.chat.module.billing2.StandInSession;
import com.lorvavan.chat.module.user.AccountUtils;
import com.lorvavan.chat.module.user.InfoCacheManager;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.mumu.videochat.india.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import apiserver.ApiServer;

/**
 * The coin store as "Mine → get coins" opens it: the store's packages come from main info and
 * Google Play, and a purchase counts only once its signature and the server's iab_verify accept it.
 */
@RunWith(RobolectricTestRunner.class)
public class BuyCoinActivityTest {

    private ApiServer server;

    @Before
    public void signIn() throws Exception {
        server = StandInSession.startAndSignIn();
        // the stand-in's products carry no placement: the coin packages belong to the coin store
        VCProto.MainInfoResponse mainInfo = InfoCacheManager.getInstance().getMainInfo();
        for (VCProto.IabSku sku : mainInfo.iabSkus) {
            sku.placement = "inapp".equals(sku.type) ? 1 : 2;
        }
        InfoCacheManager.getInstance().setMainInfo(mainInfo);
        BillingClientImpl.setSkuDetails(Collections.singletonList(new SkuDetails(
                "{\"productId\":\"coins_100\",\"type\":\"inapp\",\"price\":\"₹80\","
                        + "\"price_amount_micros\":80000000,\"price_currency_code\":\"INR\"}")));
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void cancelledOrUnsignedPlayPurchaseAddsNoCoins() throws Exception {
        Intent intent = new Intent(App.getInstance(), BuyCoinActivity.class).putExtra("source", "mine");
        BuyCoinActivity activity = Robolectric.buildActivity(BuyCoinActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        StandInSession.await(() -> list.getAdapter().getItemCount() > 1);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);

        // Google Play is not paid here: the flow ends cancelled
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.price).performClick();
        StandInSession.settle();
        assertNull(ShadowToast.getTextOfLatestToast());

        // a purchase reported without the app's signature is dropped before iab_verify, even
        // though the server would take its token
        server.markPaid("token-2");
        BillingClientImpl.reportPurchase(BillingClient.SkuType.INAPP, new Purchase(
                "{\"orderId\":\"o2\",\"productId\":\"coins_100\",\"purchaseToken\":\"token-2\"}", "c2lnbmVk"));
        StandInSession.settle();
        assertNotEquals(activity.getString(R.string.purchase_success), ShadowToast.getTextOfLatestToast());
        final VCProto.AccountInfo[] account = new VCProto.AccountInfo[1];
        InfoCacheManager.getInstance().fetchAccountInfo(info -> account[0] = info);
        StandInSession.await(() -> account[0] != null);
        assertEquals(0, AccountUtils.getCoins(account[0]));
    }
}
