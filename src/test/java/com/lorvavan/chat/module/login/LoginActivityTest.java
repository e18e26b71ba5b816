package com.lorvavan.chat.module.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import co.weldania.core.ChatSdk;
import co.weldania.core.util.Preferences;
import co.weldania.xmpp.XMPPManager;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.lorvavan.chat.app.ConfigManager;
import com.lorvavan.chat.module.api.ApiCallback;
import com.lorvavan.chat.module.api.ApiProvider;
import com.lorvavan.chat.module.api.ApiRepository;
import com.lorvavan.chat.module.chat.MessageChatActivity;
import com.lorvavan.chat.module.chat.content.anchor.MessageAnchorFragment;
import com.lorvavan.chat.module.dialog.FirstRushDialog;
import com.lorvavan.chat.module.guide.GuideFilterActivity;
import com.lorvavan.chat.module.home.HomeActivity;
import com.lorvavan.chat.module.live.LiveUtils;
import com.lorvavan.chat.module.maintanance.MaintenanceManager;
import com.lorvavan.chat.module.mine.MineFragmentTest;
import com.lorvavan.chat.module.mine.item.ParaMineInfoView;
import com.lorvavan.chat.module.setting.SettingActivity;
import com.lorvavan.chat.module.user.InfoCacheManager;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.mumu.videochat.india.R;

import apiserver.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

/**
 * The login screen against the API stand-in and the local prosody (127.0.0.1:5222): visitor,
 * account and password, a cancelled Google sign-in, a wrong password (maintenance check), and migrate mode opened with the
 * old app's json; the roles they give (a visitor 3, an account 0, a host of hosts.csv 1).
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private ApiServer server;

    @Before
    public void startServer() throws Exception {
        InfoCacheManager.getInstance().reset();
        server = ApiServer.start(0);
        ConfigManager.getInstance().put(ApiRepository.KEY_API_SERVER_URL,
                "http://127.0.0.1:" + server.getPort() + "/");
        Preferences.getInstance().getPreferences().edit().putString(XMPPManager.KEY_HOST, "127.0.0.1")
                .putInt(XMPPManager.KEY_PORT, 5222).commit();
    }

    @After
    public void stop() {
        XMPPManager.shared().closeConnection();
        server.stop();
    }

    @Test
    public void visitorButtonSignsInAndOpensGuide() throws Exception {
        ConfigManager.getInstance().put("has_show_guide_filter_page", false);
        LoginActivity activity = start(new Intent().putExtra("source", "splash"));

        activity.binding.visitorButton.performClick();

        Intent guide = next(activity);
        assertEquals(GuideFilterActivity.class.getName(), guide.getComponent().getClassName());
        // the guide page the login answer names, served by the stand-in
        try (InputStream page = new URL(guide.getStringExtra("guideUrl")).openStream()) {
            assertTrue(new String(page.readAllBytes(), StandardCharsets.UTF_8).contains("ClientJs.guideResult("));
        }
        VCProto.UserInfo user = InfoCacheManager.getInstance().getUserInfo();
        assertEquals(user.jid, ChatSdk.auth().getCurrentUserEntityID());
        assertEquals("visitor", ConfigManager.getInstance().getString("login_channel"));
    }

    @Test
    public void accountAndPasswordSignInToThatAccountAndOpenHome() throws Exception {
        ConfigManager.getInstance().put("has_show_guide_filter_page", true);
        VCProto.AccountInfo account = existingAccount(null);
        LoginActivity activity = start(new Intent().putExtra("source", "splash"));

        activity.binding.accountButton.performClick();
        AccountLoginDialog dialog = (AccountLoginDialog) shown(activity, "AccountLoginDialog");
        ((EditText) dialog.getView().findViewById(R.id.account_input)).setText(account.id);
        ((TextView) dialog.getView().findViewById(R.id.password_input)).setText(account.passwd);
        dialog.getView().findViewById(R.id.login_button).performClick();

        assertEquals(HomeActivity.class.getName(), next(activity).getComponent().getClassName());
        assertEquals(account.jid, InfoCacheManager.getInstance().getUserInfo().jid);
        assertEquals(account.jid, ChatSdk.auth().getCurrentUserEntityID());
    }

    @Test
    public void cancelledGoogleSignInToastsAndStays() throws Exception {
        LoginActivity activity = start(new Intent().putExtra("source", "splash"));

        activity.binding.googleButton.performClick();
        Intent signIn = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(signIn, Activity.RESULT_CANCELED, null);
        await(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals(activity.getString(R.string.sign_in_failed), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void wrongPasswordAfterHomeClosedToastsAndShowsMaintenance() throws Exception {
        VCProto.AccountInfo account = existingAccount(null);
        server.setMaintenance(MaintenanceManager.STATUS_MAINTAINING);
        // back on the login screen after Home went away (signed out, or signed in elsewhere)
        Robolectric.buildActivity(HomeActivity.class).setup().destroy();
        LoginActivity activity = start(new Intent().putExtra("source", "connection_conflict"));

        activity.binding.accountButton.performClick();
        AccountLoginDialog dialog = (AccountLoginDialog) shown(activity, "AccountLoginDialog");
        ((TextView) dialog.getView().findViewById(R.id.account_input)).setText(account.id);
        ((TextView) dialog.getView().findViewById(R.id.password_input)).setText("wrong");
        dialog.getView().findViewById(R.id.login_button).performClick();

        await(() -> activity.getSupportFragmentManager().findFragmentByTag("MaintenanceDialog") != null);
        assertEquals(activity.getString(R.string.password_login_fail), ShadowToast.getTextOfLatestToast());
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("MaintenanceDialog"));
        assertNull(InfoCacheManager.getInstance().getUserInfo());
    }

    @Test
    public void migrateJsonRetryMovesTheOldAccountHere() throws Exception {
        String[] code = new String[1];
        VCProto.AccountInfo old = existingAccount(code);
        // the intent LoginActivity.startWithJson builds for Splash
        LoginActivity.startWithJson(RuntimeEnvironment.getApplication(),
                "{\"channel\":4,\"migrateCode\":\"" + code[0] + "\",\"userName\":\"Ravi\"}", "splash");
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        LoginActivity activity = start(intent);

        DialogFragment retry = shown(activity, "RetryDialog");
        retry.getView().findViewById(R.id.view_retry).performClick();

        Intent home = next(activity);
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("Ravi", home.getStringExtra("userName"));
        assertEquals(old.jid, ChatSdk.auth().getCurrentUserEntityID());
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void visitorHasANameButNoAccountToLeaveAndIsOfferedOne() throws Exception {
        ConfigManager.getInstance().put("has_show_guide_filter_page", true);
        LoginActivity activity = start(new Intent().putExtra("source", "splash"));
        activity.binding.visitorButton.performClick();
        next(activity);
        assertEquals(3, InfoCacheManager.getInstance().getUserInfo().role);

        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals(View.GONE, settings.binding.logOutButton.getVisibility());
        RecyclerView rows = MineFragmentTest.meRows(settings);
        ParaMineInfoView header = (ParaMineInfoView) rows.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(View.VISIBLE, header.mDataBinding.loginButton.getVisibility());
        String name = ApiProvider.requestVCard().blockingFirst().vCard.nickName;
        await(() -> name.contentEquals(header.mDataBinding.userName.getText()));
        assertEquals(name, header.mDataBinding.userName.getText().toString());
        FirstRushDialog.showIfNeeded(settings);
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.sign_in_button));
    }

    @Test
    public void visitorSigningInWithGoogleBecomesThatAccount() throws Exception {
        ConfigManager.getInstance().put("has_show_guide_filter_page", true);
        LoginActivity first = start(new Intent().putExtra("source", "splash"));
        first.binding.visitorButton.performClick();
        next(first);
        VCProto.UserInfo visitor = InfoCacheManager.getInstance().getUserInfo();
        LoginActivity.startFromVisitor(first, true, "me_signin");
        LoginActivity activity = start(shadowOf(first).getNextStartedActivity());

        activity.binding.googleButton.performClick();
        ShadowActivity.IntentForResult signIn = shadowOf(activity).getNextStartedActivityForResult();
        Intent result = new Intent().putExtra("googleSignInAccount", GoogleSignInAccount.zaa(
                "{\"id\":\"g-" + visitor.jid + "\",\"tokenId\":\"id-token\",\"expirationTime\":4102444800,"
                        + "\"obfuscatedIdentifier\":\"o\",\"grantedScopes\":[]}"));
        shadowOf(activity).receiveResult(signIn.intent, android.app.Activity.RESULT_OK, result);
        await(() -> InfoCacheManager.getInstance().getUserInfo().role == 0);

        assertEquals(visitor.jid, InfoCacheManager.getInstance().getUserInfo().jid);
        assertEquals(0, InfoCacheManager.getInstance().getUserInfo().role);
    }

    @Test
    public void hostSignsInWithItsAccountAndOpensTheHostChat() throws Exception {
        ConfigManager.getInstance().put("has_show_guide_filter_page", true);
        VCProto.AccountInfo user = existingAccount(null);
        LoginActivity activity = start(new Intent().putExtra("source", "splash"));

        activity.binding.accountButton.performClick();
        AccountLoginDialog dialog = (AccountLoginDialog) shown(activity, "AccountLoginDialog");
        ((TextView) dialog.getView().findViewById(R.id.account_input)).setText("anchor1004");
        ((TextView) dialog.getView().findViewById(R.id.password_input)).setText("h1004pw");
        dialog.getView().findViewById(R.id.login_button).performClick();
        assertEquals(HomeActivity.class.getName(), next(activity).getComponent().getClassName());
        assertEquals(1, InfoCacheManager.getInstance().getUserInfo().role);
        assertEquals("anchor1004@localhost", ChatSdk.auth().getCurrentUserEntityID());

        Intent chat = new Intent(RuntimeEnvironment.getApplication(), MessageChatActivity.class)
                .putExtra("TARGET_JID", user.jid).putExtra("SOURCE", "");
        MessageChatActivity host = Robolectric.buildActivity(MessageChatActivity.class, chat).setup().get();
        assertNotNull(host.getSupportFragmentManager().findFragmentByTag(MessageAnchorFragment.class.getName()));
        assertTrue(LiveUtils.isHost());
    }

    /**
     * A host signs in from the app with its hosts.csv account; after the stand-in restarts on the
     * same chat server, it signs in from the app again, to chat too.
     */
    @Test
    public void hostSignsInAgainAfterTheServerRestarts() throws Exception {
        ConfigManager.getInstance().put("has_show_guide_filter_page", true);
        assertEquals(HomeActivity.class.getName(), next(hostSignsIn()).getComponent().getClassName());
        XMPPManager.shared().closeConnection();
        server.stop();
        startServer();

        assertEquals(HomeActivity.class.getName(), next(hostSignsIn()).getComponent().getClassName());
        assertTrue(XMPPManager.shared().isAuthenticated());
        assertEquals("anchor1001@localhost", ChatSdk.auth().getCurrentUserEntityID());
    }

    private static LoginActivity hostSignsIn() {
        LoginActivity activity = start(new Intent().putExtra("source", "splash"));
        activity.binding.accountButton.performClick();
        AccountLoginDialog dialog = (AccountLoginDialog) shown(activity, "AccountLoginDialog");
        ((TextView) dialog.getView().findViewById(R.id.account_input)).setText("anchor1001");
        ((TextView) dialog.getView().findViewById(R.id.password_input)).setText("h1001pw");
        dialog.getView().findViewById(R.id.login_button).performClick();
        return activity;
    }

    private static LoginActivity start(Intent intent) {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private static Intent next(LoginActivity activity) throws InterruptedException {
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertNotNull(next[0]);
        return next[0];
    }

    private static DialogFragment shown(LoginActivity activity, String tag) {
        ShadowLooper.idleMainLooper();
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        assertNotNull(tag, dialog);
        return dialog;
    }

    /**
     * An account made on the stand-in by a visitor login from another device; main info tells
     * its owner the id and password, and with migrateCode given, the code the old app hands over.
     */
    private static VCProto.AccountInfo existingAccount(String[] migrateCode) throws Exception {
        final VCProto.LoginResponse[] login = new VCProto.LoginResponse[1];
        LoginParams params = new LoginParams();
        params.openId = "other-device";
        ApiProvider.requestLogin(null, params, new ApiCallback<VCProto.LoginResponse>() {
            @Override
            public void onSuccess(VCProto.LoginResponse data) {
                login[0] = data;
            }

            @Override
            public void onFail(String reason) {
            }
        });
        await(() -> login[0] != null);
        InfoCacheManager.getInstance().setUserInfo(login[0].userInfo);
        VCProto.AccountInfo account = ApiProvider.requestMainInfo().blockingFirst().accountInfo;
        if (migrateCode != null) {
            // what the old app asks for before it hands over
            migrateCode[0] = ApiProvider.requestMigrate().blockingFirst().migrateCode;
        }
        InfoCacheManager.getInstance().reset();
        return account;
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
    }
}
