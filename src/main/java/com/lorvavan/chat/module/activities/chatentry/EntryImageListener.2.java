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
import com.lorvavan.chat.databinding.MainEntryIconBinding;

/**
 * Glide listener for the regular icon. It plays the pop-in once the image is ready, and the
 * breathing light starts after the pop-in ends.
 */
final class EntryImageListener implements RequestListener<Drawable> {
    final EntryLoadListener loadListener;
    final MainEntryIconBinding binding;

    EntryImageListener(EntryLoadListener loadListener, MainEntryIconBinding binding) {
        this.loadListener = loadListener;
        this.binding = binding;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        // A failed image load marks the entry as not entered.
        loadListener.controller.hasEntered = false;
        return false;
    }

    private void playEntryAnimation(MainEntryIconBinding binding) {
        binding.entryLayout.setScaleX(1);
        binding.entryLayout.setScaleY(1);
        // Pivot at the view centre from its laid-out bounds; for example, a width of 120 gives a
        // pivot of 60.
        binding.entryImage.setPivotX((binding.entryImage.getRight() - binding.entryImage.getLeft()) / 2);
        binding.entryImage.setPivotY((binding.entryImage.getBottom() - binding.entryImage.getTop()) / 2);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(
                ObjectAnimator.ofFloat(binding.entryImage, View.SCALE_X, 0.1F, 1.2F, 1.0F),
                ObjectAnimator.ofFloat(binding.entryImage, View.SCALE_Y, 0.1F, 1.2F, 1.0F)
        );
        set.setInterpolator(new DecelerateInterpolator());
        set.addListener(new EntryAnimationListener(this, binding));
        set.setDuration(500).start();
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        // Posted so it runs after layout, when getLeft/getRight hold real bounds. Returning false
        // lets Glide still set the drawable.
        binding.entryImage.post(() -> playEntryAnimation(binding));
        return false;
    }
}
