/*
 * Glide target that sets a loaded Drawable as a view's background. The transition argument is
 * ignored, so the drawable appears without animation.
 */
package com.lorvavan.chat.utility;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

public final class ViewBackgroundTarget extends SimpleTarget<Drawable> {

    final View view;

    public ViewBackgroundTarget(View view) {
        super();
        // No size is passed to super, so SimpleTarget's default original-size request applies.
        this.view = view;
    }

    @Override
    public final void onResourceReady(Drawable drawable, Transition<? super Drawable> transition) {
        view.setBackground(drawable);
    }
}
