/*
 * Glide target for the blurred thumbnail, which it puts on the lock layer's cover image. Nothing
 * happens when the bitmap is null or the lock layer has not been inflated yet. The cover fades in
 * only while the video is not yet prepared.
 */
package com.lorvavan.chat.module.live.fragment;

import android.graphics.Bitmap;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lorvavan.chat.utility.AnimationUtils2;

/**
 * 模糊封面图的回调
 */
final class LockedCoverBitmapTarget extends SimpleTarget<Bitmap> {

    final AnchorVideoFragment fragment;

    LockedCoverBitmapTarget(AnchorVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        Bitmap bitmap = resource;
        if (bitmap != null && fragment.lockedView != null) {
            fragment.lockedView.ivBlurCover.setImageBitmap(bitmap);
            if (!fragment.prepared) {
                AnimationUtils2.animateVisibility(fragment.lockedView.ivBlurCover, true);
            }
        }
    }
}
