/*
 * Spawns heart images at the bottom centre and sends each one upward along a random curved path
 * while it fades, removing it when its animation ends. A main-looper Handler drives two kinds of
 * message. ANIMATE_CONTROL runs controlGiftCount, which schedules a batch of GIFT_ANIMATE messages
 * and then reposts itself, and each GIFT_ANIMATE adds one heart. startFloat begins this loop only
 * if floating is enabled and no message is pending, and stopFloat clears the queue; window
 * visibility changes and setEnableFloat call both of them.
 */
package com.lorvavan.chat.ui.widgets;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.mumu.videochat.india.R;

import java.util.Random;

public class FloatLayout extends RelativeLayout implements Handler.Callback{
    private static final int GIFT_ANIMATE = 0;

    private Handler mHandler;
    private int width;
    private int height;
    //动画时长
    private int ANIMATOR_TIME = 2000;
    /**
     * Multiplies the first icon's intrinsic width to size every heart; obtainAttributes reads it
     * from the layout attributes.
     */
    private float itemSizeRatio;
    private int itemScheduleRate;
    private LayoutParams params;
    private Drawable[] icons = new Drawable[9];
    private Interpolator[] interpolators = new Interpolator[4];

    private boolean enableFloat = true;

    //绘制计数器
    private int count = 0;
    //刷新计数器
    private static final int LOOP_COUNT = 100000;
    private static final int ANIMATE_CONTROL = 1;


    public FloatLayout(Context context) {
        super(context);

        initView(context, null);
    }

    public FloatLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView(context, attrs);
    }

    public FloatLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        obtainAttributes(context, attrs);

        mHandler = new Handler(Looper.getMainLooper(), this);

        icons[0] = getResources().getDrawable(R.drawable.heart_1);
        icons[1] = getResources().getDrawable(R.drawable.heart_2);
        icons[2] = getResources().getDrawable(R.drawable.heart_3);
        icons[3] = getResources().getDrawable(R.drawable.heart_4);
        icons[4] = getResources().getDrawable(R.drawable.heart_5);
        icons[5] = getResources().getDrawable(R.drawable.heart_6);
        icons[6] = getResources().getDrawable(R.drawable.heart_7);
        icons[7] = getResources().getDrawable(R.drawable.heart_8);
        icons[8] = getResources().getDrawable(R.drawable.heart_9);

        interpolators[0] = new DecelerateInterpolator();
        interpolators[2] = new AccelerateDecelerateInterpolator();
        interpolators[1] = new AccelerateInterpolator();
        interpolators[3] = new LinearInterpolator();

        // Every heart shares this one LayoutParams, anchored at the bottom centre.
        int w = (int) (icons[0].getIntrinsicWidth() * itemSizeRatio);
        int h = (int) (icons[0].getIntrinsicWidth() * itemSizeRatio);
        params = new LayoutParams(w, h);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);

        // Until the first layout reports a real size, width and height hold the item size.
        width = w;
        height = h;
    }

    private void obtainAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FloatLayout);
        // The indices are positions in R.styleable.FloatLayout. Index 1 is the size ratio
        // (default 1) and index 0 is the batch rate (default 8).
        itemSizeRatio = a.getFloat(1, 1f);
        itemScheduleRate = a.getInt(0, 8);
        a.recycle();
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
        width = getWidth();
        height = getHeight();
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);

        // A hidden window stops scheduling new hearts, while hearts already added finish their
        // animations.
        if (visibility == VISIBLE) {
            startFloat();
        } else {
            stopFloat();
        }
    }

    public boolean isEnableFloat() {
        return enableFloat;
    }

    //开启或者暂停本地浮动动画
    public void setEnableFloat(boolean enableFloat) {
        this.enableFloat = enableFloat;

        if (this.enableFloat) {
            startFloat();
        } else {
            stopFloat();
        }
    }

    public void startFloat() {
        // A pending message means the loop is already running, so a second call does not start a
        // parallel one.
        if (mHandler == null || mHandler.hasMessages(GIFT_ANIMATE)
                || mHandler.hasMessages(ANIMATE_CONTROL))
            return;

        if (enableFloat) {
            //开始收集礼物
            controlGiftCount();
        }
    }

    public void stopFloat() {
        //清理消息队列
        mHandler.removeMessages(GIFT_ANIMATE);
        // Dropping the pending GIFT_ANIMATE messages also cancels hearts that were scheduled but
        // not yet added.
        mHandler.removeMessages(ANIMATE_CONTROL);
        mHandler.removeMessages(GIFT_ANIMATE);
    }


    //创建礼物view
    public void addGiftAnimateView() {
        final ImageView imageView = new ImageView(getContext());
        imageView.setLayoutParams(params);
        imageView.setImageDrawable(icons[new Random().nextInt(icons.length)]);

        addView(imageView);

        AnimatorSet set = getAnimatorSet(imageView);
        set.start();

        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);

                // Removing the view at the end keeps finished hearts from piling up as children.
                removeView(imageView);
            }
        });
    }

    private AnimatorSet getAnimatorSet(ImageView view) {
        // scaleAnim fades alpha from 0.3 to 1 over 500 ms, and alphaAnimX/Y grow the heart from
        // 0.2 to full scale over 200 ms.
        ObjectAnimator scaleAnim = ObjectAnimator.ofFloat(view, "alpha", 0.3f, 1f);
        scaleAnim.setDuration(500);

        ObjectAnimator alphaAnimX = ObjectAnimator.ofFloat(view, "scaleX", 0.2f, 1f);
        ObjectAnimator alphaAnimY = ObjectAnimator.ofFloat(view, "scaleY", 0.2f, 1f);
        alphaAnimX.setDuration(200);
        alphaAnimY.setDuration(200);

        ValueAnimator valueAnimator = getBzierAnimator(view);

        AnimatorSet finalSet = new AnimatorSet();
        finalSet.playTogether(scaleAnim, alphaAnimX, alphaAnimY, valueAnimator);
        return finalSet;
    }

    private ValueAnimator getBzierAnimator(ImageView view) {
        PointF[] pointFS = getPointFs(view);

        // BezierEvaluator gets the two control points, and the animator runs from p0 to p3 over
        // ANIMATOR_TIME + 100, which is 2100 ms.
        BezierEvaluator evaluator = new BezierEvaluator(pointFS[1], pointFS[2]);
        ValueAnimator valueAnimator = ValueAnimator.ofObject(evaluator, pointFS[0], pointFS[3]);
        valueAnimator.addUpdateListener(animation -> {
            PointF pointF = (PointF) animation.getAnimatedValue();

            view.setX(pointF.x);
            view.setY(pointF.y);
            // Alpha follows 1 minus the animated fraction, so the heart is invisible by the end of
            // its path.
            view.setAlpha(1 - animation.getAnimatedFraction());
        });
        valueAnimator.setTarget(view);
        valueAnimator.setDuration(ANIMATOR_TIME + 100);
        // One of the four interpolators is picked at random, so each heart changes speed along its
        // path in its own way.
        valueAnimator.setInterpolator(interpolators[new Random().nextInt(4)]);
        return valueAnimator;
    }

    private PointF[] getPointFs(ImageView view) {
        /**
         * 三阶贝塞尔曲线有四个点，初始位置p0，终点位置p3，p1、p2为控制点，通过求出的坐标给立刻控件添加动画
         */

        PointF p0 = new PointF();
        // Example for a 300×600 view and 60×60 items: p0 is (120, 540), the bottom centre. p1.y
        // falls in 260–499, p2.y in 1–200 and p3.y between 1 and p2.y, and p1, p2 and p3 each take
        // an x in 0–239.
        p0.x = (width - params.width) / 2;
        p0.y = height - params.height;

        PointF p1 = new PointF();
        p1.x = new Random().nextInt(validNextInt(width - params.width));
        p1.y = new Random().nextInt(validNextInt(height / 2 - params.height))
                + height / 3 + params.height;

        PointF p2 = new PointF();
        p2.x = new Random().nextInt(validNextInt(width - params.width));
        p2.y = new Random().nextInt(validNextInt(height / 3)) + 1;

        PointF p3 = new PointF();
        p3.x = new Random().nextInt(validNextInt(width - params.width));
        // p2.y is at least 1, so the nextInt bound is positive and p3.y never drops below 1.
        p3.y = p2.y - new Random().nextInt((int) p2.y);

        return new PointF[]{p0, p1, p2, p3};
    }

    private int validNextInt(int nextInt) {
        // Random.nextInt needs a positive bound. abs covers a view narrower than an item (40 - 60
        // gives 20), and the floor of 1 covers zero.
        return Math.max(1, Math.abs(nextInt));
    }

    /**
     * @param msg A {@link Message Message} object
     * @return True if no further handling is desired
     */
    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == GIFT_ANIMATE) {
            addGiftAnimateView();
        } else if (msg.what == ANIMATE_CONTROL) {
            controlGiftCount();
        }

        return true;
    }

    //礼物收集控制器
    private void controlGiftCount() {
        // count starts at 0, so the first tick and every 100000th one take this branch: with the
        // default rate of 8 that means 8–11 hearts and the next tick in 1200–1700 ms. Other ticks
        // release 4–7 hearts and come back in 500–1500 ms.
        if (count % LOOP_COUNT == 0 ) {
            releaseGiftView((int) (itemScheduleRate + Math.random() * 4));
            mHandler.sendMessageDelayed(mHandler.obtainMessage(ANIMATE_CONTROL),
                    (long) (1200 + Math.random() * 500));
        } else {
            releaseGiftView((int) (itemScheduleRate / 2 + Math.random() * 4));
            mHandler.sendMessageDelayed(mHandler.obtainMessage(ANIMATE_CONTROL),
                    (long) (500 + Math.random() * 1000));
        }

        count++;
    }

    //礼物生成控制器
    private void releaseGiftView(int giftCount) {
        for (int i = 0; i < giftCount; i++) {
            // Each heart in a batch gets its own random delay of 400–1400 ms, so the batch is
            // spread out rather than added all at once.
            mHandler.sendMessageDelayed(mHandler.obtainMessage(GIFT_ANIMATE),
                    (long) (400 + Math.random() * 1000));
        }
    }
}
