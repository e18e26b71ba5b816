package com.lorvavan.chat.utility;

import com.lorvavan.chat.App;
import com.lorvavan.chat.module.download.DownloadManager;
import com.lorvavan.chat.module.lifecycle.AppForegroundTracker;

/**
 * Starts the parts of the app that need the home screen's session: the foreground tracker and
 * the download engine. Runs once per process.
 */
public final class AppInitializer {
    private static boolean initialized = false;

    public static synchronized void init() {
        if (initialized) {
            return;
        }
        initialized = true;
        AppForegroundTracker.init(App.getInstance());
        DownloadManager.init(App.getInstance());
    }
}
