package com.lorvavan.chat.module.billing.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.lorvavan.chat.App;
import com.lorvavan.chat.app.ConfigManager;
import com.lorvavan.chat.module.guide.GuideFilterActivity;
import com.lorvavan.chat.module.billing2.StandInSession;
import com.lorvavan.chat.module.user.AccountUtils;
import com.lorvavan.chat.module.user.InfoCacheManager;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.utility.FileUtils;
import com.lorvavan.chat.ui.widgets.recycler.multitype.MultiTypeAdapter;
import com.mumu.videochat.india.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import apiserver.ApiServer;

/**
 * The VIP store as the chat opens it: the plans come from main info and Google Play, and a
 * subscription counts only once its signature and the server's iab_verify accept it.
 */
@RunWith(RobolectricTestRunner.class)
public class VipSubscribeTest {

    private ApiServer server;

    @Before
    public void signIn() throws Exception {
        server = StandInSession.startAndSignIn();
        VCProto.MainInfoResponse mainInfo = InfoCacheManager.getInstance().getMainInfo();
        for (VCProto.IabSku sku : mainInfo.iabSkus) {
            sku.placement = "inapp".equals(sku.type) ? 1 : 2;
        }
        InfoCacheManager.getInstance().setMainInfo(mainInfo);
        BillingClientImpl.setSkuDetails(Arrays.asList(
                new SkuDetails("{\"productId\":\"vip_month\",\"type\":\"subs\",\"price\":\"₹1,099\","
                        + "\"price_amount_micros\":1099000000,\"price_currency_code\":\"INR\"}"),
                new SkuDetails("{\"productId\":\"vip_week\",\"type\":\"subs\",\"price\":\"₹349\","
                        + "\"price_amount_micros\":349000000,\"price_currency_code\":\"INR\"}")));
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Before any price list is cached, BillingManager2.loadCachedSkuItems reads the default one that
     * ships with the app.
     */
    @Test
    public void defaultPriceListShipsWithTheApp() throws Exception {
        assertNotNull(FileUtils.readAssetText(App.getInstance(), "bi_default.json"));
    }

    @Test
    public void unpaidOrUnsignedSubscriptionGivesNoVip() throws Exception {
        Intent intent = new Intent(App.getInstance(), NewVipSubActivity.class).putExtra("source", "chat");
        NewVipSubActivity store = Robolectric.buildActivity(NewVipSubActivity.class, intent).setup().get();
        RecyclerView plans = store.findViewById(R.id.recycler_view);
        StandInSession.await(() -> plans.getAdapter().getItemCount() > 0);
        assertTrue(plans.getAdapter().getItemCount() > 0);

        // Google Play is not paid here: the flow ends cancelled
        store.findViewById(R.id.sub_button).performClick();
        StandInSession.settle();

        // a subscription reported without the app's signature is dropped before iab_verify
        server.markPaid("vip-token");
        BillingClientImpl.reportPurchase(BillingClient.SkuType.SUBS, new Purchase(
                "{\"orderId\":\"v1\",\"productId\":\"vip_month\",\"purchaseToken\":\"vip-token\"}", "c2lnbmVk"));
        StandInSession.settle();
        assertNotEquals(store.getString(R.string.purchase_success), ShadowToast.getTextOfLatestToast());
        final VCProto.AccountInfo[] account = new VCProto.AccountInfo[1];
        InfoCacheManager.getInstance().fetchAccountInfo(info -> account[0] = info);
        StandInSession.await(() -> account[0] != null);
        assertFalse(AccountUtils.isVip());
    }

    /**
     * With the operator's recommend flag on, the guide leads to the VIP recommend page,
     * whose plans hold the week's free trial; its privileges link opens the detail page with the
     * trial's days, and closing it unsubscribed leads to the detain offer.
     */
    @Test
    public void recommendFlagLeadsFromTheGuideToTheTrialDetailAndDetainOffer() throws Exception {
        server.setVipRecommend(true);
        // the store offers the week with a free trial
        BillingClientImpl.setSkuDetails(Arrays.asList(
                new SkuDetails("{\"productId\":\"vip_month\",\"type\":\"subs\",\"price\":\"₹1,099\","
                        + "\"price_amount_micros\":1099000000,\"price_currency_code\":\"INR\"}"),
                new SkuDetails("{\"productId\":\"vip_week\",\"type\":\"subs\",\"price\":\"₹349\","
                        + "\"price_amount_micros\":349000000,\"price_currency_code\":\"INR\",\"freeTrialPeriod\":\"P3D\"}")));
        final VCProto.MainInfoResponse[] mainInfo = new VCProto.MainInfoResponse[1];
        InfoCacheManager.getInstance().requestMainInfo(response -> mainInfo[0] = response);
        StandInSession.await(() -> mainInfo[0] != null);
        ConfigManager.getInstance().put("is_sight", false);
        ConfigManager.getInstance().put("has_vip_recommend_show", false);
        GuideFilterActivity guide = Robolectric.buildActivity(GuideFilterActivity.class, new Intent(App.getInstance(),
                GuideFilterActivity.class).putExtra("guideUrl", "http://127.0.0.1:9/guide")).setup().get();
        ((GuideFilterActivity.JsInterface) shadowOf(guide.binding.webView).getJavascriptInterface("ClientJs"))
                .guideResult("female");
        ShadowLooper.idleMainLooper();

        VipSubActivity page = Robolectric.buildActivity(VipSubActivity.class,
                shadowOf(guide).getNextStartedActivity()).setup().get();
        StandInSession.await(() -> page.binding.progressRecycler.getAdapter().getItemCount() == 2);
        assertTrue(((MultiTypeAdapter) page.binding.progressRecycler.getAdapter()).items.stream()
                .anyMatch(plan -> ((VipSkuWrapper) plan).sku.isProbation()));

        page.binding.vipDetailText.performClick();
        VipDetailActivity detail = Robolectric.buildActivity(VipDetailActivity.class,
                shadowOf(page).getNextStartedActivity()).setup().get();
        StandInSession.await(() -> detail.binding.titleText.getVisibility() == View.VISIBLE);
        assertEquals(detail.getString(R.string.days_free, 3), detail.binding.titleText.getText().toString());

        page.onBackPressed();
        assertEquals(DetainActivity.class.getName(),
                shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    /** A benefit page goes into the pager as a whole page. */
    @Test
    public void newVipStoreShowsItsBenefitPages() {
        NewVipSubActivity page = Robolectric.buildActivity(NewVipSubActivity.class, new Intent(App.getInstance(),
                NewVipSubActivity.class).putExtra("source", "chat")).setup().get();
        View benefit = (View) page.binding.viewPager.getAdapter().instantiateItem(page.binding.viewPager, 0);

        assertEquals(page.binding.viewPager, benefit.getParent());
    }
}
