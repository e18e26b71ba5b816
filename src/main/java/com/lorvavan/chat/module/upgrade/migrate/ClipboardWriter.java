package com.lorvavan.chat.module.upgrade.migrate;

import android.content.ClipboardManager;
import android.content.Context;

/**
 * Holds the system clipboard, which carries the migrate code between the old and the new app.
 */
public class ClipboardWriter {

    public final ClipboardManager clipboardManager;

    public ClipboardWriter(Context context) {
        clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
    }
}
