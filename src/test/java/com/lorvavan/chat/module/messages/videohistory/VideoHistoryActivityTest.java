package com.lorvavan.chat.module.messages.videohistory;

import static org.junit.Assert.assertEquals;

import android.view.View;

import co.weldania.core.dao.VideoHistoryInfo;

import com.lorvavan.chat.module.home.SignedInApp;
import com.lorvavan.chat.module.live.LiveManager;
import com.mumu.videochat.india.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The call history the messages tab's pinned row opens.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoHistoryActivityTest {

    private SignedInApp app;

    @Before
    public void signIn() throws Exception {
        app = SignedInApp.start();
    }

    @After
    public void stop() {
        app.stop();
    }

    @Test
    public void finishedCallIsInTheHistory() {
        VideoHistoryInfo call = new VideoHistoryInfo();
        call.setJId("anchor1001@localhost");
        call.setVideoStartTime(System.currentTimeMillis() - 60000);
        call.setVideoEndTime(System.currentTimeMillis());
        LiveManager.getInstance().recordVideoHistory(call);

        VideoHistoryActivity history = Robolectric.buildActivity(VideoHistoryActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        VideoHistoryFragment fragment = (VideoHistoryFragment) history.getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container);
        SignedInApp.await(() -> fragment.adapter != null && fragment.adapter.getItemCount() == 1);

        assertEquals(1, fragment.adapter.getItemCount());
        // the empty-state text shows only without rows
        assertEquals(View.GONE, fragment.binding.emptyView.getVisibility());
    }
}
