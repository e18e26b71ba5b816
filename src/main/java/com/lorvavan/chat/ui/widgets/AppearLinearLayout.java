/*
 * LinearLayout that fades in and out on visibility changes and skips the animation when the view
 * is already shown or already hidden. It neither cancels nor tracks a running animation, so a
 * request that arrives mid-fade only sees the current visibility.
 */
package com.lorvavan.chat.ui.widgets;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class AppearLinearLayout extends LinearLayout {

    public AppearLinearLayout(Context context) {
        super(context);
    }

    public AppearLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AppearLinearLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void changeVisibility(int visibility) {
        switch (visibility) {
            case VISIBLE:
                // This is also true during a fade-out, which has not yet set GONE, so that
                // fade-out continues.
                if (getVisibility() == VISIBLE) {
                    break;
                }
                setAlpha(0f);
                animate().alpha(1f).setListener(new AnimatorListenerAdapter() {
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
                    animate().alpha(0f).setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            // Both hide requests end at GONE. Alpha is reset to 1 so that a later
                            // direct setVisibility(VISIBLE) shows the view opaque.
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
