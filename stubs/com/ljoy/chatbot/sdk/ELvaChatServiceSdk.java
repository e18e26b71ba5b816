// Stand-in for the AIHelp (Elva) support-chat SDK (com.ljoy.chatbot), a vendor library that no
// registry serves. There is no service behind it: it counts as initialized at once and tells the
// callback so on the main thread. Opening the chat shows nothing: there is no chat to show.
package com.ljoy.chatbot.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class ELvaChatServiceSdk {

    public interface OnInitializationCallback {
        void onInitialized();
    }

    public static void setOnInitializedCallback(final OnInitializationCallback callback) {
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(callback::onInitialized);
        }
    }

    private static String userId;

    public static void setUserId(String id) {
        userId = id;
    }

    /** No service: the chat is never shown, so it is never in front either. */
    public static void showElvaChatService(Context context, String botUuid, String tags) {
    }

    public static boolean isChatShowing() {
        return false;
    }
}
