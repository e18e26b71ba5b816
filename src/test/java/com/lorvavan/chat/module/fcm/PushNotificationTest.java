package com.lorvavan.chat.module.fcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import co.weldania.core.ChatSdk;
import co.weldania.xmpp.ServiceIQ;
import co.weldania.xmpp.XMPPManager;

import com.google.firebase.messaging.RemoteMessage;
import com.lorvavan.chat.App;
import com.lorvavan.chat.app.ConfigManager;
import com.lorvavan.chat.module.home.HomeActivity;
import com.lorvavan.chat.module.home.SignedInApp;
import com.lorvavan.chat.module.splash.SplashActivity;
import com.lorvavan.chat.module.user.InfoCacheManager;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.mumu.videochat.india.R;

import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration;
import org.jivesoftware.smackx.jiveproperties.JivePropertiesManager;
import org.jxmpp.jid.impl.JidCreate;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.net.InetAddress;

/**
 * An FCM push, a host's chat message or a followed host coming online becomes a local
 * notification through NotifyManager, and a tap on it reaches NotifyActionReceiver, which opens
 * the screen the action names. The chat cases need the API stand-in and the local prosody.
 */
@RunWith(RobolectricTestRunner.class)
public class PushNotificationTest {

    @Before
    public void notSignedIn() {
        InfoCacheManager.getInstance().reset();
    }

    @Test
    public void pushShowsNotificationAndTapOpensLikesTab() {
        // no notify_caller: the manager's (empty) jid, so no avatar is loaded
        Robolectric.buildService(MessagingService.class).create().get().onMessageReceived(
                new RemoteMessage.Builder("app@fcm").addData("notify_action", "xmpp_notify_anchor_like_me")
                        .addData("notify_context", "Priya likes you").build());
        ShadowLooper.idleMainLooper();

        NotificationManager manager = (NotificationManager) App.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals(App.getInstance().getString(R.string.mine_my_manager),
                notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Priya likes you", notification.extras.getString(Notification.EXTRA_TEXT));

        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        new NotifyActionReceiver().onReceive(App.getInstance(), tap);
        assertEquals(HomeActivity.class.getName(),
                shadowOf(App.getInstance()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void newTokenIsKept() {
        // the platform starts the manifest's providers with the app: Firebase's sets up its app
        RuntimeEnvironment.getApplication().getContentResolver()
                .acquireContentProviderClient("com.mumu.videochat.india.firebaseinitprovider").close();

        Robolectric.buildService(MessagingService.class).create().get().onNewToken("token-1");

        assertEquals("token-1", ConfigManager.getInstance().getString("fcm_push_token"));
    }

    @Test
    public void hostsMessageAndComingOnlineRaiseNotifications() throws Exception {
        SignedInApp app = SignedInApp.start();
        try {
            SignedInApp.await(() -> XMPPManager.shared().isAuthenticated());
            SignedInApp.openHome();
            ChatSdk.api().followSomeone("anchor1001@localhost").blockingAwait();
            XMPPTCPConnection host = new XMPPTCPConnection(XMPPTCPConnectionConfiguration.builder()
                    .setXmppDomain("localhost").setHostAddress(InetAddress.getByName("127.0.0.1")).setPort(5222)
                    .setSecurityMode(ConnectionConfiguration.SecurityMode.disabled).build());
            host.connect().login("anchor1001", "h1001pw");

            Message message = new Message(JidCreate.entityBareFrom(InfoCacheManager.getInstance().getUserInfo().jid),
                    Message.Type.chat);
            message.setBody("namaste");
            // as the host's chat SDK sends a text (XMPPMessageManager.sendMessage)
            JivePropertiesManager.addProperty(message, "type", 0);
            JivePropertiesManager.addProperty(message, "json", "{\"text\":\"namaste\"}");
            host.sendStanza(message);
            assertEquals("namaste", awaitNotification().extras.getString(Notification.EXTRA_TEXT));

            // the host goes offline and comes back, as its status switch tells the anchor list
            setStatus(host, "offline");
            setStatus(host, "idle");
            host.disconnect();
            assertEquals(App.getInstance().getString(R.string.anchor_online_title),
                    awaitNotification().extras.getString(Notification.EXTRA_TITLE));
        } finally {
            app.stop();
        }
    }

    private static void setStatus(XMPPTCPConnection host, String status) throws Exception {
        ServiceIQ request = new ServiceIQ("set-status").set("status", status);
        request.setType(IQ.Type.set);
        request.setTo(JidCreate.domainBareFrom("anchorlist.localhost"));
        host.createStanzaCollectorAndSend(request).nextResultOrThrow();
    }

    /**
     * The next notification posted, taken off the list (an avatar is loaded first).
     */
    private static Notification awaitNotification() {
        NotificationManager manager = (NotificationManager) App.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
        SignedInApp.await(() -> !shadowOf(manager).getAllNotifications().isEmpty());
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        manager.cancelAll();
        return notification;
    }

    @Test
    public void unknownActionOpensSplashAndBlockedUserNothing() {
        Intent tap = new Intent("com.mumu.videochat.india.action.notify_click").putExtra("notify_action", "other");
        new NotifyActionReceiver().onReceive(App.getInstance(), tap);
        assertEquals(SplashActivity.class.getName(),
                shadowOf(App.getInstance()).getNextStartedActivity().getComponent().getClassName());

        VCProto.MainInfoResponse mainInfo = new VCProto.MainInfoResponse();
        mainInfo.status = 1;
        mainInfo.blockInfo = new VCProto.BlockInfo();
        mainInfo.blockInfo.isBlocked = true;
        InfoCacheManager.getInstance().setMainInfo(mainInfo);
        new NotifyActionReceiver().onReceive(App.getInstance(), tap);
        assertNull(shadowOf(App.getInstance()).getNextStartedActivity());
    }
}
