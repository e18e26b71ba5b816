package com.lorvavan.chat.ui.widgets;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Lottie loading animation that fades in and plays when shown, and stops and fades out when
 * hidden.
 */
public class AppearLottieAnimationView extends LottieAnimationView {

    private boolean hiding;

    public AppearLottieAnimationView(Context context) {
        super(context);
    }

    public AppearLottieAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AppearLottieAnimationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void changeVisibility(int visibility) {
        if (visibility == VISIBLE) {
            if (getVisibility() == VISIBLE && isAnimating() && !hiding) {
                return;
            }
            animate().cancel();
            hiding = false;
            setAlpha(0f);
            setVisibility(VISIBLE);
            playAnimation();
            animate().alpha(1f).setDuration(300).setListener(null).start();
        } else if (getVisibility() == VISIBLE) {
            animate().cancel();
            hiding = true;
            animate().alpha(0f).setDuration(300).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    animation.removeAllListeners();
                    hiding = false;
                    cancelAnimation();
                    setVisibility(visibility);
                    setAlpha(1f);
                }
            }).start();
        }
    }
}
