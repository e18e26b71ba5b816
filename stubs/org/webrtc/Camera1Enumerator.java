// Stand-in for the old WebRTC Android library (org.webrtc:google-webrtc, patched build), which no
// registry here serves. A plain stand-in with no media: no camera frames, audio or network flow.
// Lists the device's cameras through android.hardware.Camera, one name per camera index.
package org.webrtc;

import android.hardware.Camera;

@SuppressWarnings("deprecation")
public class Camera1Enumerator implements CameraEnumerator {
    private final boolean captureToTexture;

    public Camera1Enumerator(boolean captureToTexture) {
        this.captureToTexture = captureToTexture;
    }

    static String deviceName(int index) {
        return "Camera " + index;
    }

    /** The camera index of a name made by deviceName, or -1. */
    static int cameraIndex(String deviceName) {
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            if (deviceName(i).equals(deviceName)) {
                return i;
            }
        }
        return -1;
    }

    static Camera.CameraInfo cameraInfo(String deviceName) {
        int index = cameraIndex(deviceName);
        if (index < 0) {
            return null;
        }
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(index, info);
        return info;
    }

    @Override
    public String[] getDeviceNames() {
        String[] names = new String[Camera.getNumberOfCameras()];
        for (int i = 0; i < names.length; i++) {
            names[i] = deviceName(i);
        }
        return names;
    }

    @Override
    public boolean isFrontFacing(String deviceName) {
        Camera.CameraInfo info = cameraInfo(deviceName);
        return info != null && info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT;
    }

    @Override
    public boolean isBackFacing(String deviceName) {
        Camera.CameraInfo info = cameraInfo(deviceName);
        return info != null && info.facing == Camera.CameraInfo.CAMERA_FACING_BACK;
    }

    @Override
    public CameraVideoCapturer createCapturer(String deviceName, CameraVideoCapturer.CameraEventsHandler eventsHandler) {
        if (cameraIndex(deviceName) < 0) {
            return null;
        }
        return new Camera1Capturer(deviceName, eventsHandler, captureToTexture);
    }
}
