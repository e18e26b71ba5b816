/*
 * Receives Firebase Cloud Messaging callbacks: each incoming message goes to the notification
 * manager, and each new registration token is saved and used to subscribe the device to the app's
 * push topic. The topic name comes from NetworkUtils, loses any legacy "/topics/" prefix and is
 * checked against TOPIC_PATTERN before the subscribe call. describeMessage only formats a
 * message's fields as text and does not affect delivery.
 */
package com.lorvavan.chat.module.fcm;

import android.text.TextUtils;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.lorvavan.chat.app.ConfigManager;
import com.lorvavan.chat.module.notify.NotifyManager;
import com.lorvavan.chat.utility.NetworkUtils;

import org.json.JSONObject;

import java.util.regex.Pattern;

public class MessagingService extends FirebaseMessagingService {
    /**
     * Allowed topic characters, 1 to 900 of them; onNewToken checks every topic against this
     * before subscribing.
     */
    private static final Pattern TOPIC_PATTERN = Pattern.compile("[a-zA-Z0-9-_.~%]{1,900}");

    /**
     * Called when a message is received.
     *
     * @param remoteMessage Object representing the message received from FCM.
     */
    @Override
    public final void onMessageReceived(RemoteMessage remoteMessage) {
        new StringBuilder("onMessageReceived:").append(remoteMessage == null ? "null" : describeMessage(remoteMessage));
        if (remoteMessage != null) {
            // Null messages are dropped here, so the notify manager only ever receives a real
            // message.
            NotifyManager.getInstance().handleRemoteMessage(remoteMessage);
        }
    }

    /**
     * Writes one "name<TAB>value" line per field, each followed by CRLF; if any getter throws,
     * appending stops and the text gathered so far is still returned.
     */
    private static String describeMessage(RemoteMessage remoteMessage) {
        StringBuilder stringBuilder = new StringBuilder();
        try {
            stringBuilder.append("\r\n");
            stringBuilder.append("getCollapseKey" + "\t" + remoteMessage.getCollapseKey());
            stringBuilder.append("\r\n");
            stringBuilder.append("getFrom" + "\t" + remoteMessage.getFrom());
            stringBuilder.append("\r\n");
            stringBuilder.append("getMessageId" + "\t"
                    + remoteMessage.getMessageId());
            stringBuilder.append("\r\n");
            stringBuilder.append("getMessageType" + "\t" + remoteMessage.getMessageType());
            stringBuilder.append("\r\n");
            stringBuilder.append("getTo" + "\t" + remoteMessage.getTo());
            stringBuilder.append("\r\n");
            // The data map is wrapped in a JSONObject so its entries print as one JSON object.
            stringBuilder.append("getData" + "\t" + new JSONObject(remoteMessage.getData()));
            stringBuilder.append("\r\n");
            // The whole block of entries below is skipped when getNotification() returns null.
            if (remoteMessage.getNotification() != null) {
                stringBuilder.append("getNotification:getBody" + "\t" + remoteMessage.getNotification().getBody());
                stringBuilder.append("\r\n");
                stringBuilder.append("getNotification:getBodyLocalizationKey" + "\t" + remoteMessage.getNotification().getBodyLocalizationKey());
                stringBuilder.append("\r\n");
                stringBuilder.append("getNotification:getClickAction" + "\t" + remoteMessage.getNotification().getClickAction());
                stringBuilder.append("\r\n");
                stringBuilder.append("getNotification:getColor" + "\t" + remoteMessage.getNotification().getColor());
                stringBuilder.append("\r\n");
                stringBuilder.append("getNotification:getIcon" + "\t" + remoteMessage.getNotification().getIcon());
                stringBuilder.append("\r\n");
                stringBuilder.append("getNotification:getSound" + "\t" + remoteMessage.getNotification().getSound());
                stringBuilder.append("\r\n");
                stringBuilder.append("getNotification:getTag" + "\t" + remoteMessage.getNotification().getTag());
                stringBuilder.append("\r\n");
                stringBuilder.append("getNotification:getTitle" + "\t" + remoteMessage.getNotification().getTitle());
                stringBuilder.append("\r\n");
                stringBuilder.append("getNotification:getTitleLocalizationKey" + "\t" + remoteMessage.getNotification().getTitleLocalizationKey());
                stringBuilder.append("\r\n");
                stringBuilder.append("getNotification:getTitleLocalizationKey" + "\t" + remoteMessage.getNotification().getTitleLocalizationKey());
                stringBuilder.append("\r\n");
                stringBuilder.append("getNotification:getTitleLocalizationArgs" + "\t" + remoteMessage.getNotification().getTitleLocalizationArgs());
                stringBuilder.append("\r\n");
            }
            stringBuilder.append("getSentTime" + "\t" + remoteMessage.getSentTime());
            stringBuilder.append("\r\n");
            stringBuilder.append("getTtl" + "\t" + remoteMessage.getTtl());
            stringBuilder.append("\r\n");
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }

    @Override
    public final void onNewToken(String push_token) {
        // The token is saved only when non-empty; an empty or null token skips both the save and
        // the topic subscription.
        super.onNewToken(push_token);
        if (!TextUtils.isEmpty(push_token)) {
            ConfigManager.getInstance().put("fcm_push_token", push_token);
            // Subscribe to the app's push topic
            FirebaseMessaging firebaseMessaging = FirebaseMessaging.getInstance();
            String topic = NetworkUtils.getTopic();
            // The legacy prefix is 8 characters long, so "/topics/news" becomes "news" before
            // validation.
            if (topic != null && topic.startsWith("/topics/")) {
                Log.w("FirebaseMessaging",
                        "Format /topics/topic-name is deprecated. Only 'topic-name' should be used in subscribeToTopic.");
                topic = topic.substring(8);
            }
            // A null or malformed topic throws out of onNewToken after the token has already been
            // saved, so the subscription is skipped but the stored token stays.
            if (topic == null || !TOPIC_PATTERN.matcher(topic).matches()) {
                throw new IllegalArgumentException("Invalid topic name: " + topic
                        + " does not match the allowed format [a-zA-Z0-9-_.~%]{1,900}");
            }
            firebaseMessaging.subscribeToTopic(topic);
        }
    }
}
