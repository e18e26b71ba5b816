package com.lorvavan.chat.module.camera.controller;

import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.util.SparseArray;
import android.view.Display;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.WindowManager;

import com.lorvavan.chat.module.camera.CameraSwitcher;
import com.zenralix.base.util.Logger;
import com.zenralix.media.recorder.VideoRecorder;

/**
 * Runs the camera preview on a SurfaceView while the screen is resumed and its surface exists,
 * takes pictures and records videos. The colour filter, sticker and beauty strengths chosen on the
 * screen are kept here.
 */
public class CameraController implements SurfaceHolder.Callback {

    private final Logger logger = Logger.getLogger("CameraController");
    private final SurfaceView surfaceView;
    public final CameraSwitcher switcher = new CameraSwitcher();
    private Camera camera;
    private boolean surfaceReady;
    private boolean resumed;
    private VideoRecorder recorder;
    private String filterPath;
    private String stickerPath;
    private final SparseArray<Float> beautyParams = new SparseArray<>();

    public CameraController(SurfaceView surfaceView) {
        this.surfaceView = surfaceView;
        surfaceView.getHolder().addCallback(this);
    }

    public void onResume() {
        resumed = true;
        start();
    }

    public void onPause() {
        resumed = false;
        stopRecording();
        stop();
    }

    /**
     * Opens the selected camera and starts its preview; does nothing until the screen is resumed
     * and the surface is ready, or while a camera is open.
     */
    public void start() {
        if (camera != null || !resumed || !surfaceReady || switcher.cameraCount == 0) {
            return;
        }
        try {
            camera = Camera.open(switcher.currentIndex);
            camera.setDisplayOrientation(getDisplayOrientation());
            camera.setPreviewDisplay(surfaceView.getHolder());
            camera.startPreview();
        } catch (Exception e) {
            logger.d("start failed: " + e);
            stop();
        }
    }

    public void stop() {
        if (camera == null) {
            return;
        }
        stopRecording();
        try {
            camera.stopPreview();
        } catch (Exception e) {
            logger.d("stop failed: " + e);
        }
        camera.release();
        camera = null;
    }

    public void release() {
        resumed = false;
        stop();
        surfaceView.getHolder().removeCallback(this);
    }

    public void setFilter(String path) {
        this.filterPath = path;
    }

    public String getFilter() {
        return filterPath;
    }

    public void setSticker(String path) {
        this.stickerPath = path;
    }

    public String getSticker() {
        return stickerPath;
    }

    public void setBeautyParam(int type, float intensity) {
        beautyParams.put(type, intensity);
    }

    public float getBeautyParam(int type) {
        Float value = beautyParams.get(type);
        return value != null ? value : 0f;
    }

    public void takePicture(PhotoCapture.Callback callback) {
        if (camera == null || isRecording()) {
            return;
        }
        Camera.CameraInfo info = switcher.getCameraInfo();
        boolean front = info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT;
        try {
            new PhotoCapture(getPictureRotation(info), front, callback).take(camera);
        } catch (RuntimeException e) {
            logger.d("takePicture failed: " + e);
        }
    }

    /**
     * A null profile records in the camera's high quality profile.
     */
    public void startRecording(CamcorderProfile profile, String path, VideoRecorder.RecordCallback callback) {
        if (camera == null || isRecording()) {
            return;
        }
        recorder = new VideoRecorder(camera, switcher.currentIndex, surfaceView.getHolder().getSurface(),
                getPictureRotation(switcher.getCameraInfo()));
        if (!recorder.start(profile, path, callback)) {
            recorder = null;
        }
    }

    public void stopRecording() {
        if (recorder != null) {
            VideoRecorder current = recorder;
            recorder = null;
            current.stop();
        }
    }

    public boolean isRecording() {
        return recorder != null && recorder.isRecording();
    }

    private int getDisplayRotationDegrees() {
        WindowManager windowManager = (WindowManager) surfaceView.getContext().getSystemService(android.content.Context.WINDOW_SERVICE);
        Display display = windowManager != null ? windowManager.getDefaultDisplay() : null;
        int rotation = display != null ? display.getRotation() : Surface.ROTATION_0;
        switch (rotation) {
            case Surface.ROTATION_90:
                return 90;
            case Surface.ROTATION_180:
                return 180;
            case Surface.ROTATION_270:
                return 270;
            default:
                return 0;
        }
    }

    private int getDisplayOrientation() {
        Camera.CameraInfo info = switcher.getCameraInfo();
        int degrees = getDisplayRotationDegrees();
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            return (360 - (info.orientation + degrees) % 360) % 360;
        }
        return (info.orientation - degrees + 360) % 360;
    }

    private int getPictureRotation(Camera.CameraInfo info) {
        int degrees = getDisplayRotationDegrees();
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            return (info.orientation + degrees) % 360;
        }
        return (info.orientation - degrees + 360) % 360;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceReady = true;
        start();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceReady = false;
        stop();
    }
}
