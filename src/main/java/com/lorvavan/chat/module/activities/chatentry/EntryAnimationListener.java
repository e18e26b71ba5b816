/*
 * Animator listener that, once its animation ends, detaches every listener from that animator and
 * then starts the breathing-light effect on the bound entry image, so the effect begins only after
 * the preceding animation has finished.
 */
package com.lorvavan.chat.module.activities.chatentry;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.lorvavan.chat.databinding.MainEntryIconBinding;

final class EntryAnimationListener extends AnimatorListenerAdapter {
    final EntryImageListener imageListener;
    final MainEntryIconBinding binding;

    EntryAnimationListener(EntryImageListener imageListener, MainEntryIconBinding binding) {
        this.imageListener = imageListener;
        this.binding = binding;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        animation.removeAllListeners();
        binding.entryImage.startBreathingLight();
    }
}
