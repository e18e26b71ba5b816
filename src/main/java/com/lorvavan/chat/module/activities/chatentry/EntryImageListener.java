/*
 * Connects Glide's image load result to the entry animations. One constructor is used by the chat
 * entry loaders and takes the controller, the entry view and its root; the other takes a load
 * listener and a MainEntryIconBinding. Whether the binding is present decides which path
 * onResourceReady follows. Both success paths post their animation to the view's queue, so the
 * pivots are read after layout. Returning false lets Glide still put the drawable on its target.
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
import com.lorvavan.chat.databinding.MainEntryIconBinding;
import com.lorvavan.chat.module.activities.view.ChatEntryView;

/**
 * Glide listener that starts the entry's pop animation once its image is ready.
 * For the regular icon (built with its load listener and binding) it plays the pop-in once the
 * image is ready, and the breathing light starts after the pop-in ends.
 */
final class EntryImageListener implements RequestListener<Drawable> {

    final ChatEntryController controller;
    final ChatEntryView chatEntry;
    final View entryRoot;
    final EntryLoadListener loadListener;
    /**
     * Non-null only with the second constructor; onResourceReady uses it to choose the icon
     * animation instead of the chat entry pop.
     */
    final MainEntryIconBinding binding;

    EntryImageListener(ChatEntryController controller, ChatEntryView chatEntry, View entryRoot) {
        this.controller = controller;
        this.chatEntry = chatEntry;
        this.entryRoot = entryRoot;
        this.loadListener = null;
        this.binding = null;
    }

    EntryImageListener(EntryLoadListener loadListener, MainEntryIconBinding binding) {
        this.controller = null;
        this.chatEntry = null;
        this.entryRoot = null;
        this.loadListener = loadListener;
        this.binding = binding;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                                   DataSource dataSource, boolean isFirstResource) {
        if (binding != null) {
            binding.entryImage.post(() -> playEntryAnimation(binding));
            return false;
        }
        chatEntry.post(() -> controller.playPopAnimation(entryRoot, chatEntry));
        return false;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        if (loadListener != null) {
            // A failed image load clears hasEntered through the load listener's controller; with
            // the first constructor nothing is reset here.
            loadListener.controller.hasEntered = false;
        }
        return false;
    }

    /**
     * Same pop as playPopAnimation but shorter and stronger: 10% to 120% to 100% over 500 ms, with
     * EntryAnimationListener handling the end.
     */
    private void playEntryAnimation(MainEntryIconBinding binding) {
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
        set.addListener(new EntryAnimationListener(this, binding));
        set.setDuration(500).start();
    }
}
