/*
 * Handles taps on the app's notifications: reads the "notify_action" extra and opens the screen
 * for that action. A blocked user can only reach the help chat; anything else is ignored.
 * Otherwise a chain of string comparisons against NotifyAction names picks the target. Rank
 * actions first broadcast a local rank-changed intent, then open the rank tab. Unrecognised
 * actions fall back to the splash screen.
 */
package com.lorvavan.chat.module.fcm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.lorvavan.chat.App;
import com.lorvavan.chat.module.chat.MessageChatActivity;
import com.lorvavan.chat.module.chat.message.ChatManager;
import com.lorvavan.chat.module.notify.NotifyAction;
import com.lorvavan.chat.module.user.InfoCacheManager;
import com.lorvavan.chat.module.home.HomeActivity;
import com.lorvavan.chat.module.home.HomeViewPager;
import com.lorvavan.chat.module.live.LiveActivity;
import com.lorvavan.chat.module.mine.UserDetailActivity;
import com.lorvavan.chat.module.splash.SplashActivity;
import com.lorvavan.chat.support.aihelp.AiHelpSupport;

public class NotifyActionReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // An intent without an action, extras or a non-empty "notify_action" value is ignored
        // entirely.
        if (intent == null) return;
        if (intent.getAction() == null) return;
        if (intent.getExtras() == null) return;

        Bundle bundle = intent.getExtras();
        String actionStr = bundle.getString("notify_action");
        if (TextUtils.isEmpty(actionStr)) return;

        // When blocked, every action other than the help chat does nothing; the splash fallback
        // below is not reached.
        if (InfoCacheManager.isBlocked()) {
            // blocked
            if (TextUtils.equals(actionStr, NotifyAction.ACTION_AIHELP.toString())) {
                AiHelpSupport.openChat(bundle.getString("uid"),
                        "notification");
            }
        } else {
            // not block
            if (TextUtils.equals(actionStr, NotifyAction.XMPP_ACTION_MESSAGE_ADD.toString())) {
                openMessageChat(bundle);
            }

            // anchor online
            else if (TextUtils.equals(actionStr, NotifyAction.XMPP_ACTION_ANCHOR_ONLINE.toString())) {
                UserDetailActivity.startInNewTask(App.getContext(),
                        bundle.getString("notify_caller"),
                        "notification");
            }

            // charming
            else if (TextUtils.equals(actionStr, NotifyAction.XMPP_ACTION_CHARMING.toString())) {
                // The local broadcast lets any open rank screen refresh before the home screen is
                // brought up on it.
                Intent updateIntent = new Intent("com.mumu.videochat.india.ACTION_CHARMING_RANK_CHANGED");
                androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(context).sendBroadcast(updateIntent);

                // Integer.valueOf throws NumberFormatException if "third_tab_index" is missing or
                // not numeric; "2" gives third-level tab 2.
                int thirdTabIndex = Integer.valueOf(bundle.getString("third_tab_index"));
                // Charming uses second-level rank tab 0; top giver below uses tab 1.
                HomeActivity.startWithTabs(context, HomeViewPager.INDEX_RANK, 0, thirdTabIndex);
            }
            // top giver
            else if (TextUtils.equals(actionStr, NotifyAction.XMPP_ACTION_TOP_GIVER.toString())) {
                Intent updateIntent = new Intent("com.mumu.videochat.india.ACTION_RICH_RANK_CHANGED");
                androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(context).sendBroadcast(updateIntent);

                int thirdTabIndex = Integer.valueOf(bundle.getString("third_tab_index"));
                HomeActivity.startWithTabs(context, HomeViewPager.INDEX_RANK, 1, thirdTabIndex);
            }

            // video chat continue
            else if (TextUtils.equals(actionStr, NotifyAction.VIDEO_CHAT_CONTINUE.toString())) {
                // With a long-pressed message present the live screen is reopened, otherwise the
                // app restarts from splash.
                if (ChatManager.getInstance().longPressedMessage != null) {
                    LiveActivity.startNewTask();
                } else {
                    SplashActivity.start(App.getContext());
                }
            }

            // call
            else if (TextUtils.equals(actionStr, NotifyAction.ACTION_CALL.toString())) {
                // nothing to do
            }

            // aihelp
            else if (TextUtils.equals(actionStr, NotifyAction.ACTION_AIHELP.toString())) {
                AiHelpSupport.openChat(bundle.getString("uid"),
                        "notification");
            }

            // missed call
            else if (TextUtils.equals(actionStr, NotifyAction.XMPP_ACTION_ANCHOR_MISSED_CALL.toString())) {
                // A missed-call tap does nothing while a long-pressed message is present.
                if (ChatManager.getInstance().longPressedMessage != null) {
                    return;
                }
                openMessageChat(bundle);
            }

            // like me
            else if (TextUtils.equals(actionStr, NotifyAction.XMPP_ACTION_ANCHOR_LIKE_ME.toString())) {
                // Opens the message tab on its third sub-tab (index 2).
                HomeActivity.startWithTabs(context, HomeViewPager.INDEX_MESSAGE, 2, 0);
            }

            // Not match, go to splash
            else {
                SplashActivity.start(App.getContext());
            }
        }
    }

    /**
     * Opens the chat with the user from "notify_caller", tagged with the source "message".
     */
    private static void openMessageChat(Bundle bundle) {
        MessageChatActivity.startInNewTask(App.getContext(),
                bundle.getString("notify_caller"),
                "message");
    }
}
