/*
 * An ExoVideoView whose four corners are cut to rounded, transparent shapes. The radii are read
 * once from XML attributes. Each draw renders the children into an offscreen layer and then erases
 * each corner with a path and a DST_OUT paint. A corner whose radius is 0 is left square.
 */
package com.lorvavan.chat.ui.widgets.video;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.mumu.videochat.india.R;

public class RoundExoVideoView extends ExoVideoView {


    private float topLeftRadius;
    private float topRightRadius;
    private float bottomLeftRadius;
    private float bottomRightRadius;
    /**
     * The erasing paint: with DST_OUT and an opaque colour, the pixels it covers are cleared
     * fully.
     */
    private Paint roundPaint;
    private Paint imagePaint;

    public RoundExoVideoView(Context context) {
        this(context, null);
    }

    public RoundExoVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Index 2 gives the shared radius, which each corner falls back to when its own index is
        // not set. Without attributes, all four radii stay 0 and no corner is rounded.
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundAngleFrameLayout);
            float radius = a.getDimension(2, 0);
            topLeftRadius = a.getDimension(3, radius);
            topRightRadius = a.getDimension(4, radius);
            bottomLeftRadius = a.getDimension(0, radius);
            bottomRightRadius = a.getDimension(1, radius);
            a.recycle();
        }
        roundPaint = new Paint();
        roundPaint.setColor(0xffffffff);
        roundPaint.setAntiAlias(true);
        roundPaint.setStyle(Paint.Style.FILL);
        roundPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        imagePaint = new Paint();
        imagePaint.setXfermode(null);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The offscreen layer confines the DST_OUT erasing to this view's own pixels. Drawing
        // straight to the canvas would also erase whatever lies beneath the view.
        canvas.saveLayer(new RectF(0, 0, canvas.getWidth(), canvas.getHeight()), imagePaint,
                Canvas.MATRIX_SAVE_FLAG | Canvas.CLIP_SAVE_FLAG | Canvas.HAS_ALPHA_LAYER_SAVE_FLAG |
                        Canvas.FULL_COLOR_LAYER_SAVE_FLAG | Canvas.CLIP_TO_LAYER_SAVE_FLAG);

        // The children are drawn before the corners are erased, so the video frame is the
        // destination that DST_OUT clears.
        super.dispatchDraw(canvas);
        drawTopLeft(canvas);
        drawTopRight(canvas);
        drawBottomLeft(canvas);
        drawBottomRight(canvas);
        canvas.restore();
    }

    /**
     * For r = 20, the path runs (0,20) to (0,0) to (20,0), then arcs counter-clockwise from the
     * top of the 40 by 40 circle box back to (0,20). This closes the sliver outside the quarter
     * circle, and that sliver is erased.
     */
    private void drawTopLeft(Canvas canvas) {
        if (topLeftRadius > 0) {
            Path path = new Path();
            path.moveTo(0, topLeftRadius);
            path.lineTo(0, 0);
            path.lineTo(topLeftRadius, 0);
            //90 means clockwise 90 degrees
            //-90 means counter-clockwise 90 degrees
            path.arcTo(new RectF(0, 0, topLeftRadius * 2, topLeftRadius * 2), -90, -90);
            path.close();
            canvas.drawPath(path, roundPaint);
        }
    }

    private void drawTopRight(Canvas canvas) {
        if (topRightRadius > 0) {
            //get View width
            int width = getWidth();
            Path path = new Path();
            path.moveTo(width - topRightRadius, 0);
            path.lineTo(width, 0);
            path.lineTo(width, topRightRadius);
            //90 means clockwise 90 degrees
            //-90 means counter-clockwise 90 degrees
            path.arcTo(new RectF(width - topRightRadius * 2, 0, width, topRightRadius * 2), 0, -90);
            path.close();
            canvas.drawPath(path, roundPaint);
        }
    }

    private void drawBottomLeft(Canvas canvas) {
        if (bottomLeftRadius > 0) {
            int height = getHeight();
            Path path = new Path();
            path.moveTo(0, height - bottomLeftRadius);
            path.lineTo(0, height);
            path.lineTo(bottomLeftRadius, height);
            // Starts at the bottom point (r, height) and sweeps 90 degrees clockwise to (0, height
            // - r), where the path began.
            path.arcTo(new RectF(0, height - bottomLeftRadius * 2, bottomLeftRadius * 2,
                    height), 90, 90);
            path.close();
            canvas.drawPath(path, roundPaint);
        }
    }

    private void drawBottomRight(Canvas canvas) {
        if (bottomRightRadius > 0) {
            int height = getHeight();
            //get View width
            int width = getWidth();
            Path path = new Path();
            path.moveTo(width - bottomRightRadius, height);
            path.lineTo(width, height);
            path.lineTo(width, height - bottomRightRadius);
            // Sweeps from the right-hand point (width, height - r) to the bottom point (width - r,
            // height), closing the corner back at its start.
            path.arcTo(new RectF(width - bottomRightRadius * 2, height - bottomRightRadius * 2,
                    width, height), 0, 90);
            path.close();
            canvas.drawPath(path, roundPaint);
        }
    }
}
