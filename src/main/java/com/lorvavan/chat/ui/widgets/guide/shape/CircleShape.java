package com.lorvavan.chat.ui.widgets.guide.shape;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.Gravity;

import com.lorvavan.chat.ui.widgets.guide.GuideHelper;

/**
 * Highlights the target with a circle reaching padding beyond its bounds; the tip goes below the
 * circle, against the right edge of the target.
 */
public class CircleShape extends GuideHelper.Shape {

    private final float padding;

    public CircleShape(float padding) {
        this.padding = padding;
    }

    private float radius(RectF rect) {
        return Math.max(rect.width(), rect.height()) / 2 + padding;
    }

    @Override
    public void computeLayout(float rightSpace, float bottomSpace, RectF rect, GuideHelper.ItemClickCallback callback) {
        callback.gravity = Gravity.RIGHT | Gravity.TOP;
        callback.rightMargin = rightSpace;
        callback.topMargin = rect.centerY() + radius(rect);
    }

    @Override
    public void draw(Canvas canvas, Paint paint, RectF rect) {
        canvas.drawCircle(rect.centerX(), rect.centerY(), radius(rect), paint);
    }
}
