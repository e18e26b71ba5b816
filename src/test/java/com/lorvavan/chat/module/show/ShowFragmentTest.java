package com.lorvavan.chat.module.show;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.View;
import android.view.animation.Transformation;

import co.weldania.core.ChatSdk;

import com.lorvavan.chat.app.ConfigManager;
import com.lorvavan.chat.module.billing.vip.NewVipSubActivity;
import com.lorvavan.chat.module.home.HomeActivity;
import com.lorvavan.chat.module.home.HomeViewPager;
import com.lorvavan.chat.module.home.SignedInApp;
import com.lorvavan.chat.module.live.LiveActivity;
import com.mumu.videochat.india.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.concurrent.TimeUnit;
import java.util.stream.Stream;

/**
 * The show tab (shown when the server's sight flag is off, as the stand-in answers at login).
 * Frames wait for the clock here: the tab's pulse repeats for as long as it is shown.
 */
@RunWith(RobolectricTestRunner.class)
public class ShowFragmentTest {

    private SignedInApp app;
    private HomeActivity home;
    private ShowFragment show;

    @Before
    public void openShowTab() throws Exception {
        ShadowChoreographer.setPaused(true);
        app = SignedInApp.start();
        ConfigManager.getInstance().put("show_fruit_remain", -1);
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        home.binding.bottomBar.getChildAt(HomeViewPager.INDEX_SHOW).performClick();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        show = (ShowFragment) home.binding.viewPager.getCurrentFragment();
        // the plays left, as the stand-in counts them
        SignedInApp.await(() -> ConfigManager.getInstance().getInt("show_fruit_remain") >= 0);
    }

    @After
    public void stop() {
        app.stop();
    }

    @Test
    public void firstVisitShowsTheNoticeAndStartRolls() {
        assertNotNull(show.getChildFragmentManager().findFragmentByTag("ShowNoticeDialog"));
        assertTrue(ConfigManager.getInstance().getInt("show_fruit_remain") > 0);

        show.binding.startButton.performClick();

        assertTrue(show.binding.fruitMachine.isRolling());
    }

    /**
     * The rollers are set up from the show images on the main thread, so a roll comes to a stop;
     * then the windows play the hosts who stream (the device's player opens any stream here) and a
     * window's call button calls its host.
     */
    @Test
    public void rollStopsAndAStreamingHostIsCalled() throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 100));
        SignedInApp.await(() -> ChatSdk.core().isAuthenticated());
        show.binding.startButton.performClick();

        // the answers come on the stand-in's threads; Robolectric draws no frames, so the rollers
        // are drawn here as the screen would
        Canvas canvas = new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 1000 && show.binding.fruitMachine.isRolling(); i++) {
            Thread.sleep(5);
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            for (int r = 0; r < show.binding.fruitMachine.getChildCount(); r++) {
                show.binding.fruitMachine.getChildAt(r).draw(canvas);
            }
        }
        assertFalse(show.binding.fruitMachine.isRolling());

        // the windows flash, then play: the flash animation is stepped as frames would
        View flash = show.binding.windowsView.findViewById(R.id.flash_view);
        for (int i = 0; i < 125; i++) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            if (flash.getAnimation() != null) {
                flash.getAnimation().getTransformation(SystemClock.uptimeMillis(), new Transformation());
            }
        }
        View call = Stream.of(R.id.call_button1, R.id.call_button2, R.id.call_button3)
                .<View>map(id -> show.binding.windowsView.findViewById(id))
                .filter(button -> button.getVisibility() == View.VISIBLE).findFirst().get();
        call.performClick();

        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(LiveActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("show", started.getStringExtra("source"));
    }

    @Test
    public void noPlaysLeftSendsNonVipToTheVipPage() {
        ConfigManager.getInstance().put("show_fruit_remain", 0);

        show.binding.startButton.performClick();

        assertEquals(NewVipSubActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
