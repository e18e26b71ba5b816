/*
 * Glide target for the plain thumbnail requested in AnchorVideoFragment.onActivityCreated. It
 * passes the loaded bitmap to showMaskBitmap, which decides whether to set the bitmap and whether
 * to fade it in.
 */
package com.lorvavan.chat.module.live.fragment;

import android.graphics.Bitmap;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * 遮罩封面图的回调
 */
final class AvatarBitmapTarget extends SimpleTarget<Bitmap> {

    final AnchorVideoFragment fragment;

    AvatarBitmapTarget(AnchorVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        Bitmap bitmap = resource;
        fragment.showMaskBitmap(bitmap);
    }
}
