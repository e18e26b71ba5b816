package com.lorvavan.chat.module.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.lorvavan.chat.module.activities.pages.ActivityPageActivity;
import com.lorvavan.chat.module.billing2.IabVerifier;
import com.mumu.videochat.india.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Home as a paying user sees it, against the API stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    private SignedInApp app;

    @Before
    public void signIn() throws Exception {
        app = SignedInApp.start();
    }

    @After
    public void stop() {
        app.stop();
    }

    /**
     * The stand-in's running promotion: once the user has paid, Home shows its floating entry, and
     * a tap opens the promotion page.
     */
    @Test
    public void promotionEntryOpensItsPage() {
        app.server.markPaid("token-promotion");
        boolean[] verified = new boolean[1];
        IabVerifier.verifyIab("coins_100", "token-promotion", "inapp",
                response -> verified[0] = IabVerifier.isVerifySuccess(response));
        SignedInApp.await(() -> verified[0]);

        HomeActivity home = SignedInApp.openHome();
        SignedInApp.await(() -> home.findViewById(R.id.main_entry) != null);
        home.findViewById(R.id.main_entry).performClick();

        Intent page = shadowOf(home).getNextStartedActivity();
        assertEquals(ActivityPageActivity.class.getName(), page.getComponent().getClassName());
    }
}
