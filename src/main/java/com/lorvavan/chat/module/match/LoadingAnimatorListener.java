/*
 * Keeps the match-loading screen animating. When the animator it is attached to starts, it shows
 * the fragment's info layout. When that animator ends, it replays the Lottie match animation and
 * restarts the rotating guide text.
 */
package com.lorvavan.chat.module.match;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class LoadingAnimatorListener extends AnimatorListenerAdapter {

    final MatchFragment matchFragment;

    public LoadingAnimatorListener(MatchFragment matchFragment) {
        this.matchFragment = matchFragment;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);

        matchFragment.binding.infoLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);

        // The same two calls start the loading visuals in FilterConfirmListener and stop them in
        // the 10003 message branch of MatchFragment.
        matchFragment.binding.matchLottie.playAnimation();
        matchFragment.binding.switchText.startSwitch();
    }
}
