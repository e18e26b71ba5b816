/*
 * Video album grid built on AlbumViewBase. Each item keeps an AnchorVideoInfo as its view tag,
 * shows a thumbnail loaded from the given path, and carries a lock badge. The first option in an
 * item's menu opens VideoActivity for that video; after 8 items the base hides the add button.
 */
package com.lorvavan.chat.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import co.weldania.core.types.AnchorVideoInfo;

import com.lorvavan.chat.databinding.ItemAlbumBaseBinding;
import com.lorvavan.chat.module.mine.VideoActivity;
import com.lorvavan.chat.module.user.InfoCacheManager;
import com.lorvavan.chat.utility.GlideUtils;
import com.mumu.videochat.india.R;

public class AlbumVideoView extends AlbumViewBase<ItemAlbumBaseBinding, AnchorVideoInfo> {

    public AlbumVideoView(Context context) {
        super(context);
    }

    public AlbumVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AlbumVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void setAddButtonResource(ItemAlbumBaseBinding binding) {
        binding.albumView.setImageResource(R.drawable.add_video);
    }

    @Override
    protected void setItemBitmap(ItemAlbumBaseBinding binding, String path) {
        GlideUtils.loadImage(binding.albumView, path);
    }

    @Override
    protected void setCoverVisible(ItemAlbumBaseBinding binding, boolean visible) {
        // ignore by default.
    }

    /**
     * The base passes true for every added video and false for the add button, so only real items
     * show the lock.
     */
    @Override
    protected void setLockVisible(ItemAlbumBaseBinding binding, boolean visible) {
        binding.lockView.setVisibility(visible ? VISIBLE : GONE);
    }

    @Override
    protected void viewItem(View view, AnchorVideoInfo info) {
        // Sends the cached current user's jid and the string "edit" along with the tapped item's
        // info, which the base read from the view's tag.
        VideoActivity.start(getContext(), info,
                InfoCacheManager.getInstance().getUserInfo().jid, "edit");
    }

    @Override
    protected int getHintTextRes() {
        return R.string.edit_private_video_hint;
    }

    @Override
    protected int getItemArrayRes() {
        return R.array.edit_video_selections;
    }

    @Override
    protected int getItemViewRes() {
        return R.layout.view_album_video;
    }

    @Override
    protected int getMaxCount() {
        return 8;
    }

    @Override
    protected int getTitleRes() {
        return R.string.edit_private_video;
    }

    @Override
    protected boolean isEnableDeleteAll() {
        return true;
    }
}
