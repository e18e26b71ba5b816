package com.lorvavan.chat.utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import co.weldania.core.ChatSdk;
import co.weldania.core.types.LoginInfo;
import co.weldania.core.util.Preferences;
import co.weldania.xmpp.XMPPManager;
import co.weldania.xmpp.webrtc.xmpp.Call;
import co.weldania.xmpp.webrtc.xmpp.XMPPCallManager;

import com.lorvavan.chat.module.live.CallState;
import com.lorvavan.chat.module.live.LiveActivity;

import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration;
import org.jivesoftware.smackx.iqregister.AccountManager;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.jxmpp.jid.parts.Localpart;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetAddress;
import java.util.UUID;

/**
 * Needs the local prosody of stubs/prosody/start.sh on 127.0.0.1:5222 (accounts are registered in-band).
 */
@RunWith(RobolectricTestRunner.class)
public class AppInitializerTest {
    private static final String DOMAIN = "localhost";
    private XMPPTCPConnection callerConnection;

    @After
    public void tearDown() {
        XMPPManager.shared().closeConnection();
        if (callerConnection != null) {
            callerConnection.disconnect();
        }
    }

    @Test
    public void incomingCallOpensRingingScreen() throws Exception {
        Preferences.getInstance().getPreferences().edit().putString(XMPPManager.KEY_HOST, "127.0.0.1").putInt(XMPPManager.KEY_PORT, 5222).commit();
        String caller = register();
        String callee = register();
        LoginInfo info = new LoginInfo();
        info.type = LoginInfo.LoginType.Username;
        info.username = callee;
        info.domain = DOMAIN;
        info.password = "secret";
        ChatSdk.auth().authenticate(info).blockingAwait();
        // Made as InfoCacheManager makes it when main info arrives.
        XMPPCallManager.shared();
        AppInitializer.init();

        callerConnection = new XMPPTCPConnection(configuration(caller));
        callerConnection.connect().login();
        Call call = new Call(caller + "@" + DOMAIN, callee + "@" + DOMAIN, Call.CallType.P2P, Call.CallStreams.AUDIO, "click_call");
        new XMPPCallManager(callerConnection).sendP2pCall(call);

        Intent ringing = null;
        long end = System.currentTimeMillis() + 20000;
        while (ringing == null && System.currentTimeMillis() < end) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            ringing = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertNotNull(ringing);
        assertEquals(LiveActivity.class.getName(), ringing.getComponent().getClassName());
        assertEquals(call.getSid(), ringing.getStringExtra("callid"));
        assertEquals("AUDIO", ringing.getStringExtra("EXTRA_CALL_STREAMS"));
        assertEquals(CallState.RING, ringing.getSerializableExtra("EXTRA_CONVER_STATE"));
    }

    private static String register() throws Exception {
        String name = "u" + UUID.randomUUID().toString().substring(0, 8);
        XMPPTCPConnection connection = new XMPPTCPConnection(configuration(null));
        connection.connect();
        AccountManager accounts = AccountManager.getInstance(connection);
        accounts.sensitiveOperationOverInsecureConnection(true);
        accounts.createAccount(Localpart.from(name), "secret");
        connection.disconnect();
        return name;
    }

    private static XMPPTCPConnectionConfiguration configuration(String name) throws Exception {
        XMPPTCPConnectionConfiguration.Builder builder = XMPPTCPConnectionConfiguration.builder()
                .setXmppDomain(DOMAIN).setHostAddress(InetAddress.getByName("127.0.0.1")).setPort(5222)
                .setSecurityMode(ConnectionConfiguration.SecurityMode.disabled);
        if (name != null) {
            builder.setUsernameAndPassword(name, "secret").setResource("test");
        }
        return builder.build();
    }
}
