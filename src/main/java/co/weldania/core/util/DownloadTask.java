package co.weldania.core.util;

import android.content.Context;

import java.lang.ref.WeakReference;

/**
 * Keeps the context that the SDK's image loads (BitmapUtils) run with.
 */
public final class DownloadTask {
    private static DownloadTask instance;

    public WeakReference<Context> contextRef;

    public static synchronized DownloadTask getInstance() {
        if (instance == null) {
            instance = new DownloadTask();
        }
        return instance;
    }

    public void init(Context context) {
        contextRef = new WeakReference<>(context);
    }
}
