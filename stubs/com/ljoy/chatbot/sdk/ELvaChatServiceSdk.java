// Stand-in for the AIHelp (Elva) support-chat SDK (com.ljoy.chatbot), a vendor library that no
// registry serves. There is no service behind it: it counts as initialized at once and tells the
// callback so on the main thread.
package com.ljoy.chatbot.sdk;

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
}
