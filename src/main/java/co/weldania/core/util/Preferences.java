package co.weldania.core.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SDK 自己的配置（chat_sdk_prefs）
 */
public final class Preferences {
    private static Preferences instance;

    private SharedPreferences preferences;

    public static synchronized Preferences getInstance() {
        if (instance == null) {
            instance = new Preferences();
        }
        return instance;
    }

    public void init(Context context) {
        preferences = context.getSharedPreferences("chat_sdk_prefs", Context.MODE_PRIVATE);
    }

    /**
     * Null until ChatSdk.initialize ran.
     */
    public SharedPreferences getPreferences() {
        return preferences;
    }
}
