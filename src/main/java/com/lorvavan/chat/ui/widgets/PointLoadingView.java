/*
 * Draws three dots in a row and highlights one of them in turn, as a loading indicator. On each
 * onDraw a frame counter advances, and once it passes duration the highlighted index steps 0, 1, 2
 * and back to 0. The highlighted dot is drawn at half the view height with activePaint, and the
 * others at half that radius with inactivePaint. onDraw ends with invalidate, so it keeps
 * redrawing while the view is drawn.
 */
package com.lorvavan.chat.ui.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class PointLoadingView extends View {

    /**
     * The number of draws between highlight steps, counted by frames.
     */
    private int duration = 20;
    private int frames = 0;
    private int index = 0;

    private Paint inactivePaint;
    private Paint activePaint;

    public PointLoadingView(Context context) {
        super(context);
        init();
    }

    public PointLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PointLoadingView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        inactivePaint = new Paint();
        inactivePaint.setAntiAlias(true);
        inactivePaint.setStyle(Paint.Style.FILL);
        inactivePaint.setColor(Color.parseColor("#99FFFFFF"));

        activePaint = new Paint();
        activePaint.setAntiAlias(true);
        activePaint.setStyle(Paint.Style.FILL);
        activePaint.setColor(Color.parseColor("#CCFFFFFF"));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int canvasWidth = getWidth();
        int radius = getHeight() / 2;
        int radius_out = radius / 2;

        // The post-increment compares the old value. With duration 20, the test is first true when
        // frames is 21, so the highlight moves every 22 draws.
        if (frames++ > duration) {
            frames = 0;
            index = ++index % 3;
        }

        // With height 20 and width 100, the radius is 10 and the dot centres are at x = 10, 50 and
        // 90, each at y = 10. The idle dots get radius 5.
        canvas.drawCircle(radius, radius, index == 0 ? radius : radius_out, (index == 0 ? activePaint : inactivePaint));
        canvas.drawCircle(canvasWidth / 2, radius, index == 1 ? radius : radius_out, index == 1 ? activePaint : inactivePaint);
        canvas.drawCircle(canvasWidth - radius, radius, index == 2 ? radius : radius_out, index == 2 ? activePaint : inactivePaint);

        // Requests the next frame, which keeps the animation and frame counter running.
        invalidate();
    }
}
