package com.zenralix.media.face;

import android.graphics.PointF;

/**
 * One tracked face: its landmark points in GL coordinates (-1..1) and the named points the slim
 * filter needs, which each subclass picks from its own landmark layout.
 */
public abstract class FaceInfo {

    protected PointF[] points = new PointF[0];

    public void setPoints(PointF[] points) {
        this.points = points;
    }

    public PointF[] getPoints() {
        return points;
    }

    /**
     * The point at index, or the origin when the layout has fewer points.
     */
    protected final PointF point(int index) {
        return index < points.length && points[index] != null ? points[index] : new PointF();
    }

    public abstract PointF getNose();

    public abstract PointF getFaceLeft();

    public abstract PointF getFaceRight();

    public abstract PointF getCheekLeft();

    public abstract PointF getCheekRight();

    public abstract PointF getEyeA();

    public abstract PointF getEyeB();

    public abstract PointF getEyeLeft();

    public abstract PointF getEyeRight();

    public abstract PointF getChin();

    public abstract PointF getChinLeft();

    public abstract PointF getChinRight();
}
