package com.lorvavan.chat.module.live;

import android.util.SparseArray;

import com.lorvavan.chat.module.camera.filter.SnapshotFilter;

import org.webrtc.VideoFrameFilter;

/**
 * The camera frame filter of a call: holds the orientation, mirroring, colour filter, sticker and
 * beauty strengths the captured frames are drawn with, and the listeners for drawn frames and
 * snapshots.
 */
public class LiveCallbacks implements VideoFrameFilter {

    /**
     * Told after each filtered frame; the call screens take frames for the report monitor.
     */
    public interface FrameCallback {
        void onFrame();
    }

    /**
     * Turns face recognition of the running call on or off.
     */
    public interface FaceRecognitionListener {
        void setFaceRecognition(boolean isEnabled);
    }

    public final String name;
    public int orientation;
    public boolean mirror;
    public FrameCallback frameListener;
    public FaceRecognitionListener renderListener;
    public SnapshotFilter.SnapshotCallback snapshotCallback;
    private String filterPath;
    private String stickerPath;
    private final SparseArray<Float> beautyParams = new SparseArray<>();

    public LiveCallbacks(String name) {
        this.name = name;
    }

    public void setFilterPath(String path) {
        this.filterPath = path;
    }

    public String getFilterPath() {
        return filterPath;
    }

    public void setStickerPath(String path) {
        this.stickerPath = path;
    }

    public String getStickerPath() {
        return stickerPath;
    }

    public void setBeautyParam(int type, float intensity) {
        beautyParams.put(type, intensity);
    }

    public float getBeautyParam(int type) {
        Float value = beautyParams.get(type);
        return value != null ? value : 0f;
    }
}
