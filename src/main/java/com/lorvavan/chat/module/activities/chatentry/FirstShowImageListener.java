/*
 * Glide listener for the first-show entry image. Once the image is ready it schedules a pop-in
 * scale animation, and if loading fails it clears the controller's hasEntered flag. Both callbacks
 * return false, so Glide still carries out its normal handling of the result into the target.
 */
package com.lorvavan.chat.module.activities.chatentry;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.lorvavan.chat.databinding.MainEntryFirstShowBinding;

final class FirstShowImageListener implements RequestListener<Drawable> {
    final FirstShowLoadListener loadListener;
    final MainEntryFirstShowBinding binding;

    FirstShowImageListener(FirstShowLoadListener loadListener, MainEntryFirstShowBinding binding) {
        this.loadListener = loadListener;
        this.binding = binding;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        loadListener.controller.hasEntered = false;
        return false;
    }

    /**
     * Resets the outer layout's scale to 1, centres the pivot on the image and scales it from 0.1
     * to 1.2 to 1.0 over 600 ms, decelerating. The pivot uses integer division, so a 201 px wide
     * image gets pivot 100.
     */
    private static void playFirstShowAnimation(MainEntryFirstShowBinding binding) {
        binding.entryLayout.setScaleX(1);
        binding.entryLayout.setScaleY(1);
        binding.entryImage.setPivotX((binding.entryImage.getRight() - binding.entryImage.getLeft()) / 2);
        binding.entryImage.setPivotY((binding.entryImage.getBottom() - binding.entryImage.getTop()) / 2);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(
                ObjectAnimator.ofFloat(binding.entryImage, View.SCALE_X, 0.1F, 1.2F, 1.0F),
                ObjectAnimator.ofFloat(binding.entryImage, View.SCALE_Y, 0.1F, 1.2F, 1.0F)
        );
        set.setInterpolator(new DecelerateInterpolator());
        set.setDuration(600).start();
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        // Posted to the view's message queue rather than run at once, so the bounds used for the
        // pivot are read later, after the image has been handed to the view.
        binding.entryImage.post(() -> playFirstShowAnimation(binding));
        return false;
    }
}
