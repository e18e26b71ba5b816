package com.lorvavan.chat.utility;

import android.util.Log;

/**
 * Writes the app's log lines under one tag.
 */
public final class AppLogger {
    private static final String TAG = "VideoChat";

    public static void log(Object message) {
        if (message instanceof Throwable) {
            Log.e(TAG, "", (Throwable) message);
        } else {
            Log.d(TAG, String.valueOf(message));
        }
    }

    public static void info(String message) {
        Log.i(TAG, message);
    }

    public static void logInfo(String message) {
        Log.i(TAG, message);
    }

    public static void warn(String message) {
        Log.w(TAG, message);
    }

    public static void error(String message) {
        Log.e(TAG, message);
    }

    public static void logError(Throwable throwable) {
        Log.e(TAG, "", throwable);
    }

    public static void exception(Throwable throwable) {
        Log.e(TAG, "", throwable);
    }

    public static void exception(Throwable throwable, String message) {
        Log.e(TAG, message, throwable);
    }
}
