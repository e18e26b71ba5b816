package com.zenralix.image.animated.webp;

import android.support.rastermill.FrameSequence;
import android.support.rastermill.FrameSequenceDrawable;
import android.widget.ImageView;

import com.zenralix.gif.FrameSequenceListener;
import com.zenralix.image.animated.webp.callback.AnimationLoadCallback;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Plays one animated WebP/GIF file in an ImageView. The callback hears of the playback before it
 * starts, so a finish callback set there is never missed.
 */
public class AnimatedImageRequest {

    protected final File file;
    protected final AnimationLoadCallback callback;

    public AnimatedImageRequest(File file, AnimationLoadCallback callback) {
        this.file = file;
        this.callback = callback;
    }

    public void into(ImageView view) {
        FrameSequence frameSequence = null;
        try (InputStream in = new FileInputStream(file)) {
            frameSequence = FrameSequence.decodeStream(in);
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (frameSequence == null) {
            if (callback != null) {
                callback.onFailed();
            }
            return;
        }
        FrameSequenceDrawable drawable = new FrameSequenceDrawable(frameSequence);
        view.setImageDrawable(drawable);
        FrameSequenceListener playback = new FrameSequenceListener(drawable, frameSequence);
        if (callback != null) {
            callback.onLoaded(playback);
        }
        drawable.start();
    }
}
