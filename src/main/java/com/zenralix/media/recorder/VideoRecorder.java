package com.zenralix.media.recorder;

import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Surface;

import com.zenralix.base.util.Logger;

import java.io.File;

/**
 * Records the camera preview with sound into an mp4 file through MediaRecorder. Durations are
 * reported in microseconds.
 */
public class VideoRecorder {

    public interface RecordCallback {
        void onRecordStart();

        void onRecordProgress(long duration);

        void onRecordFinished(String path);
    }

    private static final long PROGRESS_INTERVAL_MS = 100;

    private final Logger logger = Logger.getLogger("VideoRecorder");
    private final Camera camera;
    private final int cameraId;
    private final Surface previewSurface;
    private final int orientationHint;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaRecorder mediaRecorder;
    private RecordCallback callback;
    private String path;
    private long startTime;

    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            if (mediaRecorder != null && callback != null) {
                callback.onRecordProgress(getDuration());
                handler.postDelayed(this, PROGRESS_INTERVAL_MS);
            }
        }
    };

    public VideoRecorder(Camera camera, int cameraId, Surface previewSurface, int orientationHint) {
        this.camera = camera;
        this.cameraId = cameraId;
        this.previewSurface = previewSurface;
        this.orientationHint = orientationHint;
    }

    public boolean isRecording() {
        return mediaRecorder != null;
    }

    /**
     * A null profile records in the camera's high quality profile. Returns false when the
     * recorder could not start; nothing is reported then.
     */
    public boolean start(CamcorderProfile profile, String path, RecordCallback callback) {
        if (mediaRecorder != null) {
            return false;
        }
        File parent = new File(path).getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        MediaRecorder recorder = new MediaRecorder();
        try {
            camera.unlock();
            recorder.setCamera(camera);
            recorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
            recorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
            recorder.setProfile(profile != null ? profile : CamcorderProfile.get(cameraId, CamcorderProfile.QUALITY_HIGH));
            recorder.setOutputFile(path);
            recorder.setOrientationHint(orientationHint);
            if (previewSurface != null) {
                recorder.setPreviewDisplay(previewSurface);
            }
            recorder.prepare();
            recorder.start();
        } catch (Exception e) {
            logger.d("start failed: " + e);
            recorder.release();
            camera.lock();
            new File(path).delete();
            return false;
        }
        this.mediaRecorder = recorder;
        this.callback = callback;
        this.path = path;
        this.startTime = SystemClock.elapsedRealtime();
        if (callback != null) {
            callback.onRecordStart();
        }
        handler.postDelayed(progressTask, PROGRESS_INTERVAL_MS);
        return true;
    }

    public long getDuration() {
        return mediaRecorder == null ? 0 : (SystemClock.elapsedRealtime() - startTime) * 1000L;
    }

    /**
     * Ends the recording and reports the file. A recording stopped too early to hold a frame is
     * deleted and still reported, with its last duration, so the caller drops it.
     */
    public void stop() {
        if (mediaRecorder == null) {
            return;
        }
        handler.removeCallbacks(progressTask);
        RecordCallback callback = this.callback;
        if (callback != null) {
            callback.onRecordProgress(getDuration());
        }
        try {
            mediaRecorder.stop();
        } catch (RuntimeException e) {
            logger.d("stop failed: " + e);
            new File(path).delete();
        }
        mediaRecorder.release();
        mediaRecorder = null;
        this.callback = null;
        camera.lock();
        if (callback != null) {
            callback.onRecordFinished(path);
        }
    }
}
