/*
 * Draws a round countdown badge: an X made of two rotated strokes inside a faint full ring,
 * covered by a brighter arc that starts at the top and shrinks to nothing over twelve seconds.
 * onSizeChanged works out the centre, the arc bounds and the stroke end points, and onDraw reuses
 * them every frame. restartCountDown animates the shared sweepAngle field from -360 to 0 and
 * redraws on each update; pause, resume and stop act on that same animator.
 */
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
import android.view.View;

import com.lorvavan.chat.utility.NetworkUtils;

public class DislikeView extends View {

    private int circleColor;
    private int bottomColor;
    private CountDownListener countDownListener;

    public interface CountDownListener {
    }

    private int width;
    private int height;
    private float centerWidth;
    private float centerHeight;

    private Paint linePaint;
    private Paint circlePaint;

    private float[] linePoint;

    private RectF countDownRectF;

    private int strokeWidth;

    private ValueAnimator countDownAnimator;
    /**
     * Sweep of the bright arc in degrees. Negative values sweep counterclockwise from the top, so
     * -360 is a full ring and 0 draws nothing.
     */
    private int sweepAngle;

    public DislikeView(Context context) {
        super(context);
        init();
    }

    public DislikeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DislikeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        bottomColor = Color.parseColor("#4DFFFFFF");
        circleColor = Color.parseColor("#CCFFFFFF");

        countDownRectF = new RectF();
        strokeWidth = NetworkUtils.dpToPx(2);
        sweepAngle = -360;

        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(circleColor);
        linePaint.setStrokeWidth(strokeWidth);
        linePaint.setStrokeCap(Paint.Cap.ROUND);

        circlePaint = new Paint();
        circlePaint.setAntiAlias(true);
        circlePaint.setStyle(Paint.Style.STROKE);
        circlePaint.setColor(Color.WHITE);
        circlePaint.setStrokeWidth(strokeWidth);
    }

    /**
     * view 的尺寸变化
     *
     * @param w 当前视图宽度
     * @param h 当前视图高度
     * @param oldw 变化前宽度
     * @param oldh 变化前高度
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = getMeasuredWidth();
        height = getMeasuredHeight();
        centerWidth = width / 2;
        centerHeight = height / 2;

        // Insetting by half the stroke keeps the ring inside the view: with width 100 and
        // strokeWidth 6 the rect spans 3 to 97, so a 6 px stroke centred on it reaches 0 and 100.
        countDownRectF.set(strokeWidth / 2, strokeWidth / 2,
                width - strokeWidth / 2,
                height - strokeWidth / 2);
        // One vertical segment through the centre, half the view height long (for height 100, y
        // runs from 25 to 75); drawDislike draws it twice, at +45 and -45 degrees, to form the X.
        linePoint = new float[]{
                centerWidth, centerHeight - height / 4,
                centerWidth, centerHeight + height / 4
        };
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        drawDislike(canvas);
        drawCircle(canvas);
    }

    private void drawDislike(Canvas canvas) {
        canvas.save();

        linePaint.setStrokeCap(Paint.Cap.ROUND);

        canvas.rotate(45, centerWidth, centerHeight);
        canvas.drawLines(linePoint, linePaint);
        // Turning -90 from the +45 state leaves the canvas at -45, which gives the second
        // diagonal.
        canvas.rotate(-90, centerWidth, centerHeight);
        canvas.drawLines(linePoint, linePaint);

        canvas.restore();
    }

    private void drawCircle(Canvas canvas) {
        canvas.save();

        // Both arcs use circlePaint, so its colour is switched before each one: first the faint
        // full ring, then the brighter countdown arc on top of it.
        circlePaint.setColor(bottomColor);
        canvas.drawArc(countDownRectF, 0, 360, false, circlePaint);
        circlePaint.setColor(circleColor);
        // A start of 270 degrees puts the arc's start at the top, and the negative sweep runs
        // counterclockwise; with the default symmetric interpolator, after 6 of the 12 seconds the
        // sweep is -180, a half ring.
        canvas.drawArc(countDownRectF, 270, sweepAngle, false, circlePaint);

        canvas.restore();
    }

    public void restartCountDown() {
        // Any earlier animator is paused and dropped so only one drives sweepAngle; every call
        // starts again from a full ring.
        if (countDownAnimator != null) {
            countDownAnimator.pause();
            countDownAnimator = null;
        }

        countDownAnimator = ValueAnimator.ofInt(-360, 0);
        countDownAnimator.addUpdateListener(
                animation -> {
                    int value = (int) animation.getAnimatedValue();
                    sweepAngle = value;
                    postInvalidate();
                }
        );
        countDownAnimator.addListener(
                new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        if (countDownListener != null) {
                        }
                    }
                }
        );
        countDownAnimator.setDuration(12 * 1000);
        countDownAnimator.start();
    }

    public void pause() {
        if (countDownAnimator != null && countDownAnimator.isRunning()) {
            countDownAnimator.pause();
        }
    }

    public void stop() {
        if (countDownAnimator != null && countDownAnimator.isRunning()) {
            countDownAnimator.pause();
            countDownAnimator = null;
        }
        // Resetting to -360 and redrawing shows the full ring again.
        sweepAngle = -360;
        postInvalidate();
    }

    public void resume() {
        if (countDownAnimator != null && countDownAnimator.isPaused()) {
            countDownAnimator.resume();
        }
    }

    public void setCountDownListener(CountDownListener countDownListener) {
        this.countDownListener = countDownListener;
    }
}
