package com.lorvavan.chat.module.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import co.weldania.core.util.Preferences;
import co.weldania.xmpp.XMPPManager;

import com.lorvavan.chat.app.ConfigManager;
import com.lorvavan.chat.module.guide.GuideFilterActivity;
import com.lorvavan.chat.module.login.LoginActivity;
import com.lorvavan.chat.module.user.InfoCacheManager;
import com.lorvavan.chat.protocol.nano.VCProto;

import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration;
import org.jivesoftware.smackx.iqregister.AccountManager;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.jxmpp.jid.parts.Localpart;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.net.InetAddress;
import java.util.UUID;

/**
 * The launcher's three ways on: migrate json on the clipboard, no saved session, a saved session
 * (resumed on the local prosody of stubs/prosody, 127.0.0.1:5222).
 */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Before
    public void noSavedSession() {
        // the cache is process-wide: other tests in this run may have signed in
        InfoCacheManager.getInstance().reset();
        ConfigManager.getInstance().put("clipboard_migrate_enabled", false);
        ConfigManager.getInstance().put("has_show_guide_filter_page", false);
        ConfigManager.getInstance().put("is_sight", false);
    }

    @After
    public void signOut() {
        XMPPManager.shared().closeConnection();
    }

    @Test
    public void withoutSavedSessionOpensLogin() {
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void migrateJsonOnClipboardOpensLoginInMigrateMode() {
        String json = "{\"channel\":4,\"migrateCode\":\"c0de\",\"userName\":\"Ravi\"}";
        ConfigManager.getInstance().put("clipboard_migrate_enabled", true);
        ((ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(ClipData.newPlainText("migrate", json));

        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(json, next.getStringExtra("json"));
    }

    @Test
    public void savedSessionIsResumedAndOpensGuide() throws Exception {
        VCProto.UserInfo saved = new VCProto.UserInfo();
        saved.jid = registerChatAccount("secret");
        saved.vcToken = "secret";
        InfoCacheManager.getInstance().setUserInfo(saved);
        ConfigManager.getInstance().put("guide_load_url", "http://127.0.0.1:9/guide");

        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();

        Intent next = null;
        for (int i = 0; i < 1000 && next == null; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
            next = shadowOf(activity).getNextStartedActivity();
        }
        assertNotNull(next);
        assertEquals(GuideFilterActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("http://127.0.0.1:9/guide", next.getStringExtra("guideUrl"));
        assertTrue(XMPPManager.shared().isAuthenticated());
    }

    /**
     * The chat account a saved session signs in to, with the session token as its password.
     */
    static String registerChatAccount(String password) throws Exception {
        Preferences.getInstance().getPreferences().edit().putString(XMPPManager.KEY_HOST, "127.0.0.1")
                .putInt(XMPPManager.KEY_PORT, 5222).commit();
        String name = "splash" + UUID.randomUUID().toString().substring(0, 8);
        XMPPTCPConnection connection = new XMPPTCPConnection(XMPPTCPConnectionConfiguration.builder()
                .setXmppDomain("localhost").setHostAddress(InetAddress.getByName("127.0.0.1")).setPort(5222)
                .setSecurityMode(ConnectionConfiguration.SecurityMode.disabled).build());
        connection.connect();
        AccountManager accounts = AccountManager.getInstance(connection);
        accounts.sensitiveOperationOverInsecureConnection(true);
        accounts.createAccount(Localpart.from(name), password);
        connection.disconnect();
        return name + "@localhost";
    }
}
