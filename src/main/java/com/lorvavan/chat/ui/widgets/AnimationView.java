/*
 * Plain View with an animated visibility change: VISIBLE fades alpha from 0 to 1, while GONE or
 * INVISIBLE fades to 0 and then sets GONE. It keeps no state and checks nothing, so each call
 * restarts the fade even when the view is already in that state.
 */
package com.lorvavan.chat.ui.widgets;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AnimationView extends View {

    public AnimationView(Context context) {
        super(context);
    }

    public AnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AnimationView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void changeVisibility(int visibility) {
        switch (visibility) {
            case VISIBLE:
                // Alpha is set to 0 before onAnimationStart turns visibility on, so the view never
                // appears at full opacity before the fade.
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
                animate().alpha(0f).setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        setVisibility(GONE);
                        setAlpha(1f);
                        animation.removeAllListeners();
                    }
                }).start();
                break;
        }
    }
}
