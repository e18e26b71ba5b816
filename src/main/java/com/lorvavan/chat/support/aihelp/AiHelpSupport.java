package com.lorvavan.chat.support.aihelp;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.ljoy.chatbot.sdk.ELvaChatServiceSdk;
import com.lorvavan.chat.module.notify.NotifyAction;
import com.lorvavan.chat.module.notify.NotifyManager;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's entry to the AiHelp support chat. Pushes from AiHelp carry the "elva" key; their
 * notifications carry the AiHelp action, so a tap opens the chat with the bot in "uid".
 */
public final class AiHelpSupport {

    private static final String ELVA_KEY = "elva";

    private static Context context;

    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
    }

    public static void release() {
        context = null;
    }

    public static void openChat(String botUuid, String source) {
        ELvaChatServiceSdk.showElvaChatService(context, botUuid, source);
    }

    /** Opens the chat as the given user, tagged with where it was opened from. */
    public static void openChatWithSuffix(String userJid, String source, String suffix) {
        ELvaChatServiceSdk.setUserId(userJid);
        openChat(null, source + "_" + suffix);
    }

    public static boolean isChatForeground() {
        return ELvaChatServiceSdk.isChatShowing();
    }

    public static boolean isElvaMessage(Map<String, String> data) {
        return data != null && data.containsKey(ELVA_KEY);
    }

    public static boolean isElvaBundle(Bundle bundle) {
        return TextUtils.equals(bundle.getString(NotifyManager.NOTIFY_ACTION),
                NotifyAction.ACTION_AIHELP.toString());
    }

    public static void showNotification(Map<String, String> data) {
        Map<String, String> map = new HashMap<>(data);
        map.put(NotifyManager.NOTIFY_ACTION, NotifyAction.ACTION_AIHELP.toString());
        NotifyManager.showNotification(map, null, false);
    }
}
