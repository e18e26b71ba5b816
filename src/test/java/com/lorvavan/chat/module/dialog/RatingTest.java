package com.lorvavan.chat.module.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.lorvavan.chat.module.user.InfoCacheManager;
import com.mumu.videochat.india.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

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
}
