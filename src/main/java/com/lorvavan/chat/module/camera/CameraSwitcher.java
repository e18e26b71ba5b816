package com.lorvavan.chat.module.camera;

import android.hardware.Camera;

/**
 * Cycles through the device's cameras; starts on the front camera when there is one.
 */
public class CameraSwitcher {

    public final int cameraCount;
    public int currentIndex;

    public CameraSwitcher() {
        cameraCount = Camera.getNumberOfCameras();
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < cameraCount; i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                currentIndex = i;
                break;
            }
        }
    }

    public void select(int index) {
        if (index >= 0 && index < cameraCount) {
            currentIndex = index;
        }
    }

    public Camera.CameraInfo getCameraInfo() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(currentIndex, info);
        return info;
    }

    public boolean isFront() {
        return cameraCount > 0 && getCameraInfo().facing == Camera.CameraInfo.CAMERA_FACING_FRONT;
    }
}
