/*
 * When the tip animation ends, hides the start-page action layout. One second later it posts
 * message 10010 with the displayed count, and MatchFragment.handleMessage writes that text into
 * numberText.
 */
package com.lorvavan.chat.module.match;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class MatchTipAnimatorListener extends AnimatorListenerAdapter {

    final MatchFragment matchFragment;

    public MatchTipAnimatorListener(MatchFragment matchFragment) {
        this.matchFragment = matchFragment;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);

        matchFragment.binding.actionLayout.setVisibility(View.GONE);
        matchFragment.handler.sendMessageDelayed(matchFragment.handler.obtainMessage(
                10010, String.valueOf(matchFragment.displayedCount)),
                1000);
    }
}
