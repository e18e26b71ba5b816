// Stand-in for ShadowLayout (com.github.ytjojo:ShadowLayout), which no registry serves: a
// FrameLayout that draws a soft shadow under each visible child.
package com.ytjojo.shadowlayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class ShadowLayout extends FrameLayout {
    private final Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF childBounds = new RectF();
    private final float shadowRadius;

    public ShadowLayout(Context context) {
        this(context, null);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        shadowRadius = 4 * getResources().getDisplayMetrics().density;
        shadowPaint.setColor(0x00000000);
        shadowPaint.setShadowLayer(shadowRadius, 0, shadowRadius / 2, 0x33000000);
        // Shadow layers on shapes need software drawing.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        setWillNotDraw(false);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == VISIBLE) {
                childBounds.set(child.getLeft(), child.getTop(), child.getRight(), child.getBottom());
                canvas.drawRoundRect(childBounds, shadowRadius, shadowRadius, shadowPaint);
            }
        }
        super.dispatchDraw(canvas);
    }
}
