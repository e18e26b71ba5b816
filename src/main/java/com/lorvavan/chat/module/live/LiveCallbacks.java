package com.lorvavan.chat.module.live;

import android.util.SparseArray;

import com.lorvavan.chat.module.camera.filter.SnapshotFilter;
import com.zenralix.media.face.FaceUnityProcessor;
import com.zenralix.media.filter.BeautyFilterGroup;
import com.zenralix.media.filter.FaceSlimFilter;
import com.zenralix.media.filter.FilterGroup;
import com.zenralix.media.filter.VignetteFilter;

import org.webrtc.VideoFrameFilter;

/**
 * The camera frame filter of a call: holds the orientation, mirroring, colour filter, sticker and
 * beauty strengths the captured frames are drawn with, and the listeners for drawn frames and
 * snapshots. Frames go through FaceUnity (face tracking and the sticker item), then the beauty,
 * face slimming and vignette filters.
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
    public final FaceUnityProcessor faceProcessor = new FaceUnityProcessor();
    public final BeautyFilterGroup beautyFilter = new BeautyFilterGroup();
    public final FaceSlimFilter slimFilter = new FaceSlimFilter(faceProcessor);
    public final FilterGroup filters = new FilterGroup();

    public LiveCallbacks(String name) {
        this.name = name;
        filters.addFilter(0, beautyFilter);
        filters.addFilter(1, slimFilter);
        filters.addFilter(2, new VignetteFilter());
    }

    /**
     * Sets FaceUnity up with its licence. Refused, no item loads and no face is tracked, so the
     * frames pass the face step untouched.
     */
    public void start() {
        faceProcessor.start();
    }

    public void stop() {
        faceProcessor.stop();
    }

    public void setFilterPath(String path) {
        this.filterPath = path;
    }

    public String getFilterPath() {
        return filterPath;
    }

    public void setStickerPath(String path) {
        this.stickerPath = path;
        faceProcessor.setItemPath(path);
    }

    public String getStickerPath() {
        return stickerPath;
    }

    /**
     * Each filter takes the types it knows: smoothing, whitening and reddening the beauty group,
     * eyes, face and chin the face slimming.
     */
    public void setBeautyParam(int type, float intensity) {
        beautyParams.put(type, intensity);
        beautyFilter.setStrength(type, intensity);
        slimFilter.setSlimStrength(type, intensity);
    }

    public float getBeautyParam(int type) {
        Float value = beautyParams.get(type);
        return value != null ? value : 0f;
    }
}
