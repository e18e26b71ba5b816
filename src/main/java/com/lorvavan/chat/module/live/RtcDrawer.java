package com.lorvavan.chat.module.live;

import com.zenralix.media.filter.GlFilter;

import org.webrtc.RendererCommon;

/**
 * Draws the remote video: frames go through frameDrawer, flipped vertically when flipped is set
 * and mirrored horizontally when mirror is set.
 */
public class RtcDrawer implements RendererCommon.GlDrawer {

    /**
     * The filter each frame is drawn with.
     */
    public static class FrameDrawer extends GlFilter {
        private boolean flipped;

        public void setFlipped(boolean flipped) {
            this.flipped = flipped;
        }

        public boolean isFlipped() {
            return flipped;
        }
    }

    public boolean flipped;
    public final FrameDrawer frameDrawer = new FrameDrawer();
    private boolean mirror;

    public void setMirror(boolean mirror) {
        this.mirror = mirror;
    }

    public boolean isMirror() {
        return mirror;
    }

    @Override
    public void release() {
        frameDrawer.release();
    }
}
