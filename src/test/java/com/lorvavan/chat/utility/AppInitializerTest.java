package com.lorvavan.chat.utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Looper;

import co.weldania.core.ChatSdk;
import co.weldania.core.types.LoginInfo;
import co.weldania.core.util.Preferences;
import co.weldania.xmpp.XMPPManager;
import co.weldania.xmpp.webrtc.xmpp.Call;
import co.weldania.xmpp.webrtc.xmpp.XMPPCallManager;

import com.lorvavan.chat.module.live.CallState;
import com.lorvavan.chat.module.live.LiveActivity;
import com.lorvavan.chat.module.live.fragment.LiveCallFragment;
import com.mumu.videochat.india.R;

import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration;
import org.jivesoftware.smackx.iqregister.AccountManager;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.jxmpp.jid.parts.Localpart;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCamera;

import java.net.InetAddress;
import java.util.UUID;

/**
 * Needs the local prosody of stubs/prosody/start.sh on 127.0.0.1:5222 (accounts are registered in-band).
 */
@RunWith(RobolectricTestRunner.class)
public class AppInitializerTest {
    private static final String DOMAIN = "localhost";
    private XMPPTCPConnection callerConnection;
    private String caller;
    private String callee;

    @After
    public void tearDown() {
        XMPPManager.shared().closeConnection();
        if (callerConnection != null) {
            callerConnection.disconnect();
        }
    }

    /**
     * Job 16: each incoming call opens the ringing screen, which answers it; the screen hangs up
     * and closes before the next call comes in.
     */
    @Test
    public void everyIncomingCallOpensRingingScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        ShadowCamera.addCameraInfo(0, front);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        XMPPCallManager callerManager = signInAndConnectCaller();

        for (Call.CallStreams streams : new Call.CallStreams[] {Call.CallStreams.AUDIO, Call.CallStreams.VIDEO, Call.CallStreams.VIDEO}) {
            Call call = new Call(caller + "@" + DOMAIN, callee + "@" + DOMAIN, Call.CallType.P2P, streams, "click_call");
            callerManager.sendP2pCall(call);
            Intent ringing = awaitStartedActivity();
            assertNotNull(ringing);
            assertEquals(LiveActivity.class.getName(), ringing.getComponent().getClassName());
            assertEquals(call.getSid(), ringing.getStringExtra("callid"));
            assertEquals(streams.name(), ringing.getStringExtra("EXTRA_CALL_STREAMS"));
            assertEquals(CallState.RING, ringing.getSerializableExtra("EXTRA_CONVER_STATE"));

            ActivityController<LiveActivity> controller = Robolectric.buildActivity(LiveActivity.class, ringing).setup();
            shadowOf(Looper.getMainLooper()).idle();
            LiveCallFragment fragment = (LiveCallFragment) controller.get().getSupportFragmentManager().findFragmentById(R.id.fragment_container);
            fragment.acceptCall();
            long end = System.currentTimeMillis() + 20000;
            while (call.getCallState() == Call.CallState.CALLING && System.currentTimeMillis() < end) {
                Thread.sleep(20);
            }
            assertEquals(Call.CallState.ACCEPT, call.getCallState());
            fragment.hangUp();
            controller.pause().stop().destroy();
        }
    }

    private XMPPCallManager signInAndConnectCaller() throws Exception {
        Preferences.getInstance().getPreferences().edit().putString(XMPPManager.KEY_HOST, "127.0.0.1").putInt(XMPPManager.KEY_PORT, 5222).commit();
        caller = register();
        callee = register();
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
        return new XMPPCallManager(callerConnection);
    }

    private static Intent awaitStartedActivity() throws Exception {
        Intent started = null;
        long end = System.currentTimeMillis() + 20000;
        while (started == null && System.currentTimeMillis() < end) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        return started;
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
