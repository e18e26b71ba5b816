/*
 * Rounded image view that fades in or out instead of switching visibility at once. The hiding flag
 * marks a running fade-out, during which the view still reports VISIBLE. This lets a new request
 * tell that case apart and restart the animation.
 */
package com.lorvavan.chat.ui.widgets;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.lorvavan.chat.ui.widgets.drawable.RoundedImageView;

public class AnimationRoundImageView extends RoundedImageView {

    private Drawable drawableArray[] = new Drawable[2];
    private boolean hiding;

    public AnimationRoundImageView(Context context) {
        super(context);
    }

    public AnimationRoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AnimationRoundImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void changeVisibility(int visibility) {
        // Returns only when the view already has the requested visibility and no fade-out is
        // running. During a fade-out, a VISIBLE request goes on and fades the view back in.
        if (getVisibility() == visibility && !hiding) {
            return;
        }
        animate().cancel();
        hiding = false;

        switch (visibility) {
            case VISIBLE:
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
                hiding = true;
                animate().alpha(0f).setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        hiding = false;
                        // GONE and INVISIBLE requests both end at GONE. Alpha goes back to 1 so
                        // that a later plain setVisibility shows the view opaque.
                        setVisibility(GONE);
                        setAlpha(1f);
                        animation.removeAllListeners();
                    }
                }).start();
                break;
        }
    }
}
