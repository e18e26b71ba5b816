/*
 * Shows a just-taken photo or a just-recorded video so the user can confirm it, answering the
 * request code CameraActivity passed to launch.
 */
package com.lorvavan.chat.module.camera;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;

import com.lorvavan.chat.base.VideoChatActivity;
import com.lorvavan.chat.databinding.CameraPreviewBinding;
import com.lorvavan.chat.utility.CacheStore;
import com.mumu.videochat.india.R;

public class CameraPreviewActivity extends VideoChatActivity<CameraPreviewBinding> implements MediaPlayer.OnPreparedListener {

    public static final int PREVIEW_TYPE_BITMAP = 1;
    public static final int PREVIEW_TYPE_VIDEO = 2;

    /**
     * Video mode plays the path from the "video_path" extra; bitmap mode shows the bitmap
     * CameraActivity put in CacheStore under "camera_bitmap_cache".
     */
    private int previewType = PREVIEW_TYPE_BITMAP;
    public boolean autoSave = false;


    public static void launch(Activity activity,
                              int previewType,
                              String output,
                              int request) {
        Intent i = new Intent(activity, CameraPreviewActivity.class);
        i.putExtra("preview_type", previewType);
        // The path extra is added only when given, which is how photo previews are launched.
        if (output != null) {
            i.putExtra("video_path", output);
        }
        activity.startActivityForResult(i, request);
    }

    @Override
    public void initData() {
        previewType = getIntent().getIntExtra("preview_type", PREVIEW_TYPE_BITMAP);
        // autoSave stays false unless the intent carries an "AUTO_SAVE" extra.
        if (getIntent().hasExtra("AUTO_SAVE")) {
            autoSave = getIntent().getBooleanExtra("AUTO_SAVE", false);
        }

        binding.setVideoMode(previewType == PREVIEW_TYPE_VIDEO);
        if (previewType == PREVIEW_TYPE_VIDEO) {
            binding.previewVideo.setOnPreparedListener(this);
            binding.previewVideo.setVideoPath(getIntent().getStringExtra("video_path"));
            binding.previewVideo.start();
        } else {
            binding.confirmButton.setImageBitmap(CacheStore.getInstance().getBitmap("camera_bitmap_cache"));
        }

        binding.setActivity(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Playback resumes while the screen is visible and pauses in onStop, so the clip doesn't
        // keep playing in the background.
        if (previewType == PREVIEW_TYPE_VIDEO) {
            binding.previewVideo.resume();
        }
    }

    @Override
    public void onStop() {
        if (previewType == PREVIEW_TYPE_VIDEO) {
            binding.previewVideo.pause();
        }
        super.onStop();
    }

    @Override
    public void onDestroy() {
        if (previewType == PREVIEW_TYPE_VIDEO) {
            binding.previewVideo.setOnPreparedListener(null);
            binding.previewVideo.stopPlayback();
        }
        super.onDestroy();
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        // Loops the clip so it keeps replaying until the user decides.
        mediaPlayer.setLooping(true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.camera_preview_layout;
    }
}
