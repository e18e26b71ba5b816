package com.lorvavan.chat.module.upgrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import com.lorvavan.chat.App;
import com.lorvavan.chat.app.ConfigManager;
import com.lorvavan.chat.module.billing2.StandInSession;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.mumu.videochat.india.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import apiserver.ApiServer;

/**
 * The upgrade check Home starts: update_version on the server (what its operator offers), and the
 * prompt it opens.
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
    public void operatorsUpdateOfferOpensThePrompt() throws Exception {
        VCProto.SelfUpdate update = new VCProto.SelfUpdate();
        update.versionCode = 97;
        update.versionName = "2.0";
        update.description = "Faster calls";
        update.downloadURL = "market://details?id=x";
        server.offerUpdate(update);

        Intent prompt = check();

        assertEquals(UpgradeDialogActivity.class.getName(), prompt.getComponent().getClassName());
        assertEquals("Faster calls", prompt.getStringExtra("update_info_description"));
    }

    @Test
    public void operatorsMigrateOfferOpensTheMovePrompt() throws Exception {
        VCProto.MigrateInfo info = new VCProto.MigrateInfo();
        info.appName = "Chat 2";
        info.description = "Move your account to Chat 2";
        info.downloadURL = "market://details?id=y";
        server.offerMigrate(info);

        MigrateDialogActivity activity = Robolectric.buildActivity(MigrateDialogActivity.class, check()).setup().get();

        assertEquals("Chat 2", ((TextView) activity.findViewById(R.id.up_title)).getText().toString());
        assertEquals("Move your account to Chat 2",
                ((TextView) activity.findViewById(R.id.migrate_hint)).getText().toString());
    }

    /**
     * The check Home starts, and the prompt it opens.
     */
    private static Intent check() throws Exception {
        Robolectric.buildService(UpgradeIntentService.class).create().get()
                .onHandleIntent(new Intent(App.getInstance(), UpgradeIntentService.class));
        Intent[] next = new Intent[1];
        StandInSession.await(() -> (next[0] = shadowOf(App.getInstance()).getNextStartedActivity()) != null);
        return next[0];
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
