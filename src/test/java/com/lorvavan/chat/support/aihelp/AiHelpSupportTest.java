package com.lorvavan.chat.support.aihelp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.messaging.RemoteMessage;
import com.lorvavan.chat.module.fcm.MessagingService;
import com.lorvavan.chat.module.fcm.NotifyActionReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPendingIntent;

/**
 * Job 55: a support-chat push becomes a notification whose tap carries the AiHelp action and the
 * bot id, which is how Home and the notification receiver open the support chat.
 */
@RunWith(RobolectricTestRunner.class)
public class AiHelpSupportTest {

    @Test
    public void supportPushNotifiesWithTheAiHelpAction() {
        RemoteMessage push = new RemoteMessage.Builder("app@fcm")
                .addData("elva", "1").addData("uid", "bot-7")
                .addData("notify_title", "Support").addData("notify_context", "We answered").build();

        Robolectric.buildService(MessagingService.class).create().get().onMessageReceived(push);
        ShadowLooper.idleMainLooper();

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(manager).size());
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        ShadowPendingIntent tap = shadowOf(notification.contentIntent);
        Intent intent = tap.getSavedIntent();
        assertEquals(NotifyActionReceiver.class.getName(), intent.getComponent().getClassName());
        assertTrue(AiHelpSupport.isElvaBundle(intent.getExtras()));
        assertEquals("bot-7", intent.getStringExtra("uid"));
    }
}
