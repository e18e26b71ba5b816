/*
 * Spawns heart images at the bottom centre of the layout and flies each along a random four-point
 * path while it fades out. A main-looper Handler carries two messages: ANIMATE_CONTROL runs
 * controlGiftCount, which queues a burst of GIFT_ANIMATE messages through releaseGiftView and
 * reschedules itself, and each GIFT_ANIMATE adds one ImageView through addGiftAnimateView. Window
 * visibility and setEnableFloat start or stop the loop; stopping only removes pending messages, so
 * hearts already flying finish and remove themselves. Paths use the size saved in onSizeChanged
 * and the params field written by addGiftAnimateView just before getPointFs reads it.
 */
package com.lorvavan.chat.ui.widgets;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.mumu.videochat.india.R;

import java.util.Random;

public class MatchFloatLayout extends RelativeLayout implements Handler.Callback {
    /**
     * 宽
     */

    private int width;
    /**
     * 高
     */
    private int height;
    /**
     * 是否允许动画，默认是允许的
     */
    private boolean enableFloat = true;
    /**
     * Two heart drawables; each heart picks one at random.
     */
    private Drawable[] icons = new Drawable[2];
    /**
     * One of these four is picked at random for each heart's path animator.
     */
    private Interpolator[] interpolators = new Interpolator[4];
    private Handler mHandler;
    private static final int GIFT_ANIMATE = 0;
    private static final int ANIMATE_CONTROL = 1;
    /**
     * Holds the size of the most recently added heart; getPointFs reads it to keep points inside
     * the layout.
     */
    private RelativeLayout.LayoutParams params;
    /**
     * controlGiftCount sends the larger burst when count % LOOP_COUNT is 0, which is the first
     * call and then every 100000th call.
     */
    private static final int LOOP_COUNT = 100000;

    public MatchFloatLayout(Context context) {
        super(context);
        initView();
    }

    public MatchFloatLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public MatchFloatLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();

    }

    private void initView() {
        // Bound to the main looper so addView and the animators run on the UI thread whichever
        // thread sends the messages.
        mHandler = new Handler(Looper.getMainLooper(), this);
        icons[0] = getResources().getDrawable(R.drawable.match_success_heart1);
        icons[1] = getResources().getDrawable(R.drawable.match_success_heart2);
        //设置减速的插值器
        interpolators[0] = new DecelerateInterpolator();
        //设置先加速后减速的插值器
        interpolators[2] = new AccelerateDecelerateInterpolator();
        //设置匀加速运动的插值器
        interpolators[1] = new AccelerateInterpolator();
        //设置匀速的插值器
        interpolators[3] = new LinearInterpolator();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = getWidth();
        height = getHeight();
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // The loop runs only while the window is visible; startFloat still checks enableFloat
        // before starting.
        if (visibility == View.VISIBLE) {
            startFloat();
        } else {
            stopFloat();
        }
    }

    public boolean isEnableFloat() {
        return enableFloat;
    }

    public void setEnableFloat(boolean enableFloat) {
        this.enableFloat = enableFloat;
        // Enabling starts the loop at once; disabling clears queued messages but lets current
        // hearts finish.
        if (this.enableFloat) {
            startFloat();
        } else {
            stopFloat();
        }
    }

    /**
     * 开始动画
     */
    public void startFloat() {
        if (mHandler == null) {
            return;
        }
        // Any pending message means a loop is already running, so returning here prevents a
        // second, overlapping loop.
        if (mHandler.hasMessages(GIFT_ANIMATE) || mHandler.hasMessages(ANIMATE_CONTROL))
            return;
        if (enableFloat) {
            controlGiftCount();
        }
    }

    /**
     * 停止动画
     */
    public void stopFloat() {
        // Only pending messages are removed; running AnimatorSets and their views are left to end
        // on their own. count is not reset.
        mHandler.removeMessages(GIFT_ANIMATE);
        mHandler.removeMessages(ANIMATE_CONTROL);
        mHandler.removeMessages(GIFT_ANIMATE);
    }

    /**
     * 添加礼物动画
     */
    public void addGiftAnimateView() {
        final ImageView imageView = new ImageView(getContext());
        // Random index in 0..icons.length-1, here 0 or 1.
        int index = new Random().nextInt(icons.length);
        int wd = icons[index].getIntrinsicWidth();
        int ht = icons[index].getIntrinsicHeight();
        // The heart is laid out at its drawable's intrinsic size, and this params object is reused
        // by getPointFs.
        params = new RelativeLayout.LayoutParams(wd, ht);
        //设置底部居中
        params.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        imageView.setLayoutParams(params);
        imageView.setImageDrawable(icons[index]);
        addView(imageView);
        // The set runs over later frames, so the listener added right after start still receives
        // onAnimationEnd and removes the heart from the layout.
        final AnimatorSet animSet = getAnimatorSet(imageView);
        animSet.start();
        animSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                removeView(imageView);
            }
        });
    }

    /**
     * 设置动画集合
     */
    private AnimatorSet getAnimatorSet(ImageView heart) {
        //设置透明度动画，0.3-1.0
        ObjectAnimator alpha = ObjectAnimator.ofFloat(heart, "alpha", 0.3f, 1.0f);
        alpha.setDuration(500);
        //设置缩放动画，0.2-1
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(heart, "scaleX", 0.2f, 1);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(heart, "scaleY", 0.2f, 1);
        scaleX.setDuration(200);
        scaleY.setDuration(200);
        //设置贝塞尔曲线动画
        ValueAnimator bezierValueAnimator = getBzierAnimator(heart);
        AnimatorSet animSet = new AnimatorSet();
        // All four play at once; the set ends when the longest, the 2100 ms path animator, ends.
        animSet.playTogether(alpha, scaleX, scaleY, bezierValueAnimator);
        return animSet;
    }

    /**
     * 动画
     */
    private ValueAnimator getBzierAnimator(final ImageView target) {
        //生成四个点
        final PointF[] pointFs = getPointFs(target);
        //初始化估值器
        BezierEvaluator evaluator = new BezierEvaluator(pointFs[1], pointFs[2]);
        // The evaluator receives the two middle points, and the animator moves from the first
        // point to the last.
        ValueAnimator valueAnimator = ValueAnimator.ofObject(evaluator, pointFs[0], pointFs[3]);
        //增加监听
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                PointF pointF = (PointF) animation.getAnimatedValue();
                // setX and setY place the heart's top-left corner at the evaluated point.
                target.setX(pointF.x);
                target.setY(pointF.y);
                //减少半透明效果 ，从 1.0 到 0.0
                target.setAlpha(1 - animation.getAnimatedFraction());
            }
        });
        valueAnimator.setTarget(target);
        valueAnimator.setDuration(2100);
        //添加动画插值器
        valueAnimator.setInterpolator(interpolators[new Random().nextInt(4)]);
        return valueAnimator;
    }

    /**
     * 产生四个点
     */
    private PointF[] getPointFs(final ImageView target) {
        PointF[] pointFS = new PointF[4];
        //起始点
        pointFS[0] = new PointF();
        // Start point matches the layout rules: horizontally centred and resting on the bottom.
        // With width 1080 and a 100 px heart, x is 490 and y is height minus 100.
        pointFS[0].x = (width - params.width) / 2;
        pointFS[0].y = height - params.height;

        //第二个点
        pointFS[1] = new PointF();
        pointFS[1].x = new Random().nextInt(validNextInt(width - params.width));
        // y falls in height/3 + ht up to height/3 + height/2. With height 1800 and ht 100,
        // nextInt(800) gives 0..799, plus 700, so 700..1499.
        pointFS[1].y = new Random().nextInt(validNextInt(height / 2 - params.height)) + height / 3 + params.height;


        // 第三个点
        pointFS[2] = new PointF();
        pointFS[2].x = new Random().nextInt(validNextInt(width - params.width));  //横着的范围
        // y falls in 1..height/3, for example 1..600 when height is 1800.
        pointFS[2].y = new Random().nextInt(validNextInt((height / 3))) + 1;

        //终结点
        pointFS[3] = new PointF();
        pointFS[3].x = new Random().nextInt(validNextInt(width - params.width));  //横着的范围
        // End y is the third point's y minus 0..y-1, so it lands in 1..y. With pointFS[2].y of
        // 400, the end y is 1..400.
        pointFS[3].y = pointFS[2].y - new Random().nextInt(validNextInt((int) (pointFS[2].y)));  //竖着的范围
        return pointFS;
    }

    private int validNextInt(int bound) {
        // Random.nextInt throws for bounds of zero or less, so the bound is made positive and at
        // least 1. Before layout, width 0 minus a 100 px heart gives 100; a bound of 0 becomes 1
        // and yields only 0.
        return Math.max(1, Math.abs(bound));
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == GIFT_ANIMATE) {
            //添加礼物动画
            addGiftAnimateView();
        } else if (msg.what == ANIMATE_CONTROL) {
            //控制动画
            controlGiftCount();
        }
        // Every message is reported as handled, including unknown codes.
        return true;
    }

    /**
     * Counts controlGiftCount calls; it persists across stop and start.
     */
    private int count = 0;

    /**
     * 控制喷出礼物的数量
     */
    private void controlGiftCount() {
        // First-call branch: 8..11 hearts (random in [8,12) cast down) and the next control
        // message after 1200..1699 ms. Other calls send 4..7 hearts and wait 500..1499 ms. A
        // positive mMaxHeartCount fixes the count in both branches.
        if (count % LOOP_COUNT == 0) {
            double mNum;
            if (mMaxHeartCount > 0) {
                mNum = mMaxHeartCount;
            } else {
                //数量随机，8到12之间
                mNum = Math.random() * 4 + 8;
            }
            releaseGiftView((int) mNum);
            mHandler.sendMessageDelayed(mHandler.obtainMessage(ANIMATE_CONTROL), (long) (Math.random() * 500 + 1200));
        } else {
            double mNum;
            if (mMaxHeartCount > 0) {
                mNum = mMaxHeartCount;
            } else {
                //数量随机，4到8之间
                mNum = Math.random() * 4 + 4;
            }
            releaseGiftView((int) mNum);
            mHandler.sendMessageDelayed(mHandler.obtainMessage(ANIMATE_CONTROL), (long) (Math.random() * 1000 + 500));
        }
        count++;
    }

    /**
     * 喷射礼物
     */
    private void releaseGiftView(int giftNum) {
        for (int j = 0; j < giftNum; j++) {
            // Each heart gets its own 400..1399 ms delay, so a burst spreads over about a second;
            // these pending messages are what startFloat checks for.
            mHandler.sendMessageDelayed(mHandler.obtainMessage(GIFT_ANIMATE), (long) (Math.random() * 1000 + 400));
        }
    }

    /**
     * Zero or negative keeps the random burst sizes.
     */
    private int mMaxHeartCount = 0;

    /**
     * Takes effect on the next controlGiftCount call; hearts already queued are unaffected.
     */
    public void setMaxHeartCount(int mMaxHeartCount) {
        this.mMaxHeartCount = mMaxHeartCount;
    }
}
