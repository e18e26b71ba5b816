package com.lorvavan.chat.module.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.amplitude.api.Amplitude;
import com.amplitude.api.AmplitudeClient;
import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.SkuDetails;
import com.lorvavan.chat.App;
import com.lorvavan.chat.module.user.AccountUtils;
import com.lorvavan.chat.module.user.InfoCacheManager;

import androidx.appcompat.app.AppCompatActivity;

import com.lorvavan.chat.module.billing.CountDownManager;
import com.lorvavan.chat.module.billing2.StandInSession;
import com.lorvavan.chat.ui.widgets.CountDownView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import apiserver.ApiServer;

/**
 * The first-recharge offer timer as Home starts it: the server's reward answer starts a countdown
 * whose floating view opens the offer page, and a stopped countdown opens nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class CountDownOfferTest {

    private ApiServer server;
    private final List<Integer> started = new ArrayList<>();
    private final List<Integer> seconds = new ArrayList<>();
    private final List<Boolean> stopped = new ArrayList<>();
    private final CountDownManager.CountDownListener listener = new CountDownManager.CountDownListener() {
        @Override
        public void onStartTime(int type) {
            started.add(type);
        }

        @Override
        public void onTime(int s) {
            seconds.add(s);
        }

        @Override
        public void onStopTime(boolean timeOut) {
            stopped.add(timeOut);
        }

        @Override
        public void onMove(int x, int y) {
        }
    };

    @Before
    public void signIn() throws Exception {
        server = StandInSession.startAndSignIn();
        CountDownManager.getInstance().addListener(listener);
    }

    @After
    public void stop() {
        CountDownManager.getInstance().restartCountDown();
        CountDownManager.getInstance().removeListener(listener);
        server.stop();
    }

    @Test
    public void rewardCountdownOpensTheOfferUntilStopped() throws Exception {
        AppCompatActivity home = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        CountDownManager.getInstance().resetPosition();
        StandInSession.settle();
        // the countdown starts three seconds after the reward answer
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        StandInSession.await(() -> !seconds.isEmpty());
        assertEquals(Integer.valueOf(CountDownView.COUNT_DOWN_TYPE), started.get(started.size() - 1));
        assertTrue(seconds.get(0) > 0 && seconds.get(0) < 300);

        CountDownManager.getInstance().showCountDown(home);
        Intent offer = shadowOf(home).getNextStartedActivity();
        assertEquals(CountDownActivity.class.getName(), offer.getComponent().getClassName());
        assertTrue(offer.getBooleanExtra("auto", false));
        CountDownActivity page = Robolectric.buildActivity(CountDownActivity.class, offer).setup().get();
        StandInSession.settle();
        assertFalse(page.isFinishing());

        CountDownManager.getInstance().restartCountDown();
        assertFalse(CountDownManager.getInstance().isTimerRunning());
        assertTrue(stopped.get(stopped.size() - 1));
        CountDownManager.getInstance().showCountDown(home);
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    /**
     * The offer page lists the first-recharge package of main info (placement 3) at the
     * store's price, and its buy button starts a Play purchase of it, which stays unpaid.
     */
    @Test
    public void offerListsTheFirstRechargePackageAndBuysIt() throws Exception {
        BillingClientImpl.setSkuDetails(Collections.singletonList(new SkuDetails(
                "{\"productId\":\"coins_first\",\"type\":\"inapp\",\"price\":\"₹99\","
                        + "\"price_amount_micros\":99000000,\"price_currency_code\":\"INR\"}")));
        CountDownActivity page = Robolectric.buildActivity(CountDownActivity.class,
                new Intent(App.getInstance(), CountDownActivity.class)).setup().get();
        StandInSession.await(() -> "200".equals(page.binding.coinsText.getText().toString()));
        assertEquals("200", page.binding.coinsText.getText().toString());

        page.binding.purchaseButton.performClick();
        StandInSession.settle();
        AmplitudeClient analytics = Amplitude.getInstance();
        int click = analytics.eventTypes.lastIndexOf("event_billing_click");
        assertEquals("coins_first", analytics.eventProperties.get(click).getString("sku"));
        assertEquals(0, AccountUtils.getCoins(InfoCacheManager.getInstance().getAccountInfo()));
    }
}
