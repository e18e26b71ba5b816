package com.zenralix.image.animated.webp;

import android.content.Context;

import com.zenralix.image.animated.webp.callback.AnimationLoadCallback;

import java.io.File;

/**
 * Entry point for playing local animated images: init once, then load(file, callback).into(view).
 */
public final class DownloadTask {

    private static Context context;

    private DownloadTask() {
    }

    public static void init(Context context) {
        if (DownloadTask.context == null) {
            DownloadTask.context = context.getApplicationContext();
        }
    }

    public static AnimatedImageRequest load(File file, AnimationLoadCallback callback) {
        return new AnimatedImageRequest(file, callback);
    }
}
