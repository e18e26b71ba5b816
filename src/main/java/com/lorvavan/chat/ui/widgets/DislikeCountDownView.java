/*
 * Draws a horizontal line that shrinks toward the center over 12 seconds and tells a listener when
 * it reaches zero length. sweepSize holds the half-length, updateLine turns it into endpoints in
 * linePoint, and onDraw strokes them. restartCountDown builds a fresh ValueAnimator from
 * centerWidth down to 0 that drives sweepSize. pause, resume, stop and release act on that
 * animator, and changeVisibility fades the view with alpha.
 */
package com.lorvavan.chat.ui.widgets;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.lorvavan.chat.utility.NetworkUtils;

public class DislikeCountDownView extends View {
    private static final String TAG = "DislikeCountDown";
    /**
     * Holds one segment as x0, y0, x1, y1, the layout canvas.drawLines expects.
     */
    private float[] linePoint;
    private Paint linePaint;
    private int strokeWidth;
    private int lineColor;
    private float centerWidth;
    private float centerHeight;
    private int width;
    private int height;
    private float sweepSize;
    private CountDownListener countDownListener;
    private ValueAnimator countDownAnimator;

    public DislikeCountDownView(Context context) {
        super(context);
        init();
    }

    public DislikeCountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DislikeCountDownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        lineColor = Color.parseColor("#4DFFFFFF");;
        strokeWidth = NetworkUtils.dpToPx(2);

        linePoint = new float[4];

        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(lineColor);
        linePaint.setStrokeWidth(strokeWidth);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = getMeasuredWidth();
        height = getMeasuredHeight();

        // width / 2 is integer division before widening, so a 301px width gives 150.
        centerWidth = width / 2;
        centerHeight = height / 2;

        // After a size change the line spans the full width again, even if an animation had
        // shortened it.
        sweepSize = centerWidth;
        updateLine();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 绘制主线
        drawLine(canvas);
    }

    private void drawLine(Canvas canvas) {
        canvas.save();

        canvas.drawLines(linePoint, linePaint);

        canvas.restore();
    }

    private void updateLine() {
        // The endpoints are centerWidth ± sweepSize at a height of centerHeight / 2, a quarter of
        // the view height. For example, width 300 with sweep 75 draws from x 75 to 225, and height
        // 40 puts the line at y 10.
        linePoint[0] = centerWidth - sweepSize;
        linePoint[1] = centerHeight / 2;
        linePoint[2] = centerWidth + sweepSize;
        linePoint[3] = centerHeight / 2;
    }

    public void restartCountDown() {
        // The old animator's listeners are removed before it is dropped, so it can no longer move
        // the line or call onCountDownEnd.
        if (countDownAnimator != null) {
            new StringBuilder("restartCountDown to remove all listener ").append(countDownAnimator);
            countDownAnimator.pause();
            countDownAnimator.removeAllUpdateListeners();
            countDownAnimator.removeAllListeners();
            countDownAnimator = null;
        }

        // centerWidth is 0 before the first layout, so half the display width is used to give the
        // animation a nonzero range.
        if (centerWidth == 0) {
            centerWidth = getResources().getDisplayMetrics().widthPixels / 2.0f;
        }

        countDownAnimator = ValueAnimator.ofFloat(centerWidth, 0.0f);
        new StringBuilder("create new countDownAnimator ").append(countDownAnimator);
        countDownAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float seepA = (float) animation.getAnimatedValue();
                sweepSize = seepA;
                updateLine();
                // postInvalidate requests a redraw with the updated endpoints after each animated
                // value.
                postInvalidate();
            }
        });
        countDownAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (countDownListener != null) {
                    countDownListener.onCountDownEnd();
                }
            }
        });

        // The line goes from full length to zero in 12 seconds, following the animator's default
        // interpolator.
        countDownAnimator.setDuration(12000);
        countDownAnimator.start();
    }

    public void pause() {
        if (countDownAnimator != null) {
            if (countDownAnimator.isRunning()) {
                countDownAnimator.pause();
            }
        }
    }

    public void stop() {
        if (countDownAnimator != null) {
            if (countDownAnimator.isRunning()) {
                new StringBuilder("restartCountDown to remove all listener ").append(countDownAnimator);
                countDownAnimator.pause();
                countDownAnimator.removeAllUpdateListeners();
                countDownAnimator.removeAllListeners();
                countDownAnimator = null;
            }
        }
        // The line is reset to full length even when no animator was running.
        sweepSize = centerWidth;
        updateLine();
        postInvalidate();
    }

    public void resume() {
        if (countDownAnimator != null) {
            // Only a paused animator is resumed, so this does not restart one that has ended or
            // was never created.
            if (countDownAnimator.isPaused()) {
                countDownAnimator.resume();
            }
        }
    }

    public void setCountDownListener(CountDownListener listener) {
        this.countDownListener = listener;
    }

    public void release() {
        new StringBuilder("release animator ").append(countDownAnimator);
        if (countDownAnimator != null) {
            // cancel() runs before the listeners are removed, so a started countdown reports
            // onCountDownEnd once more here.
            countDownAnimator.cancel();
            countDownAnimator.removeAllUpdateListeners();
            countDownAnimator.removeAllListeners();
        }
    }

    public void changeVisibility(int targetVisibility) {
        // When already visible, a fade-out in progress is replaced by a fade-in from the current
        // alpha, so its end action can't hide the view.
        if (targetVisibility == View.VISIBLE && getVisibility() == View.VISIBLE) {
            animate().setListener(null).alpha(1f).start();
            return;
        }
        // Requests that match the current visibility do nothing.
        if (getVisibility() == targetVisibility) return;
        // Both INVISIBLE and GONE fade out and end as GONE.
        if (targetVisibility == View.INVISIBLE || targetVisibility == View.GONE) {
            animate()
                    .alpha(0f)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            setVisibility(View.GONE);
                            // Alpha is restored after hiding, so a later plain
                            // setVisibility(VISIBLE) shows the view fully opaque.
                            setAlpha(1f);
                            animation.removeAllListeners();
                        }
                    }).start();
        } else if (targetVisibility == View.VISIBLE) {
            // The fade-in starts from alpha 0, and the view becomes visible only when the
            // animation actually starts.
            setAlpha(0f);
            animate()
                    .alpha(1f)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                            super.onAnimationStart(animation);
                            setVisibility(View.VISIBLE);
                        }
                    }).start();
        }
    }

    public interface CountDownListener {
        void onCountDownEnd();
    }
}
