/*
 * Glide target that shows a loaded bitmap in an ImageView with a fade-in through
 * LiveUtils.showBitmapWithFade. When the resource is null, it decodes a placeholder drawable and
 * fades that to half opacity instead.
 */
package com.lorvavan.chat.module.live;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.mumu.videochat.india.R;

public final class AvatarLoadCallback extends SimpleTarget<Bitmap> {

    final Context context;
    final ImageView view;

    public AvatarLoadCallback(Context context, ImageView view) {
        super();
        this.context = context;
        this.view = view;
    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        // The placeholder is decoded only for a null resource; otherwise null is passed, and
        // showBitmapWithFade uses the real bitmap.
        Bitmap placeHolder = null;
        if (resource == null) {
            placeHolder = BitmapFactory.decodeResource(context.getResources(), R.drawable.bg_place_holder);
        }
        LiveUtils.showBitmapWithFade(view, placeHolder, resource);
    }
}
