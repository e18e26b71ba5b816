package com.lorvavan.chat.module.mine;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import androidx.fragment.app.Fragment;

import co.weldania.core.types.AnchorVideoInfo;

import com.lorvavan.chat.module.setting.SettingActivity;
import com.mumu.videochat.india.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

import apiserver.ApiServer;

/**
 * Job 39: a locked private video opened from an anchor's profile; a user without coins who taps
 * unlock gets the recharge dialog and no purchase.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoActivityTest {
    private ApiServer server;

    @Before
    public void startServer() throws IOException {
        server = TestSession.startApi();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void unlockWithoutCoinsOffersRecharge() {
        TestSession.apiLogin();
        AnchorVideoInfo locked = new AnchorVideoInfo("", "", "sum-1");
        locked.price = 30;
        SettingActivity profile = Robolectric.buildActivity(SettingActivity.class).setup().get();
        VideoActivity.start(profile, locked, TestSession.HOST, "details");
        VideoActivity activity = Robolectric.buildActivity(VideoActivity.class,
                shadowOf(profile).getNextStartedActivity()).setup().get();

        activity.findViewById(R.id.ll_buy).performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();

        Fragment page = activity.getSupportFragmentManager().getFragments().get(0);
        assertNotNull(page.getChildFragmentManager().findFragmentByTag("tag_purchase_private_video"));
    }
}
