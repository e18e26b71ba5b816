// Stand-in for the old WebRTC Android library (org.webrtc:google-webrtc, patched build), which no
// registry here serves. A plain stand-in with no media: no camera frames, audio or network flow.
// A SurfaceView that video tracks render to; it reports the first frame and size changes to its
// RendererEvents.
package org.webrtc;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

public class SurfaceViewRenderer extends SurfaceView implements VideoRenderer.Callbacks, VideoSink {
    private EglBase.Context eglContext;
    private RendererCommon.RendererEvents rendererEvents;
    private RendererCommon.ScalingType scalingType = RendererCommon.ScalingType.SCALE_ASPECT_BALANCED;
    private RendererCommon.GlDrawer drawer;
    private boolean mirror;
    private boolean enableHardwareScaler;
    private boolean firstFrameRendered;
    private int frameWidth;
    private int frameHeight;
    private int frameRotation;

    public SurfaceViewRenderer(Context context) {
        super(context);
    }

    public SurfaceViewRenderer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init(EglBase.Context sharedContext, RendererCommon.RendererEvents rendererEvents) {
        this.eglContext = sharedContext;
        this.rendererEvents = rendererEvents;
        firstFrameRendered = false;
        frameWidth = 0;
        frameHeight = 0;
        frameRotation = 0;
    }

    public void release() {
        eglContext = null;
        rendererEvents = null;
        if (drawer != null) {
            drawer.release();
            drawer = null;
        }
    }

    public void setScalingType(RendererCommon.ScalingType scalingType) {
        this.scalingType = scalingType;
    }

    public void setMirror(boolean mirror) {
        this.mirror = mirror;
    }

    public void setEnableHardwareScaler(boolean enabled) {
        this.enableHardwareScaler = enabled;
    }

    /** Patched build: the drawer that draws each frame. */
    public void setRtcDrawer(RendererCommon.GlDrawer drawer) {
        this.drawer = drawer;
    }

    @Override
    public void renderFrame(VideoRenderer.I420Frame frame) {
        onFrameSize(frame.width, frame.height, frame.rotationDegree);
    }

    @Override
    public void onFrame(VideoFrame frame) {
        onFrameSize(frame.getRotatedWidth(), frame.getRotatedHeight(), frame.getRotation());
    }

    private void onFrameSize(int width, int height, int rotation) {
        if (eglContext == null) {
            return;
        }
        RendererCommon.RendererEvents events = rendererEvents;
        if (!firstFrameRendered) {
            firstFrameRendered = true;
            if (events != null) {
                events.onFirstFrameRendered();
            }
        }
        if (width != frameWidth || height != frameHeight || rotation != frameRotation) {
            frameWidth = width;
            frameHeight = height;
            frameRotation = rotation;
            if (events != null) {
                events.onFrameResolutionChanged(width, height, rotation);
            }
        }
    }
}
