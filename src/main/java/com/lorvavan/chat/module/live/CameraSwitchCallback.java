package com.lorvavan.chat.module.live;

import com.torletor.signaling.ResultCallback;

import org.webrtc.CameraVideoCapturer;

/**
 * Clears the manager's switchingCamera flag on either outcome so another switch can start, then
 * forwards the result.
 */
public final class CameraSwitchCallback implements CameraVideoCapturer.CameraSwitchHandler {

    final WebRtcManager manager;
    final ResultCallback callback;

    public CameraSwitchCallback(WebRtcManager manager, ResultCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void onCameraSwitchDone(boolean isFrontCamera) {
        manager.switchingCamera = false;
        // A null callback is allowed; only the flag is reset.
        if (callback != null) {
            callback.onSuccess(isFrontCamera);
        }
    }

    @Override
    public void onCameraSwitchError(String msg) {
        manager.switchingCamera = false;
        if (callback != null) {
            callback.onError(new Exception(msg));
        }
    }
}
