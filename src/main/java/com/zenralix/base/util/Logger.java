package com.zenralix.base.util;

import android.util.Log;

/**
 * A log tagged with one name.
 */
public final class Logger {

    private final String tag;

    private Logger(String tag) {
        this.tag = tag;
    }

    public static Logger getLogger(String tag) {
        return new Logger(tag);
    }

    public void d(String message) {
        Log.d(tag, message);
    }
}
