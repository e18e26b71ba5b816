package com.lorvavan.chat.module.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.lorvavan.chat.module.billing2.StandInSession;
import com.lorvavan.chat.module.home.HomeActivity;
import com.lorvavan.chat.module.user.InfoCacheManager;
import com.mumu.videochat.india.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import apiserver.ApiServer;

/**
 * Rate the app: after the second match the "enjoying?" page opens once, and "really" leads to the
 * five-star page; with plan 2, Home opens the rating page.
 */
@RunWith(RobolectricTestRunner.class)
public class RatingTest {

    @Before
    public void freshUser() {
        InfoCacheManager.getInstance().reset();
        RatingManager.InstanceHolder.INSTANCE.rateShown = false;
    }

    @Test
    public void secondMatchAsksOnceAndReallyGoesToFiveStars() {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        RatingManager.InstanceHolder.INSTANCE.showRatingIfNeeded(home, 1, "match");
        assertNull(shadowOf(home).getNextStartedActivity());

        RatingManager.InstanceHolder.INSTANCE.showRatingIfNeeded(home, 2, "match");
        Intent enjoy = shadowOf(home).getNextStartedActivity();
        assertEquals(RateEnjoyActivity.class.getName(), enjoy.getComponent().getClassName());
        RatingManager.InstanceHolder.INSTANCE.showRatingIfNeeded(home, 3, "match");
        assertNull(shadowOf(home).getNextStartedActivity());

        RateEnjoyActivity activity = Robolectric.buildActivity(RateEnjoyActivity.class, enjoy).setup().get();
        activity.findViewById(R.id.really).performClick();
        assertEquals(Rate5starActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Rating plan 2 of the API stand-in's settings: Home, once open, checks every second and opens
     * the rating page.
     */
    @Test
    public void planTwoOpensTheRatingPageFromHome() throws Exception {
        System.setProperty("apiserver.rating.plan", "2");
        ApiServer server = StandInSession.startAndSignIn();
        try {
            // frames come only as the clock moves, so Home's endless animations can't hold the looper
            ShadowChoreographer.setPaused(true);
            HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
            boolean rating = false;
            for (int i = 0; i < 300 && !rating; i++) {
                Thread.sleep(10);
                ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
                Intent next = shadowOf(home).getNextStartedActivity();
                rating = next != null && RatingActivity.class.getName().equals(next.getComponent().getClassName());
            }
            assertTrue(rating);
        } finally {
            System.clearProperty("apiserver.rating.plan");
            server.stop();
        }
    }
}
