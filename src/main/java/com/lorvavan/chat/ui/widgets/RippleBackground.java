package com.lorvavan.chat.ui.widgets;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Rings of rippleColor that spread out from the centre behind the children, started by initView
 * and stopped by stopRippleAnimation.
 */
public class RippleBackground extends RelativeLayout {

    private static final int RIPPLE_COUNT = 3;
    private static final int DURATION = 3000;

    private int rippleColor = 0x33FFFFFF;
    private final List<View> rippleViews = new ArrayList<>();
    private AnimatorSet animatorSet;

    public RippleBackground(Context context) {
        super(context);
    }

    public RippleBackground(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RippleBackground(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setRippleColor(int rippleColor) {
        this.rippleColor = rippleColor;
    }

    /**
     * Builds the rings in the current colour and starts them.
     */
    public void initView() {
        stopRippleAnimation();
        for (View view : rippleViews) {
            removeView(view);
        }
        rippleViews.clear();
        List<Animator> animators = new ArrayList<>();
        for (int i = 0; i < RIPPLE_COUNT; i++) {
            RippleView ripple = new RippleView(getContext());
            LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            addView(ripple, 0, lp);
            rippleViews.add(ripple);
            long delay = (long) i * DURATION / RIPPLE_COUNT;
            animators.add(repeat(ObjectAnimator.ofFloat(ripple, SCALE_X, 0.2f, 1f), delay));
            animators.add(repeat(ObjectAnimator.ofFloat(ripple, SCALE_Y, 0.2f, 1f), delay));
            animators.add(repeat(ObjectAnimator.ofFloat(ripple, ALPHA, 1f, 0f), delay));
        }
        animatorSet = new AnimatorSet();
        animatorSet.playTogether(animators);
        animatorSet.start();
    }

    private static Animator repeat(ObjectAnimator animator, long delay) {
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.setStartDelay(delay);
        animator.setDuration(DURATION);
        return animator;
    }

    public void stopRippleAnimation() {
        if (animatorSet != null) {
            animatorSet.cancel();
            animatorSet = null;
        }
    }

    private final class RippleView extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        RippleView(Context context) {
            super(context);
            paint.setColor(rippleColor);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float radius = Math.min(getWidth(), getHeight()) / 2f;
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, paint);
        }
    }
}
