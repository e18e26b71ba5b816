/*
 * TypeEvaluator that moves a PointF along a cubic Bezier curve from the animation's start point to
 * its end point, bending through the two control points given at construction. Each frame returns
 * a new PointF, so it fits a ValueAnimator over PointF values.
 */
package com.lorvavan.chat.ui.widgets;

import android.animation.TypeEvaluator;
import android.graphics.PointF;

public final class BezierEvaluator implements TypeEvaluator // 启动贝塞尔曲线上移动的效果
{
    PointF controlPoint1;

    PointF controlPoint2;

    @Override
    public final Object evaluate(float percentage, Object startValue, Object endValue) 
    {
        PointF startPoint = (PointF) startValue;
        PointF endPoint = (PointF) endValue;
        float oneMinusPercentage = 1 - percentage;
        PointF point = new PointF();

        // Cubic Bernstein form (1−t)³P0 + 3(1−t)²tP1 + 3(1−t)t²P2 + t³P3. At t = 0.5 the weights
        // are 0.125, 0.375, 0.375 and 0.125, so start x 0, control xs 0 and 100, end x 100 give
        // 37.5 + 12.5 = 50.
        point.x = startPoint.x * oneMinusPercentage * oneMinusPercentage * oneMinusPercentage +
                  controlPoint1.x * 3 * oneMinusPercentage * oneMinusPercentage * percentage +
                  controlPoint2.x * 3 * oneMinusPercentage * percentage * percentage +
                  endPoint.x * percentage * percentage * percentage;
        point.y = startPoint.y * oneMinusPercentage * oneMinusPercentage * oneMinusPercentage +
                  controlPoint1.y * 3 * oneMinusPercentage * oneMinusPercentage * percentage +
                  controlPoint2.y * 3 * oneMinusPercentage * percentage * percentage +
                  endPoint.y * percentage * percentage * percentage;

        return point;
    }

    /**
     * Both points must be non-null before evaluate runs; they are kept by reference.
     */
    public BezierEvaluator(PointF point1, PointF point2)
    {
        this.controlPoint1 = point1;
        this.controlPoint2 = point2;
    }
}
