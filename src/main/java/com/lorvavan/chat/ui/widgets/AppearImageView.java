/*
 * Image view with two ways to change opacity: setProgress maps a slide offset straight to alpha,
 * and changeVisibility fades in or out with a hide duration and delay. It keeps no flag for a
 * running fade-out.
 */
package com.lorvavan.chat.ui.widgets;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class AppearImageView extends ImageView {

    public AppearImageView(Context context) {
        super(context);
    }

    public AppearImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AppearImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Offset 0 gives alpha 1, ±0.5 gives 0.5 and ±1 gives 0. The sign is dropped, so both slide
     * directions fade the same way.
     */
    public void setProgress(float slideOffset) {
        setAlpha(1 - Math.abs(slideOffset));
    }

    public void changeVisibility(int visibility) {
        // Hides over 500 ms with no delay.
        changeVisibility(visibility, 500, 0);
    }

    /**
     * Duration and delay apply only to hiding. The show branch uses no delay and the default duration.
     */
    public void changeVisibility(int visibility, int duration, int delay) {
        // While a fade-out runs, the view still reports VISIBLE, so a VISIBLE request returns here
        // and the fade-out goes on to GONE.
        if (getVisibility() == visibility) {
            return;
        }

        switch (visibility) {
            case VISIBLE:
                if (getVisibility() == VISIBLE) {
                    break;
                }
                setAlpha(0f);
                // A fresh ValueAnimator's duration gives the platform default, and delay 0 clears
                // any delay left by an earlier hide.
                animate().alpha(1f).setDuration(new ValueAnimator().getDuration()).setStartDelay(0).setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        super.onAnimationStart(animation);
                        setVisibility(VISIBLE);
                    }
                }).start();
                break;
            case GONE:
            case INVISIBLE:
                if (getVisibility() == GONE || getVisibility() == INVISIBLE) {
                    // Already hidden, nothing to animate.
                } else {
                    // Duration and delay stay on the view's shared animator, so a later show sets
                    // its own values.
                    animate().alpha(0f).setDuration(duration).setStartDelay(delay).setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            // GONE and INVISIBLE requests both end as GONE, and alpha is restored
                            // to 1 for later shows that are not animated.
                            setVisibility(GONE);
                            setAlpha(1f);
                            animation.removeAllListeners();
                        }
                    }).start();
                    break;
                }
                break;
        }
    }
}
