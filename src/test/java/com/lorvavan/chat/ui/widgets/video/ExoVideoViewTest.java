package com.lorvavan.chat.ui.widgets.video;

import static org.junit.Assert.assertEquals;

import com.google.android.exoplayer2.Player;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The video view of match cards and host videos, as MatchCardAdapter.startVideo prepares it.
 */
@RunWith(RobolectricTestRunner.class)
public class ExoVideoViewTest {

    @Test
    public void mp4UrlIsLoaded() {
        ExoVideoView video = new ExoVideoView(RuntimeEnvironment.getApplication());

        video.prepare("http://127.0.0.1:9/anchor1001.mp4");
        video.start();

        assertEquals(Player.STATE_BUFFERING, video.getPlayer().getPlaybackState());
        video.release();
    }
}
