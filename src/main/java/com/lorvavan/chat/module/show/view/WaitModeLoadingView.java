/*
 * Draws a radar-style waiting animation: three concentric rings, a sweep-gradient disk rotated
 * about the center, and up to eight white dots that grow and shrink on those rings. startLoading
 * runs two endless animators together. The radar animator updates radarAngle and requests a
 * redraw; the point animator only changes pointList, so the dots change on screen with the radar's
 * redraws. Setting isOver makes all dots shrink away and stops new ones, while stopLoading or
 * detaching cancels the animators and clears the dots.
 */
package com.lorvavan.chat.module.show.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import com.lorvavan.chat.utility.NetworkUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class WaitModeLoadingView extends FrameLayout {

    private static final String TAG = "Loading view";

    /**
     * Dot size at which a growing dot turns to shrink.
     */
    private static final int MAX_POINT_RADIUS = 15;

    /**
     * Cap on pointList size; dots are reused rather than removed while loading.
     */
    private static final int MAX_POINT_COUNT = 8;

    private List<ParticleState> pointList;//存储气泡的信息

    private float radarAngle = 0.0f;//雷达弧线角度变化
    private int white4d = Color.parseColor("#4DFFFFFF");//主题颜色
    private int white26 = Color.parseColor("#26FFFFFF");//主题颜色
    private int white9a = Color.parseColor("#9AFFFFFF");//主题颜色

    private Random random = new Random();
    private int screenWidth = NetworkUtils.getScreenWidth();
    private int half = screenWidth / 2;

    /**
     * All geometry comes from the screen width read at construction: center at half, rings at 30%,
     * 50% and 70% of half; e.g. width 1080 gives center 540 and radii 162, 270, 378.
     */
    private int[] radiuses = new int[]{half * 3 / 10, half * 5 / 10, half * 7 / 10};

    /***
     * 视差加载画笔
     **/
    private Paint circlePaint1;

    // 扫描的小球
    private Paint pointPaint;
    // 扫描动画
    private Paint radarPaint;
    //扫描的线
    private Paint linePaint;

    public WaitModeLoadingView(Context context) {
        super(context);
        init(null, 0);
    }

    public WaitModeLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public WaitModeLoadingView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);

    }

    /**
     * 初始化加载view
     */
    private void init(AttributeSet attrs, int defStyle) {
        setWillNotDraw(false);
        setLayerType(View.LAYER_TYPE_HARDWARE, null);
        linearInterpolator = new LinearInterpolator();
        pointList = new ArrayList<>();
        radarPaint = new Paint();
        radarPaint.setStrokeWidth(4);
        radarPaint.setColor(white4d);
        radarPaint.setAntiAlias(true);
        radarPaint.setStyle(Paint.Style.FILL_AND_STROKE);

        linePaint = new Paint();
        linePaint.setColor(white9a);
        linePaint.setAntiAlias(true);
        linePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        linePaint.setStrokeWidth(4);

        pointPaint = new Paint();
        pointPaint.setAntiAlias(true);
        pointPaint.setColor(Color.WHITE);
        pointPaint.setStyle(Paint.Style.FILL);

        circlePaint1 = new Paint();
        circlePaint1.setAntiAlias(true);
        circlePaint1.setStyle(Paint.Style.STROKE);
        circlePaint1.setStrokeWidth(5);
        circlePaint1.setColor(white4d);

        // Transparent at 0 degrees, fading to white9a at a full turn around the center; rotating
        // the canvas in drawRadar turns this into a sweeping beam.
        SweepGradient shader = new SweepGradient(half, half, new int[]{0, white9a}, new float[]{0f, 1f});
        radarPaint.setShader(shader);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Forces a screenWidth square regardless of the parent's specs, matching the center used
        // by every drawing call.
        setMeasuredDimension(screenWidth, screenWidth);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Drawn as rings, then radar, then dots, so dots sit on top of the beam.
        drawCircle(canvas);
        drawRadar(canvas);
        drawPoint(canvas);
    }

    /**
     * 绘制视差的三个圆圈
     **/
    private void drawCircle(Canvas canvas) {
        canvas.save();
        canvas.drawCircle(half, half, radiuses[0], circlePaint1);
        canvas.drawCircle(half, half, radiuses[1], circlePaint1);
        canvas.drawCircle(half, half, radiuses[2], circlePaint1);
        canvas.restore();
    }

    /**
     * 绘制扫描动画
     **/
    private void drawRadar(Canvas canvas) {
        canvas.save();
        canvas.rotate(radarAngle, half, half);
        canvas.drawCircle(half, half, radiuses[2], radarPaint);
        canvas.restore();
    }

    /**
     * 绘制运动小球，按随机半径和角度生成
     **/
    private void drawPoint(Canvas canvas) {
        for (ParticleState point : pointList) {
            // Dots with size 0 or below are hidden but stay in the list.
            if (point.size > 0) {
                canvas.save();
                canvas.rotate(point.angle, half, half);
                // After rotating by angle, the dot goes at (cx, cx), radius away from the center
                // along the up-left diagonal: radius 378 gives cx = (int)(540 - 267.3) = 272,
                // about 379 px diagonally from (540, 540).
                float cx = (int) (half - point.radius / Math.sqrt(2));
                canvas.drawCircle(cx, cx, point.size, pointPaint);
                canvas.restore();
            }
        }
    }

    /**
     * Runs once per point-animator frame: maybe adds a dot, then moves each size by dx; at
     * MAX_POINT_RADIUS, or for every dot once isOver is set, dx turns negative so the dot shrinks.
     */
    private void updatePoint() {
        addPoint();
        for (ParticleState point : pointList) {
            point.size = point.size + point.dx;
            if (point.size >= MAX_POINT_RADIUS || isOver) {
                point.dx = -Math.abs(point.dx);
            } else if (point.size < 0 && !isOver) {
                // A dot below zero has a 30% chance per frame to respawn at size 0 on a random
                // ring and angle and grow again; otherwise it keeps shrinking hidden and retries
                // next frame.
                boolean flag = Math.random() > 0.7;
                if (flag) {
                    point.size = 0;
                    point.radius = radiuses[random.nextInt(3)];
                    point.angle = (int) (Math.random() * 359);
                    point.dx = Math.abs(point.dx);
                }
            }
        }
    }

    private void addPoint() {
        if (isOver) {
            return;
        }
        // About one frame in ten adds a dot until MAX_POINT_COUNT is reached.
        boolean isAddPoint = Math.random() > 0.9;
        if (isAddPoint && pointList.size() < MAX_POINT_COUNT) {
            pointList.add(createPoint());
        }
    }

    /**
     * Only radius and angle are set here; size and dx keep whatever a new ParticleState starts
     * with.
     */
    private ParticleState createPoint() {
        ParticleState point = new ParticleState();
        point.radius = radiuses[random.nextInt(3)];
        point.angle = (int) (Math.random() * 359);
        return point;
    }

    /**
     * 开始加载
     */
    public void startLoading() {
        // Cancels any running set first so two sets never drive the same fields. pointList is
        // recreated if detaching nulled it, but dots from an earlier run stay unless stopLoading
        // cleared them.
        if (loadingAnimatorSet != null) {
            loadingAnimatorSet.cancel();
            loadingAnimatorSet = null;
        }
        radarAngle = 0;
        isOver = false;
        if (pointList == null) {
            pointList = new ArrayList<>();
        }
        if (getChildCount() > 0) {
            removeAllViews();
        }
        loadingAnimatorSet = new AnimatorSet();
        loadingAnimatorSet.playTogether(pointAnimator(), radarAnimator());
        loadingAnimatorSet.setInterpolator(linearInterpolator);
        loadingAnimatorSet.start();

    }

    /**
     * 停止加载动画
     */
    public void stopLoading() {
        if (loadingAnimatorSet != null) {
            loadingAnimatorSet.cancel();
            loadingAnimatorSet = null;
        }
        // Resets angle and dots without requesting a redraw, so the last drawn frame remains until
        // the next one.
        resetLoading();
    }

    private void resetLoading() {
        radarAngle = 0;
        if (pointList != null)
            pointList.clear();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopLoading();
        removeAllViews();
        // startLoading rebuilds the list if the view is started again.
        pointList = null;
    }

    /**
     * Public switch read by updatePoint and addPoint; startLoading clears it.
     */
    public boolean isOver;

    private AnimatorSet loadingAnimatorSet;
    private Interpolator linearInterpolator;

    //雷达转动速度
    private Animator radarAnimator() {
        // One turn from 0 to 359 degrees every 2000 ms, repeating forever; its postInvalidate
        // calls supply the redraws for both rings and dots.
        ValueAnimator radarAnimator = ValueAnimator.ofFloat(0, 359);
        radarAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                radarAngle = (float) animation.getAnimatedValue();
                postInvalidate();
            }
        });
        radarAnimator.setInterpolator(linearInterpolator);
        radarAnimator.setRepeatMode(ValueAnimator.RESTART);
        radarAnimator.setRepeatCount(ValueAnimator.INFINITE);
        radarAnimator.setDuration(2000);
        return radarAnimator;

    }

    //随机气泡流动
    private Animator pointAnimator() {
        // The 0 to 1 value is ignored; the animator only serves as a per-frame tick for
        // updatePoint, and its duration only sets the repeat period.
        ValueAnimator pointAnimator = ValueAnimator.ofFloat(0, 1f);
        pointAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // A failing update is printed and skipped so the endless animator keeps running.
                try {
                    updatePoint();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        pointAnimator.setInterpolator(linearInterpolator);
        pointAnimator.setRepeatMode(ValueAnimator.RESTART);
        pointAnimator.setRepeatCount(ValueAnimator.INFINITE);
        pointAnimator.setDuration(3000);
        return pointAnimator;

    }

}
