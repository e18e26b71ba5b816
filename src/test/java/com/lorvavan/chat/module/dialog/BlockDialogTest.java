package com.lorvavan.chat.module.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import com.lorvavan.chat.module.billing2.StandInSession;
import com.lorvavan.chat.module.home.HomeActivity;
import com.lorvavan.chat.module.user.InfoCacheManager;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.utility.NetworkUtils;
import com.mumu.videochat.india.R;

import apiserver.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * Home shows the account-frozen dialog when main info says the account is blocked, and closes it
 * once a later main info lifts the block; the stand-in's operator freezes an account.
 */
@RunWith(RobolectricTestRunner.class)
public class BlockDialogTest {

    private ActivityController<HomeActivity> controller;

    @Before
    public void startHome() {
        InfoCacheManager.getInstance().reset();
        controller = Robolectric.buildActivity(HomeActivity.class).setup();
    }

    @After
    public void closeHome() {
        BlockDialogManager.getInstance().dismiss();
        controller.destroy();
    }

    @Test
    public void blockedMainInfoShowsCountdownUntilUnblocked() throws Exception {
        VCProto.MainInfoResponse blocked = mainInfo(true);
        blocked.blockInfo.title = "Account frozen";
        blocked.blockInfo.countDown = 3600;
        blocked.serverTime = NetworkUtils.getCurrentTimeMillis();
        // what requestMainInfo does with the server's answer
        InfoCacheManager.getInstance().setMainInfo(blocked);

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Account frozen", ((TextView) dialog.findViewById(R.id.title_text)).getText().toString());
        TextView countDown = dialog.findViewById(R.id.count_down_text);
        for (int i = 0; i < 200 && countDown.getText().length() == 0; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        // an hour from the server's time, less the seconds gone by
        assertTrue(countDown.getText().toString(), countDown.getText().toString().matches(
                controller.get().getString(R.string.block_time, "00:59:[0-5][0-9]")));

        InfoCacheManager.getInstance().setMainInfo(mainInfo(false));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void operatorsFreezeShowsTheFrozenNotice() throws Exception {
        ApiServer server = StandInSession.startAndSignIn();
        try {
            server.freeze(InfoCacheManager.getInstance().getUserInfo().jid, "Account frozen", "Too many reports", 3600);

            InfoCacheManager.getInstance().requestMainInfo(response -> {
            });
            StandInSession.await(InfoCacheManager::isBlocked);

            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            assertEquals("Too many reports", ((TextView) dialog.findViewById(R.id.content_text)).getText().toString());
        } finally {
            server.stop();
        }
    }

    private static VCProto.MainInfoResponse mainInfo(boolean blocked) {
        VCProto.MainInfoResponse mainInfo = new VCProto.MainInfoResponse();
        mainInfo.status = 1;
        mainInfo.blockInfo = new VCProto.BlockInfo();
        mainInfo.blockInfo.isBlocked = blocked;
        return mainInfo;
    }
}
