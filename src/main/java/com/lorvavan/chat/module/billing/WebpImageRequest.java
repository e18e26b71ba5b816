package com.lorvavan.chat.module.billing;

import android.support.rastermill.FrameSequence;
import android.support.rastermill.FrameSequenceDrawable;
import android.widget.ImageView;

import java.io.File;
import java.io.IOException;

/**
 * Plays an animated webp from the assets in an ImageView
 */
public final class WebpImageRequest extends com.zenralix.b.a.b.a.a_2 {

    public String assetName = "vip_subscribe_success.webp";

    public WebpImageRequest(File dir, com.zenralix.b.a.a.a.a_2 cb) {
        super(dir, cb);
    }

    @Override
    public final void a(ImageView view) {
        try {
            // The asset is decoded and the drawable built only on the first call. Later calls
            // restart the same animation.
            if (animation == null) {
                FrameSequence frameSequence = FrameSequence.decodeStream(view.getContext().getAssets().open(assetName));
                FrameSequenceDrawable drawable = new FrameSequenceDrawable(frameSequence);
                view.setImageDrawable(drawable);
                animation = new com.zenralix.b.a.b.b.a_2(drawable, frameSequence);
                animation.a(100);
            }
            animation.a.start();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private com.zenralix.b.a.b.b.a_2 animation;

    /**
     * Does nothing until a call to a has succeeded once.
     */
    public final void stop() {
        if (animation != null) {
            animation.a.stop();
        }
    }
}
