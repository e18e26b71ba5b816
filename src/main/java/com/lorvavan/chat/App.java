package com.lorvavan.chat;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import co.weldania.core.ChatSdk;

import com.lorvavan.chat.app.ConfigManager;
import com.lorvavan.chat.app.DefaultPreferences;
import com.lorvavan.chat.utility.LocaleManager;
import com.mumu.videochat.india.BuildConfig;

/**
 * The application. Everything that needs a context outside a screen reads it from here, so
 * onCreate sets the instance before anything else runs.
 */
public class App extends Application {

    public static final boolean DEBUG = BuildConfig.DEBUG;

    /**
     * Lite mode hides the heavier parts of some screens (the user detail album, for one).
     */
    public static boolean liteMode = false;

    /**
     * True while no activity of the app is started.
     */
    public static volatile boolean isBackground = true;

    /**
     * Session id of the last call push, kept for the call that push announces.
     */
    static volatile String notifySid;

    private static App instance;

    private int startedActivities = 0;

    public static App getInstance() {
        return instance;
    }

    public static App getApp() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    public static Context getAppContext() {
        return instance;
    }

    public static void setNotifySid(String sid) {
        notifySid = sid;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;

        // Defaults read integer resources through App.getInstance(), so they are filled after
        // the instance is set.
        ConfigManager.init(this, new DefaultPreferences.DefaultPreferencesFiller());
        LocaleManager.getInstance().refreshLocale();
        ChatSdk.initialize(this);

        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle bundle) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
                startedActivities++;
                isBackground = false;
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                startedActivities--;
                isBackground = startedActivities <= 0;
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }
}
