package com.lorvavan.chat.ui.widgets;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import com.lorvavan.chat.protocol.nano.VCProto;

/**
 * Ring around its content that empties over the countdown. When it runs out the listener is told
 * with no response; notifyCountDownListener passes a response on at once.
 */
public class CircleCountDownView extends FrameLayout {

    public interface CountDownListener {
        void onCountDownFinished(VCProto.ChangeAnchorRelationShipResponse responseData, int position);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private CountDownListener countDownListener;
    private ValueAnimator animator;
    /** Part of the ring still shown, from 1 down to 0. */
    private float remaining = 1f;

    public CircleCountDownView(Context context) {
        this(context, null);
    }

    public CircleCountDownView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleCountDownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        paint.setColor(Color.WHITE);
    }

    public void setCountDownListener(CountDownListener listener) {
        countDownListener = listener;
    }

    /**
     * Length of the running countdown in ms, 0 when none runs.
     */
    public long getTotleDuration() {
        return animator != null ? animator.getDuration() : 0;
    }

    /**
     * Time the running countdown has already taken in ms, 0 when none runs.
     */
    public long getCurrentDuration() {
        return animator != null ? animator.getCurrentPlayTime() : 0;
    }

    public void startCountDown(long durationMillis) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(1f, 0f);
        animator.setDuration(durationMillis);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(animation -> {
            remaining = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            private boolean canceled;

            @Override
            public void onAnimationCancel(Animator animation) {
                canceled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!canceled) {
                    notifyCountDownListener(null, -1);
                }
            }
        });
        animator.start();
    }

    /**
     * Stops the countdown and tells the listener the result.
     */
    public void notifyCountDownListener(VCProto.ChangeAnchorRelationShipResponse responseData, int position) {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        if (countDownListener != null) {
            countDownListener.onCountDownFinished(responseData, position);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        float inset = paint.getStrokeWidth() / 2;
        oval.set(inset, inset, getWidth() - inset, getHeight() - inset);
        canvas.drawArc(oval, -90, 360 * remaining, false, paint);
    }
}
