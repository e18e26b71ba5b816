package com.lorvavan.chat.module.nearby;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;

import com.lorvavan.chat.app.ConfigManager;
import com.lorvavan.chat.module.billing.vip.NewVipSubActivity;
import com.lorvavan.chat.module.home.HomeActivity;
import com.lorvavan.chat.module.home.HomeViewPager;
import com.lorvavan.chat.module.home.SignedInApp;
import com.lorvavan.chat.module.nearby.widget.NearbyItemView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The nearby tab, shown when the config turns it on, against the API stand-in (hosts of the
 * user's country). Robolectric's small default screen can't take all ten places on the rings.
 */
@RunWith(RobolectricTestRunner.class)
public class NearbyFragmentTest {

    private SignedInApp app;

    @Before
    public void signIn() throws Exception {
        app = SignedInApp.start();
        ConfigManager.getInstance().put("is_nearby_visible", true);
    }

    @After
    public void stop() {
        ConfigManager.getInstance().put("is_nearby_visible", false);
        app.stop();
    }

    @Test
    public void nearbyTabShowsHostsAndSendsNonVipToTheVipPage() {
        HomeActivity home = SignedInApp.openHome();
        // without the show tab, nearby sits just before messages
        SignedInApp.selectTab(home, HomeViewPager.INDEX_MESSAGE - 1);
        NearbyFragment nearby = (NearbyFragment) home.binding.viewPager.getCurrentFragment();

        SignedInApp.await(() -> firstShown(nearby.binding.nearbyLayout) != null);
        // the country of the default device
        assertEquals("US", nearby.binding.locationView.getText().toString());
        firstShown(nearby.binding.nearbyLayout).performClick();

        assertEquals(NewVipSubActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    private static NearbyItemView firstShown(ViewGroup layout) {
        for (int i = 0; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);
            if (child instanceof NearbyItemView && child.hasOnClickListeners()) {
                return (NearbyItemView) child;
            }
            if (child instanceof ViewGroup && !(child instanceof NearbyItemView)) {
                NearbyItemView item = firstShown((ViewGroup) child);
                if (item != null) {
                    return item;
                }
            }
        }
        return null;
    }
}
