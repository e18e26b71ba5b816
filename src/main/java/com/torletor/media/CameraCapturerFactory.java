/*
 * Builds a WebRTC video capturer from a Camera1Enumerator, trying front-facing cameras first and
 * then any other camera, and returns null when no device gives a capturer, so callers must handle
 * a missing camera.
 */
package com.torletor.media;

import org.webrtc.Camera1Enumerator;
import org.webrtc.CameraEnumerator;
import org.webrtc.CameraVideoCapturer;
import org.webrtc.VideoCapturer;

public final class CameraCapturerFactory {
    public static VideoCapturer createCapturer() {
        VideoCapturer capturer = findCapturer(new Camera1Enumerator(true));
        if (capturer == null) {
            return null;
        }
        return capturer;
    }

    private static VideoCapturer findCapturer(CameraEnumerator cameraEnumerator) {
        // First, try to find front facing camera
        final String[] deviceNames = cameraEnumerator.getDeviceNames();
        // The first pass considers only front-facing devices; a device whose createCapturer
        // returns null is skipped, and the search moves on to the next name.
        for (final String deviceName : deviceNames) {
            if (cameraEnumerator.isFrontFacing(deviceName)) {
                final CameraVideoCapturer videoCapturer =
                        cameraEnumerator.createCapturer(deviceName, null);
                if (videoCapturer != null) {
                    return videoCapturer;
                }
            }
        }
        // Otherwise, use the first back facing camera that yields a capturer.
        for (final String deviceName : deviceNames) {
            // The second pass takes every device that is not front-facing, in enumeration order.
            // With an empty device list both loops fall through to null.
            if (!cameraEnumerator.isFrontFacing(deviceName)) {
                final CameraVideoCapturer videoCapturer =
                        cameraEnumerator.createCapturer(deviceName, null);
                if (videoCapturer != null) {
                    return videoCapturer;
                }
            }
        }
        return null;
    }
}
