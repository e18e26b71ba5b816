package com.lorvavan.chat.module.fcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.messaging.RemoteMessage;
import com.lorvavan.chat.App;
import com.lorvavan.chat.module.home.HomeActivity;
import com.lorvavan.chat.module.splash.SplashActivity;
import com.lorvavan.chat.module.user.InfoCacheManager;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.mumu.videochat.india.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * An FCM push becomes a local notification through NotifyManager, and a tap on it reaches
 * NotifyActionReceiver, which opens the screen the action names.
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
