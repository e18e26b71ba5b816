package com.lorvavan.chat.module.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.lorvavan.chat.module.billing.coin.BuyCoinActivity;
import com.lorvavan.chat.module.billing.coin.PrePaymentDialogFragment;
import com.lorvavan.chat.module.billing.coin.pre.PaymentChannelManager;
import com.lorvavan.chat.module.billing.vip.BillingActivity;
import com.lorvavan.chat.module.billing.vip.NewVipSubActivity;
import com.lorvavan.chat.module.billing2.SkuItem;
import com.lorvavan.chat.module.billing2.StandInSession;
import com.lorvavan.chat.module.chat.MessageSendGate;
import com.lorvavan.chat.module.user.InfoCacheManager;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.mumu.videochat.india.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import apiserver.ApiServer;

/**
 * The prompts the chat shows when coins or VIP are missing, and where each of their buttons leads.
 */
@RunWith(RobolectricTestRunner.class)
public class LowBalancePromptTest {

    private ApiServer server;
    private AppCompatActivity chat;

    @Before
    public void signIn() throws Exception {
        server = StandInSession.startAndSignIn();
        chat = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void shortOfCoinsTheChatGateOffersVip() {
        // a new account has no coins
        assertFalse(MessageSendGate.checkCoinsEnough(10, chat));
        Dialog dialog = ShadowDialog.getLatestDialog();
        String expected = chat.getString(InfoCacheManager.getInstance().getFreeMsgs() > 0
                ? R.string.get_coin_or_vip : R.string.get_coin_or_vip_no_free_msg);
        assertEquals(expected, ((TextView) dialog.findViewById(R.id.message_text)).getText().toString());
        dialog.findViewById(R.id.vip_button).performClick();
        assertEquals(NewVipSubActivity.class.getName(), next().getComponent().getClassName());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void balancePromptBuysCoinsAndVipGiftOpensBilling() {
        BalanceNotEnoughDialog.show(chat);
        ShadowDialog.getLatestDialog().findViewById(R.id.buy_button).performClick();
        Intent buy = next();
        assertEquals(BuyCoinActivity.class.getName(), buy.getComponent().getClassName());
        assertEquals("coins_insufficient", buy.getStringExtra("source"));

        VipGiftDialog.show(chat);
        ShadowDialog.getLatestDialog().findViewById(R.id.get_coins).performClick();
        assertEquals(BillingActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void learnMoreOffersTheSecondChannelsForThePackage() throws Exception {
        PaymentChannelManager.getInstance().channelsResponse = null;
        VCProto.IabSku coins = InfoCacheManager.getInstance().getMainInfo().iabSkus[0];
        SkuItem item = SkuItem.parse(coins);
        item.setCurrency("INR");
        LearnMoreDialog.show(chat, chat.getSupportFragmentManager(), item, "buy_coins");
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_recharge).performClick();
        StandInSession.await(() -> prePayment() != null);
        assertNotNull(prePayment());
    }

    private Intent next() {
        return shadowOf(chat).getNextStartedActivity();
    }

    private PrePaymentDialogFragment prePayment() {
        for (Fragment fragment : chat.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof PrePaymentDialogFragment) {
                return (PrePaymentDialogFragment) fragment;
            }
        }
        return null;
    }
}
