/*
 * FrameLayout whose visibility changes fade in and out. A hiding flag marks a running fade-out,
 * and further checks skip animating into a state the view already has.
 */
package com.lorvavan.chat.ui.widgets;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AppearFrameLayout extends FrameLayout {

    private boolean hiding;

    public AppearFrameLayout(Context context) {
        super(context);
    }

    public AppearFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AppearFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void changeVisibility(int visibility) {
        // During a fade-out the view still reports VISIBLE, so the hiding flag lets a request pass
        // this check and cancel that animation.
        if (getVisibility() == visibility && !hiding) {
            return;
        }
        animate().cancel();
        hiding = false;

        switch (visibility) {
            case VISIBLE:
                // Reached during a fade-out: that fade-out was cancelled above, and since
                // visibility is still VISIBLE, no fade-in starts.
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
                // A GONE request on an INVISIBLE view, or an INVISIBLE request on a GONE one,
                // passes the top check but stops here without changing visibility.
                if (getVisibility() == GONE || getVisibility() == INVISIBLE) {
                    // Already hidden, nothing to animate.
                } else {
                    hiding = true;
                    animate().alpha(0f).setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            hiding = false;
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
