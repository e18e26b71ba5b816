package com.lorvavan.chat.module.upgrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;

import com.lorvavan.chat.App;
import com.lorvavan.chat.app.ConfigManager;
import com.lorvavan.chat.module.billing2.StandInSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import apiserver.ApiServer;

/**
 * The upgrade check Home starts: update_version on the server, and the prompt it opens.
 */
@RunWith(RobolectricTestRunner.class)
public class UpgradeTest {

    private ApiServer server;

    @Before
    public void signIn() throws Exception {
        server = StandInSession.startAndSignIn();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void noNewerBuildOpensNoPrompt() throws Exception {
        ConfigManager.getInstance().putString("self_update_info", null);
        Robolectric.buildService(UpgradeIntentService.class).create().get()
                .onHandleIntent(new Intent(App.getInstance(), UpgradeIntentService.class));
        StandInSession.await(() -> ConfigManager.getInstance().getString("self_update_info", null) != null);

        assertNotNull(ConfigManager.getInstance().getString("self_update_info", null));
        assertNull(shadowOf(App.getInstance()).getNextStartedActivity());
    }

    @Test
    public void forcedPromptStaysAndOpensTheStore() {
        UpgradeIntentService.startUpgradeDialog(App.getInstance(), "Fixes", 99, true, "market://details?id=x");
        Intent prompt = shadowOf(App.getInstance()).getNextStartedActivity();
        UpgradeDialogActivity activity = Robolectric.buildActivity(UpgradeDialogActivity.class, prompt).setup().get();

        assertTrue(activity.dialog.isShowing());
        activity.dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals("market://details?id=x", shadowOf(activity).getNextStartedActivity().getDataString());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void declinedVersionIsNotOfferedAgain() {
        UpgradeIntentService.startUpgradeDialog(App.getInstance(), "Fixes", 98, false, "market://details?id=x");
        UpgradeDialogActivity activity = Robolectric.buildActivity(UpgradeDialogActivity.class,
                shadowOf(App.getInstance()).getNextStartedActivity()).setup().get();
        activity.dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();

        assertTrue(UpgradeHelper.getNeverRemindVersions().contains(98));
    }
}
