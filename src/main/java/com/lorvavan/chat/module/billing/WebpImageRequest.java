/*
 * Plays an animated WebP from the app assets in an ImageView. The first call to into decodes the
 * asset into a FrameSequenceDrawable, sets it on the view and keeps a FrameSequenceListener that
 * later calls reuse. stop halts playback through that same listener.
 */
package com.lorvavan.chat.module.billing;

import android.support.rastermill.FrameSequence;
import android.support.rastermill.FrameSequenceDrawable;
import android.widget.ImageView;

import com.zenralix.gif.FrameSequenceListener;
import com.zenralix.image.animated.webp.AnimatedImageRequest;
import com.zenralix.image.animated.webp.callback.AnimationLoadCallback;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * Plays an animated webp from the assets in an ImageView
 */
public final class WebpImageRequest extends AnimatedImageRequest {

    /**
     * Read only on the first into call; changing it after the animation has been built has no
     * effect.
     */
    public String assetName = "vip_subscribe_success.webp";

    public WebpImageRequest(File dir, AnimationLoadCallback cb) {
        super(dir, cb);
    }

    @Override
    public final void into(ImageView view) {
        try {
            // Only the first call decodes and sets the drawable; later calls restart the cached
            // animation and do not set a drawable on the view passed in.
            if (animation == null) {
                FrameSequence frameSequence;
                // try-with-resources closes the asset stream as soon as decoding finishes.
                try (InputStream in = view.getContext().getAssets().open(assetName)) {
                    frameSequence = FrameSequence.decodeStream(in);
                }
                FrameSequenceDrawable drawable = new FrameSequenceDrawable(frameSequence);
                view.setImageDrawable(drawable);
                animation = new FrameSequenceListener(drawable, frameSequence);
                // The animation is set to loop 100 times.
                animation.setLoopCount(100);
            }
            animation.state.start();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private FrameSequenceListener animation;

    public final void stop() {
        // Does nothing before the first successful into call.
        if (animation != null) {
            animation.state.stop();
        }
    }
}
