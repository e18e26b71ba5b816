/*
 * Draws a horizontal rule split by a gap of twice space around the middle. Each half starts as a
 * row of translucent dots, and a solid bar grows outward from the gap's edge while the dots fade.
 * onSizeChanged builds the paths and both bitmaps from the view's size, and onDraw composites
 * them. setProgress or the animator from startByDelay drive sweepSize and circleAlpha, and
 * updateLine turns sweepSize into the two bar rectangles. These progress calls depend on
 * onSizeChanged having run, since centerWidth is 0 until then.
 */
package com.lorvavan.chat.ui.widgets;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathDashPathEffect;
import android.graphics.PathEffect;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.DecelerateInterpolator;

public class LikeLineView extends View {

    private Paint linePaint,bitmapPaint;
    private PathEffect circlePathEffect;
    private Bitmap circleBitmap,lineBitmap;
    private int width;
    private int height;
    private Rect srcRect,leftDstRect,rightDstRect;
    private float[] linePoint;
    private float centerWidth;
    private float centerHeight;
    private int lineColor;
    private Path leftCirclePath;
    private Path rightCirclePath;
    /**
     * Alpha of the dotted layer: 255 with no bar grown, falling to 0 at full progress.
     */
    private int circleAlpha;
    private int strokeWidth;
    private int space;
    /**
     * Length in pixels of each solid bar, from 0 up to centerWidth - space.
     */
    private float sweepSize;
    private ValueAnimator countDownAnimator;

    public LikeLineView(Context context) {
        super(context);
        init();
    }

    public LikeLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LikeLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * 初始化画笔和路径.
     */
    private void init() {
        lineColor = Color.parseColor("#4DFFFFFF");
        // At density 2.0 this gives a 6 px stroke, and 28 dp gives a 56 px space.
        strokeWidth = dip2pxInt(3);
        space = dip2pxInt(28);
        linePoint = new float[8];

        leftCirclePath = new Path();
        rightCirclePath = new Path();
        // Reset to 0 in onSizeChanged, so this value holds only until the first layout.
        sweepSize = 20f;
        circleAlpha =  255;

        //线画笔
        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setColor(lineColor);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(strokeWidth);

        //位图画笔
        bitmapPaint = new Paint();
        bitmapPaint.setAntiAlias(true);

        srcRect = new Rect();
        leftDstRect = new Rect();
        rightDstRect = new Rect();

        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    /**
     * 根据新尺寸初始化路径和位图
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        //初始化测量高度和宽度
        width = getMeasuredWidth();
        height = getMeasuredHeight();

        //基于中心的测量
        centerWidth = width/2;
        centerHeight = height/2;

        sweepSize = 0f;

        updateLine();

        leftCirclePath.reset();
        rightCirclePath.reset();
        // The left dotted segment runs from x=0 to the gap's left edge; the right one mirrors it
        // from the gap's right edge to the full width.
        leftCirclePath.moveTo(0,centerHeight);
        leftCirclePath.lineTo(centerWidth-space,centerHeight);

        rightCirclePath.moveTo(centerWidth+space,centerHeight);
        rightCirclePath.lineTo(width,centerHeight);

        Path path = new Path();
        path.addCircle(0,0,centerHeight, Path.Direction.CCW);
        // Each stamp is a circle whose diameter equals the view height, and stamps advance by the
        // height plus 4 dp, leaving 4 dp between dots; the centerHeight phase offsets the stamps
        // along the path.
        circlePathEffect = new PathDashPathEffect(path, (dip2pxInt(4)+height), centerHeight, PathDashPathEffect.Style.ROTATE);

        circleBitmap = createSrcBitmap(width,height);
        // A square of solid lineColor, height by height, later stretched into each bar rectangle;
        // srcRect covers all of it.
        lineBitmap = createDstBitmap(height,height);
        srcRect.set(0, 0, lineBitmap.getWidth(), lineBitmap.getHeight());
    }

    /**
     * 创建圆点虚线位图
     */
    private Bitmap createSrcBitmap(int outWeight,int outHeight) {
        // ARGB_4444 uses half the memory per pixel of ARGB_8888, at lower color precision.
        Bitmap bitmap = Bitmap.createBitmap(outWeight, outHeight, Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(bitmap);
        // The dash effect stays on linePaint after this call; createDstBitmap clears it again.
        linePaint.setPathEffect(circlePathEffect);

        //虚线条
        canvas.drawPath(leftCirclePath, linePaint);
        canvas.drawPath(rightCirclePath, linePaint);
        return bitmap;
    }

    /**
     * 创建纯色位图
     */
    private Bitmap createDstBitmap(int outWeight,int outHeight) {
        Bitmap bitmap = Bitmap.createBitmap(outWeight, outHeight, Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(bitmap);

        //实心条状
        linePaint.setPathEffect(null);
        canvas.drawColor(lineColor);
        return bitmap;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // An offscreen layer lets the SRC draw below replace the dot pixels under each bar instead
        // of blending with them.
        int sc = canvas.saveLayer(0, 0, width, height, null, Canvas.ALL_SAVE_FLAG);
        bitmapPaint.setAlpha(circleAlpha);
        canvas.drawBitmap(circleBitmap, 0, 0, bitmapPaint);
        // SRC at alpha 255 makes the bars opaque lineColor wherever they cover the fading dots.
        bitmapPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
        bitmapPaint.setAlpha(255);
        canvas.drawBitmap(lineBitmap, srcRect, leftDstRect, bitmapPaint);
        canvas.drawBitmap(lineBitmap, srcRect, rightDstRect, bitmapPaint);
        canvas.restoreToCount(sc);
        // Cleared so that the dotted pass of the next frame draws in normal mode.
        bitmapPaint.setXfermode(null);
    }

    /**
     * 更新左右线条的绘制区域
     */
    private void updateLine() {
        // Bars grow outward from the gap: with centerWidth 150, space 56 and sweepSize 47, the
        // left bar covers x 47 to 94 and the right bar covers x 206 to 253.
        leftDstRect.set((int)(centerWidth - space - sweepSize), 0, (int)(centerWidth - space), height);
        rightDstRect.set((int)(centerWidth + space), 0, (int)(centerWidth + space + sweepSize), height);
    }

    public void setProgress(float progress){
        // With centerWidth 150 and space 56, progress 0.5 gives sweepSize 47 and circleAlpha 127;
        // the sweep uses the magnitude, so -0.5 also gives 47.
        sweepSize = (centerWidth - space) * Math.abs(progress);
        circleAlpha = (int)((1-progress)*255);
        updateLine();
        postInvalidate();
    }

    public void reset(){
        // Only the bars are cleared; circleAlpha keeps its last value.
        sweepSize = 0f;
        updateLine();
        postInvalidate();
    }

    public void startByDelay(int duration,int startDelay){
        // A running animator is paused and dropped before the new one starts, so only one animator
        // drives sweepSize.
        if (countDownAnimator != null) {
            countDownAnimator.pause();
            countDownAnimator = null;
        }
        // Sweeps from no bar to bars reaching the outer ends of both dotted segments.
        countDownAnimator = ValueAnimator.ofFloat(0,(centerWidth - space));
        countDownAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float curVal = (float) animation.getAnimatedValue();
                sweepSize = curVal;
                // Alpha falls from 255 to 0 as the animation's fraction goes from 0 to 1, in step
                // with the decelerating sweep.
                circleAlpha = (int)((1-animation.getAnimatedFraction())*255);
                updateLine();
                postInvalidate();
            }
        });
        countDownAnimator.setInterpolator(new DecelerateInterpolator());
        countDownAnimator.setDuration(duration);
        countDownAnimator.setStartDelay(startDelay);
        countDownAnimator.start();
    }

    public void start(){
        startByDelay(700,0);
    }

    public void changeVisibility(int visibility){
        // Returns at once when the view already has the requested visibility, leaving alpha
        // unchanged.
        if(getVisibility() == visibility){
            return;
        }
        switch (visibility){
            case View.VISIBLE:{
                setAlpha(0f);
                animate().alpha(1f).setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        super.onAnimationStart(animation);
                        // The view becomes visible as the fade-in starts, from the alpha of 0 set
                        // above.
                        setVisibility(View.VISIBLE);
                    }
                }).start();
                break;
            }
            case View.INVISIBLE:
            case View.GONE: {
                ViewPropertyAnimator animate = animate();
                animate.alpha(0f)
                        .setListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                                // Both INVISIBLE and GONE end as GONE, and alpha goes back to 1 so
                                // a later plain setVisibility(VISIBLE) shows the view fully
                                // opaque.
                                setVisibility(View.GONE);
                                setAlpha(1f);
                                animation.removeAllListeners();
                            }
                        })
                        .start();
                break;
            }
        }

    }

    public int dip2pxInt(int dipValue) {
        return dip2pxInt(getContext(), dipValue);
    }

    public int dip2pxInt(Context context, int dipValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel: 3 dp at density 1.5 gives 4.5
        // + 0.5, so 5 px.
        return (int) (dipValue * scale + 0.5f);
    }

}
