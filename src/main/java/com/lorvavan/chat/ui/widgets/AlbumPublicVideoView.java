/*
 * Single-slot version of the video album. It reuses AlbumVideoView's item layout, option list and
 * click handling, but caps the grid at one item, hides the count text and keeps the lock badge
 * hidden.
 */
package com.lorvavan.chat.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;

import com.lorvavan.chat.databinding.ItemAlbumBaseBinding;
import com.mumu.videochat.india.R;

public class AlbumPublicVideoView extends AlbumVideoView {

    public AlbumPublicVideoView(Context context) {
        super(context);

        // Runs after the base constructor has already filled the count text, so hiding it here
        // takes effect.
        init();
    }

    public AlbumPublicVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    public AlbumPublicVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }

    private void init() {
        hideCountText();
    }

    @Override
    protected void setLockVisible(ItemAlbumBaseBinding binding, boolean visible) {
        // The lock is never shown for the public video.
        binding.lockView.setVisibility(GONE);
    }

    @Override
    protected int getHintTextRes() {
        return R.string.edit_public_video_hint;
    }

    @Override
    protected int getMaxCount() {
        // With a maximum of 1, the base hides the add button once one video is added and shows it
        // again after that video is deleted.
        return 1;
    }

    @Override
    protected int getTitleRes() {
        return R.string.edit_public_video;
    }

    @Override
    protected boolean isEnableDeleteAll() {
        return true;
    }
}
