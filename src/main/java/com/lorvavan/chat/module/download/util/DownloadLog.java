package com.lorvavan.chat.module.download.util;

import android.util.Log;

/**
 * Debug log of the download engine, tagged with the class of the object that writes it.
 */
public final class DownloadLog {

    private DownloadLog() {
    }

    public static void d(Object who, String format, Object... args) {
        Log.d(who == null ? "Download" : who.getClass().getSimpleName(), String.format(format, args));
    }
}
