// Stand-in for the old WebRTC Android library (org.webrtc:google-webrtc, patched build), which no
// registry here serves. A plain stand-in with no media: no camera frames, audio or network flow.
// A camera capturer that keeps its camera and capture format and switches between the device's
// cameras; it delivers no frames.
package org.webrtc;

import android.hardware.Camera;

public class Camera1Capturer implements CameraVideoCapturer {
    private static VideoFrameFilter videoFrameFilter;

    private String cameraName;
    private final CameraEventsHandler eventsHandler;
    private final boolean captureToTexture;
    private boolean capturing;
    private int width;
    private int height;
    private int framerate;

    public Camera1Capturer(String cameraName, CameraEventsHandler eventsHandler, boolean captureToTexture) {
        this.cameraName = cameraName;
        this.eventsHandler = eventsHandler;
        this.captureToTexture = captureToTexture;
    }

    /** Patched build: the filter every captured frame goes through; null removes it. */
    public static void setVideoFrameFilter(VideoFrameFilter filter) {
        videoFrameFilter = filter;
    }

    @Override
    public synchronized void startCapture(int width, int height, int framerate) {
        this.width = width;
        this.height = height;
        this.framerate = framerate;
        capturing = true;
        if (eventsHandler != null) {
            eventsHandler.onCameraOpening(cameraName);
        }
    }

    @Override
    public synchronized void stopCapture() throws InterruptedException {
        if (capturing) {
            capturing = false;
            if (eventsHandler != null) {
                eventsHandler.onCameraClosed();
            }
        }
    }

    @Override
    public void dispose() {
        try {
            stopCapture();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    @Override
    public synchronized void switchCamera(CameraSwitchHandler switchEventsHandler) {
        int count = Camera.getNumberOfCameras();
        if (count < 2) {
            if (switchEventsHandler != null) {
                switchEventsHandler.onCameraSwitchError("No camera to switch to.");
            }
            return;
        }
        int next = (Camera1Enumerator.cameraIndex(cameraName) + 1) % count;
        cameraName = Camera1Enumerator.deviceName(next);
        if (capturing && eventsHandler != null) {
            eventsHandler.onCameraOpening(cameraName);
        }
        if (switchEventsHandler != null) {
            Camera.CameraInfo info = Camera1Enumerator.cameraInfo(cameraName);
            switchEventsHandler.onCameraSwitchDone(info != null && info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT);
        }
    }
}
