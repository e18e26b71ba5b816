package com.lorvavan.chat.module.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import co.weldania.core.ChatSdk;
import co.weldania.core.types.AnchorVideoInfo;
import co.weldania.core.types.LoginInfo;
import co.weldania.core.util.Preferences;
import co.weldania.xmpp.XMPPManager;

import com.lorvavan.chat.module.live.AnchorVideosActivity;
import com.lorvavan.chat.module.live.adapter.AnchorVideoPagerAdapter;
import com.lorvavan.chat.module.live.fragment.AnchorVideoFragment;
import com.lorvavan.chat.module.setting.SettingActivity;
import com.mumu.videochat.india.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.Collections;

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

    /**
     * A user who bought 100 coins unlocks host anchor1001's video of 30: the chat server
     * charges it through the API stand-in, which pays the host, and the page gets the video.
     */
    @Test
    public void unlockIsPaidFromTheBalance() {
        AnchorVideoInfo locked = new AnchorVideoInfo("", "http://127.0.0.1/v31.m3u8", "sum-31");
        locked.price = 30;
        hostUploads(locked);
        TestSession.buyer(server, "coins_100");
        SettingActivity profile = Robolectric.buildActivity(SettingActivity.class).setup().get();
        VideoActivity.start(profile, new AnchorVideoInfo("", "", "sum-31"), TestSession.HOST, "details");
        VideoActivity activity = Robolectric.buildActivity(VideoActivity.class,
                shadowOf(profile).getNextStartedActivity()).setup().get();

        activity.findViewById(R.id.ll_buy).performClick();
        TestSession.await(() -> TestSession.coins(null) == 70);

        assertEquals(70, TestSession.coins(null));
        assertEquals(30, TestSession.coins(TestSession.HOST));
        TestSession.await(() -> "http://127.0.0.1/v31.m3u8".equals(((AnchorVideoFragment) activity.getSupportFragmentManager()
                .getFragments().get(0)).presenter.video.videoUrl));
    }

    /**
     * Host anchor1001 has a video on the chat server; a visitor opening the host's videos page
     * (by EXTRA_JID, as the page reads it) gets it in the pager.
     */
    @Test
    public void anchorVideosPageShowsTheHostsVideos() {
        hostUploads(new AnchorVideoInfo("", "http://127.0.0.1/v41.m3u8", "sum-41", true));
        TestSession.buyer(server, null);
        AnchorVideosActivity activity = Robolectric.buildActivity(AnchorVideosActivity.class,
                new Intent().putExtra("EXTRA_JID", TestSession.HOST)).setup().get();

        ViewPager pager = activity.findViewById(R.id.view_pager);
        TestSession.await(() -> pager.getAdapter() != null);
        assertEquals("sum-41", ((AnchorVideoPagerAdapter) pager.getAdapter()).videos.get(0).checkSum);
    }

    /** Host anchor1001 signs in to the chat server and puts the video on its profile. */
    private static void hostUploads(AnchorVideoInfo video) {
        TestSession.apiLogin();
        Preferences.getInstance().getPreferences().edit().putString(XMPPManager.KEY_HOST, "127.0.0.1")
                .putInt(XMPPManager.KEY_PORT, TestSession.PORT).commit();
        LoginInfo host = new LoginInfo();
        host.type = LoginInfo.LoginType.Username;
        host.username = "anchor1001";
        host.domain = TestSession.DOMAIN;
        host.password = TestSession.HOST_PASSWORD;
        ChatSdk.auth().authenticate(host).blockingAwait();
        ChatSdk.api().updateAnchorVideo(Collections.singletonList(video)).blockingAwait();
        XMPPManager.shared().closeConnection();
    }
}
