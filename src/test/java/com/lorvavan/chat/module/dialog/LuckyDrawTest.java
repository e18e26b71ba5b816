package com.lorvavan.chat.module.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvavan.chat.App;
import com.lorvavan.chat.module.billing.LuckyDrawManager;
import com.lorvavan.chat.module.billing2.IabVerifier;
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
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import apiserver.ApiServer;

/**
 * The lucky draw after a coin purchase: no draw before a paid purchase, one after it, and the
 * wheel's screen lists the prizes and draws one on the server.
 */
@RunWith(RobolectricTestRunner.class)
public class LuckyDrawTest {

    private ApiServer server;

    @Before
    public void signIn() throws Exception {
        server = StandInSession.startAndSignIn();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void paidCoinPurchaseEarnsOneSpin() throws Exception {
        final List<Boolean> draws = new ArrayList<>();
        LuckyDrawManager.getInstance().checkDraw("coins_100", draws::add);
        StandInSession.await(() -> draws.size() == 1);
        assertEquals(Boolean.FALSE, draws.get(0));

        // the purchase as BillingManager2 verifies it, once the server has the payment
        server.markPaid("token-3");
        final boolean[] verified = new boolean[1];
        IabVerifier.verifyIab("coins_100", "token-3", "inapp", response -> verified[0] = IabVerifier.isVerifySuccess(response));
        StandInSession.await(() -> verified[0]);
        LuckyDrawManager.getInstance().checkDraw("coins_100", draws::add);
        StandInSession.await(() -> draws.size() == 2);
        assertEquals(Boolean.TRUE, draws.get(1));

        LuckDrawActivity activity = Robolectric.buildActivity(LuckDrawActivity.class,
                new Intent(App.getInstance(), LuckDrawActivity.class).putExtra("source", "change")).setup().get();
        RecyclerView prizes = activity.findViewById(R.id.recycler_view);
        StandInSession.await(() -> prizes.getAdapter().getItemCount() > 0);
        assertEquals(3, prizes.getAdapter().getItemCount());

        activity.findViewById(R.id.spin_button).performClick();
        StandInSession.await(() -> activity.prizeResponse != null);
        assertNotNull(activity.prizeResponse.rechargePrize);
    }

    /**
     * The prize drawn after a paid coin purchase is credited (20 coins, or a VIP day, or
     * for the recharge bonus nothing until the next recharge) and its result page opens with its
     * firework.
     */
    @Test
    public void drawnPrizeIsCreditedAndShown() throws Exception {
        server.markPaid("token-34");
        final boolean[] verified = new boolean[1];
        IabVerifier.verifyIab("coins_100", "token-34", "inapp", response -> verified[0] = IabVerifier.isVerifySuccess(response));
        StandInSession.await(() -> verified[0]);
        LuckDrawActivity activity = Robolectric.buildActivity(LuckDrawActivity.class,
                new Intent(App.getInstance(), LuckDrawActivity.class).putExtra("source", "change")).setup().get();
        RecyclerView prizes = activity.findViewById(R.id.recycler_view);
        StandInSession.await(() -> prizes.getAdapter().getItemCount() > 0);

        activity.findViewById(R.id.spin_button).performClick();
        StandInSession.await(() -> activity.prizeResponse != null);
        final VCProto.AccountInfo[] account = new VCProto.AccountInfo[1];
        InfoCacheManager.getInstance().fetchAccountInfo(info -> account[0] = info);
        StandInSession.await(() -> account[0] != null);
        String prize = activity.prizeResponse.rechargePrize.id;
        assertEquals("p1".equals(prize) ? 120 : 100, AccountUtils.getCoins(account[0]));
        assertEquals("p2".equals(prize), AccountUtils.isVip());

        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        Intent result = shadowOf(activity).getNextStartedActivity();
        assertEquals(PrizeActivity.class.getName(), result.getComponent().getClassName());
        PrizeActivity page = Robolectric.buildActivity(PrizeActivity.class, result).setup().get();
        assertFalse(page.isFinishing());
    }
}
