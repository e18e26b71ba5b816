package com.lorvavan.chat.module.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import co.weldania.xmpp.XMPPManager;

import com.lorvavan.chat.module.activities.pages.ActivityPageActivity;
import com.lorvavan.chat.module.api.ApiCallback;
import com.lorvavan.chat.module.api.ApiProvider;
import com.lorvavan.chat.module.billing2.IabVerifier;
import com.lorvavan.chat.module.dialog.BlockDialogManager;
import com.lorvavan.chat.module.dialog.ConnectConflictActivity;
import com.lorvavan.chat.module.login.LoginActivity;
import com.lorvavan.chat.module.login.MigrateSuccessDialog;
import com.lorvavan.chat.module.user.InfoCacheManager;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.utility.NetworkUtils;
import com.mumu.videochat.india.R;

import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.ReconnectionManager;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.net.InetAddress;

/**
 * Home itself: back leaves it, the migrate notice after a move, the account signed in on
 * another device, and the promotion entry a paying user sees (API stand-in and local prosody on
 * 127.0.0.1:5222).
 */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Test
    public void secondBackLeavesHome() {
        InfoCacheManager.getInstance().reset();
        HomeActivity home = SignedInApp.openHome();

        home.onBackPressed();
        home.onBackPressed();

        assertTrue(home.isFinishing());
    }

    /**
     * Home reached again by new intents, once gone, is no longer told of a block.
     */
    @Test
    public void closedHomeIsNoLongerToldOfABlock() {
        InfoCacheManager.getInstance().reset();
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        controller.newIntent(new Intent()).newIntent(new Intent());
        HomeActivity home = controller.get();

        controller.pause().stop().destroy();

        assertFalse(BlockDialogManager.getInstance().listeners.contains(home));
    }

    @Test
    public void migratedAccountIsNamedWithTheAddress() {
        InfoCacheManager.getInstance().reset();
        // the intent the migrate login opens Home with (LoginResponseCallback)
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)
                .putExtra("userName", "Ravi").putExtra("channel", "4");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();

        MigrateSuccessDialog dialog = (MigrateSuccessDialog) home.getSupportFragmentManager()
                .findFragmentByTag("MigrateSuccessDialog");
        assertEquals("Account Ravi moved here from " + NetworkUtils.getIpAddress(),
                ((TextView) dialog.getView().findViewById(R.id.description)).getText().toString());
    }

    /**
     * The account signs in to chat on a second device (a conflict), this one signs in again, and
     * then the account signs in with its id and password elsewhere, which changes its password.
     */
    @Test
    public void signInElsewhereAfterAConflictOpensLogin() throws Exception {
        SignedInApp app = SignedInApp.start();
        try {
            SignedInApp.await(() -> XMPPManager.shared().isAuthenticated());
            HomeActivity home = SignedInApp.openHome();
            shadowOf(home).clearNextStartedActivities();
            VCProto.UserInfo user = InfoCacheManager.getInstance().getUserInfo();
            XMPPTCPConnection elsewhere = new XMPPTCPConnection(XMPPTCPConnectionConfiguration.builder()
                    .setXmppDomain("localhost").setHostAddress(InetAddress.getByName("127.0.0.1"))
                    .setSecurityMode(ConnectionConfiguration.SecurityMode.disabled).setResource("android")
                    .setUsernameAndPassword(user.jid.substring(0, user.jid.indexOf('@')), user.vcToken).build());
            elsewhere.connect().login();
            SignedInApp.await(() -> shadowOf(home).peekNextStartedActivity() != null);
            assertEquals(ConnectConflictActivity.class.getName(),
                    shadowOf(home).getNextStartedActivity().getComponent().getClassName());
            elsewhere.disconnect();

            // signs in again as the conflict screen leads to
            Robolectric.buildActivity(LoginActivity.class, new Intent().putExtra("source", "connection_conflict"))
                    .setup().get().binding.visitorButton.performClick();
            SignedInApp.await(() -> XMPPManager.shared().isAuthenticated());
            // reconnect at once instead of after the random back-off
            ReconnectionManager reconnection = ReconnectionManager.getInstanceFor(XMPPManager.shared().getConnection());
            reconnection.setReconnectionPolicy(ReconnectionManager.ReconnectionPolicy.FIXED_DELAY);
            reconnection.setFixedDelay(1);
            VCProto.AccountInfo account = ApiProvider.requestMainInfo().blockingFirst().accountInfo;

            // the same account signs in with its id and password on a second device
            ApiProvider.requestUserPwdLogin(null, account.id, account.passwd, new ApiCallback<VCProto.LoginResponse>() {
                @Override
                public void onSuccess(VCProto.LoginResponse data) {
                }

                @Override
                public void onFail(String reason) {
                }
            });

            // the new sign-in's own screens (the guide) may open first
            Intent next = null;
            for (int i = 0; i < 2000 && (next == null || !LoginActivity.class.getName().equals(next.getComponent().getClassName())); i++) {
                Thread.sleep(10);
                ShadowLooper.idleMainLooper();
                next = shadowOf(home).getNextStartedActivity();
            }
            assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
            assertEquals("connection_conflict", next.getStringExtra("source"));
        } finally {
            app.stop();
        }
    }

    /**
     * The stand-in's running promotion: once the user has paid, Home shows its floating entry, and
     * a tap opens the promotion page.
     */
    @Test
    public void promotionEntryOpensItsPage() throws Exception {
        SignedInApp app = SignedInApp.start();
        try {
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
        } finally {
            app.stop();
        }
    }
}
