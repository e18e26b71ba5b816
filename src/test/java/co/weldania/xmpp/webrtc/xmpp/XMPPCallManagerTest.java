package co.weldania.xmpp.webrtc.xmpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.Camera;
import android.os.Looper;

import co.weldania.core.ChatSdk;
import co.weldania.core.types.LoginInfo;
import co.weldania.core.util.Preferences;
import co.weldania.xmpp.XMPPManager;

import com.lorvavan.chat.module.live.WebRtcManager;
import com.torletor.media.CallSession;
import com.torletor.media.CallSessionFactoryTask;
import com.torletor.media.CallSessionPeerConnectionTask;
import com.torletor.media.CallSessionConnectCallback;
import com.torletor.media.CameraCapturerFactory;
import com.torletor.rtc.CallManager;
import com.torletor.rtc.ConnectResultCallback;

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
import org.robolectric.shadows.ShadowCamera;
import org.webrtc.VideoCapturer;

import java.net.InetAddress;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Needs the local prosody of stubs/prosody/start.sh on 127.0.0.1:5222 (accounts are registered in-band).
 */
@RunWith(RobolectricTestRunner.class)
public class XMPPCallManagerTest {
    private static final String DOMAIN = "localhost";
    private XMPPTCPConnection calleeConnection;

    @After
    public void tearDown() {
        XMPPManager.shared().closeConnection();
        if (calleeConnection != null) {
            calleeConnection.disconnect();
        }
    }

    @Test
    public void calleeAcceptsAndBothSidesConnect() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        ShadowCamera.addCameraInfo(0, front);
        Preferences.getInstance().getPreferences().edit().putString(XMPPManager.KEY_HOST, "127.0.0.1").putInt(XMPPManager.KEY_PORT, 5222).commit();
        String caller = register();
        String callee = register();
        XMPPCallManager callerManager = XMPPCallManager.shared();
        LoginInfo info = new LoginInfo();
        info.type = LoginInfo.LoginType.Username;
        info.username = caller;
        info.domain = DOMAIN;
        info.password = "secret";
        ChatSdk.auth().authenticate(info).blockingAwait();
        calleeConnection = connect(callee);
        XMPPCallManager calleeManager = new XMPPCallManager(calleeConnection);

        final String[] invited = new String[1];
        final CountDownLatch invitation = new CountDownLatch(1);
        context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                invited[0] = intent.getStringExtra("call_sid");
                invitation.countDown();
            }
        }, new IntentFilter(XMPPCallManager.ACTION_CALL_IN));

        // The caller goes the way BaseCallFragment.startCall goes: WebRtcManager carries its media.
        WebRtcManager.getInstance().initVideo();
        WebRtcManager.getInstance().setupRtc();
        Side callerSide = new Side(callerManager, WebRtcManager.getInstance().rtcService);
        Call call = new Call(caller + "@" + DOMAIN, callee + "@" + DOMAIN, Call.CallType.P2P, Call.CallStreams.VIDEO, "click_call");
        call.setCallListener(callerSide);
        call.setCallStartTime(System.currentTimeMillis());
        callerManager.sendP2pCall(call);

        awaitOnMain(invitation);
        Call incoming = calleeManager.getCallById(invited[0]);
        assertEquals(call.getSid(), incoming.getSid());
        assertEquals(Call.CallState.RINGING, incoming.getCallState());
        Side calleeSide = new Side(calleeManager, new CallManager(context, null, null));
        incoming.setCallListener(calleeSide);
        calleeManager.sendCallAccept(incoming.getSid());

        assertTrue(callerSide.established.await(20, TimeUnit.SECONDS));
        assertTrue(calleeSide.established.await(20, TimeUnit.SECONDS));
        assertEquals(CallManager.CallState.CHATING, callerSide.rtc.getState());
        assertEquals(CallManager.CallState.CHATING, calleeSide.rtc.getState());
        assertEquals(Call.CallState.CONNECTED, call.getCallState());
        assertEquals(Call.CallState.CONNECTED, incoming.getCallState());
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

    private static XMPPTCPConnection connect(String name) throws Exception {
        XMPPTCPConnection connection = new XMPPTCPConnection(configuration(name));
        connection.connect().login();
        return connection;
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

    private static void awaitOnMain(CountDownLatch latch) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (latch.getCount() > 0 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            latch.await(50, TimeUnit.MILLISECONDS);
        }
        assertEquals(0, latch.getCount());
    }

    /**
     * One end of the call. WebRtcManager's rtc service is joined by attachCall; the callee's own one
     * (WebRtcManager holds a single call) is joined the same way here.
     */
    private static class Side implements ICallListener {
        final XMPPCallManager manager;
        final CallManager rtc;
        final VideoCapturer capturer = CameraCapturerFactory.createCapturer();
        final CountDownLatch established = new CountDownLatch(1);

        Side(XMPPCallManager manager, CallManager rtc) {
            this.manager = manager;
            this.rtc = rtc;
            rtc.reset();
        }

        @Override
        public void onUpdateIce(String sid) {
            Call call = manager.getCallById(sid);
            if (rtc == WebRtcManager.getInstance().rtcService) {
                WebRtcManager.getInstance().attachCall(call);
                return;
            }
            call.setRtcService(rtc);
            rtc.session = new CallSession(rtc.sessionConfig, call.getXmppChannel());
            CallSession session = rtc.session;
            session.executor.execute(new CallSessionFactoryTask(session, rtc.context));
            session.sessionEvents = rtc.sessionEvents;
            session.executor.execute(new CallSessionPeerConnectionTask(session));
            session.signalingObservers.add(rtc.signalingObserver);
            session.signalingClient.connect(sid, new CallSessionConnectCallback(session, new ConnectResultCallback(rtc)));
        }

        @Override
        public void onCallToPublish(String callId) {
            rtc.startVideo(capturer);
        }

        @Override
        public void onCallEstablished(String callId, long connectTime) {
            established.countDown();
        }

        @Override
        public void onPublishResult(String callId, boolean success, String result) {
        }

        @Override
        public void onStreamAdded(String callId) {
        }

        @Override
        public void onCallStateChange(String sid, Call.CallState oldState, Call.CallState newState) {
        }

        @Override
        public void onRtcConnected(String sid) {
        }

        @Override
        public void onCallTerminate(String sid, long connectTime, String reason, String ref, long appearTime) {
        }

        @Override
        public void onCallError(String sid, String error, String detail, long connectTime) {
        }

        @Override
        public void onCallBlur(String jid, boolean blur) {
        }

        @Override
        public void onFaceRecognition(String sid, boolean enable) {
        }

        @Override
        public void onVipCallInfo(String sid, boolean support) {
        }

        @Override
        public void onVipCall(String sid, Call.VipCallStatus status) {
        }
    }
}
