package com.zenralix.base;

import android.content.Context;

import com.lorvavan.chat.App;

/**
 * The application context for the media helpers, taken from the app once it has started.
 */
public final class AppContext {

    public static Context context = App.getInstance();

    private AppContext() {
    }
}
