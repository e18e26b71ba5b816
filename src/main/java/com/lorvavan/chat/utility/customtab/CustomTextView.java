/*
 * Animates text size changes so the text grows or shrinks to the requested size over 200 ms. Each
 * new setTextSize call cancels the animation still running, so the newest target wins. The running
 * animator is kept in prevAnim, and it is cancelled again when the view leaves the window.
 */
package com.lorvavan.chat.utility.customtab;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

public class CustomTextView extends AppCompatTextView {

    /**
     * Holds the most recent size animation. It is cancelled before a new one starts and when the
     * view is detached.
     */
    protected Animator prevAnim;

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setTextSize(int unit, float size) {

        if (prevAnim != null && prevAnim.isRunning()) {
            prevAnim.cancel();
        }

        // Converts the requested size to pixels so it can be compared with getTextSize, which
        // reports pixels. For example, 14sp at a scale of 2 becomes 28px.
        float sizePx = TypedValue.applyDimension(unit, size, getResources().getDisplayMetrics());
        if (getTextSize() == sizePx) {
            return;
        }

        // Animates the size scaled by 100 and scales it back on every frame.
        int duration = 200;
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(getTextSize() * 100, sizePx * 100);
        valueAnimator.addUpdateListener((ValueAnimator animation) -> {
            // Calls super so that each animation frame sets the size directly, instead of
            // re-entering this override and starting a new animation.
            super.setTextSize(TypedValue.COMPLEX_UNIT_PX, ((float) animation.getAnimatedValue()) / 100);
        });

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(valueAnimator);
        animatorSet.setDuration(duration);
        animatorSet.start();

        prevAnim = animatorSet;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the update listener from resizing a view that is no longer attached.
        if (prevAnim != null) {
            prevAnim.cancel();
        }
    }
}
