package com.lorvavan.chat.module.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.lorvavan.chat.app.ConfigManager;
import com.lorvavan.chat.module.billing2.StandInSession;
import com.lorvavan.chat.module.home.HomeActivity;
import com.lorvavan.chat.module.user.InfoCacheManager;
import com.mumu.videochat.india.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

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
     * Issue 34: with rating plan 2 in the API stand-in's settings, main info asks for it, and Home
     * opens the rating page once its delay has passed.
     */
    @Test
    public void planTwoOfMainInfoOpensTheRatingPage() throws Exception {
        System.setProperty("apiserver.rating.plan", "2");
        ApiServer server = StandInSession.startAndSignIn();
        try {
            assertEquals(2, RatingManager.getRatingInfo().plan);
            ConfigManager.getInstance().put("rate_showed", false);
            ConfigManager.getInstance().put("is_sight", false);
            HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
            List<String> opened = new ArrayList<>();
            StandInSession.await(() -> {
                for (Intent next; (next = shadowOf(home).getNextStartedActivity()) != null; ) {
                    opened.add(next.getComponent().getClassName());
                }
                return opened.contains(RatingActivity.class.getName());
            });
            assertTrue(opened.toString(), opened.contains(RatingActivity.class.getName()));
        } finally {
            System.clearProperty("apiserver.rating.plan");
            server.stop();
        }
    }
}
