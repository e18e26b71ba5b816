/*
 * Photo album grid on AlbumViewBase in which each item's data is the String passed to addBitmap as
 * info, and the image is loaded from the path. It allows 5 photos, marks the first item with a
 * cover overlay, and opens the tapped photo in DisplayPictureActivity.
 */
package com.lorvavan.chat.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.lorvavan.chat.databinding.AlbumImageItemBinding;
import com.lorvavan.chat.module.display.DisplayPictureActivity;
import com.lorvavan.chat.utility.GlideUtils;
import com.mumu.videochat.india.R;

public class AlbumView extends AlbumViewBase<AlbumImageItemBinding, String> {

    public AlbumView(Context context) {
        super(context);
    }

    public AlbumView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AlbumView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void setAddButtonResource(AlbumImageItemBinding binding) {
        binding.albumView.setImageResource(R.drawable.add_photo);
    }

    @Override
    protected boolean isEnableDeleteAll() {
        // Delete-all is off here, unlike the two video albums.
        return false;
    }

    @Override
    protected int getMaxCount() {
        return 5;
    }

    @Override
    protected void setItemBitmap(AlbumImageItemBinding binding, String path) {
        GlideUtils.loadImage(binding.albumView, path);
    }

    @Override
    protected void viewItem(View view, String file) {
        DisplayPictureActivity.start(getContext(), view, "message_picture", file);
    }

    @Override
    protected void setCoverVisible(AlbumImageItemBinding binding, boolean visible) {
        // The base passes true only for the item at index 0, both when the first photo is added
        // and whenever resetOrder renumbers the list, so only the first item shows the overlay.
        binding.coverView.setVisibility(visible ? VISIBLE : GONE);
    }

    @Override
    protected void setLockVisible(AlbumImageItemBinding binding, boolean visible) {
        // Ignore this method.
    }

    @Override
    protected int getHintTextRes() {
        return R.string.edit_album_hint;
    }

    @Override
    protected int getItemArrayRes() {
        return R.array.edit_photo_selections;
    }

    @Override
    protected int getItemViewRes() {
        return R.layout.view_album_image;
    }

}
