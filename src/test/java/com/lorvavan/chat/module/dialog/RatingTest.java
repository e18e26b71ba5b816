package com.lorvavan.chat.module.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.lorvavan.chat.module.billing2.StandInSession;
import com.lorvavan.chat.module.user.InfoCacheManager;
import com.mumu.videochat.india.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import apiserver.ApiServer;

/**
 * Rate the app: after the second match the "enjoying?" page opens once, and "really" leads to the
 * five-star page.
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
     * Issue 34: with rating plan 2 and its delay in the API stand-in's settings, the main info the
     * app requests carries them for Home's rating check.
     */
    @Test
    public void mainInfoCarriesRatingPlanTwo() throws Exception {
        System.setProperty("apiserver.rating.plan", "2");
        System.setProperty("apiserver.rating.delay", "30");
        ApiServer server = StandInSession.startAndSignIn();
        try {
            assertEquals(2, RatingManager.getRatingInfo().plan);
            assertEquals(30, RatingManager.getRatingInfo().delayTime);
        } finally {
            System.clearProperty("apiserver.rating.plan");
            System.clearProperty("apiserver.rating.delay");
            server.stop();
        }
    }
}
