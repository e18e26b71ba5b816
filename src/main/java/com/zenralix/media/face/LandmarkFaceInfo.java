package com.zenralix.media.face;

import android.graphics.PointF;

/**
 * Face info from the tracker's 75 landmarks: 0..14 run along the jaw from the left temple to the
 * right (7 is the chin), the eyes' outer and inner corners are 19/23 and 27/31 with their centres
 * at 72 and 73, and 62 is the nose tip.
 */
public final class LandmarkFaceInfo extends FaceInfo {

    @Override
    public PointF getNose() {
        return point(62);
    }

    @Override
    public PointF getFaceLeft() {
        return point(2);
    }

    @Override
    public PointF getFaceRight() {
        return point(12);
    }

    @Override
    public PointF getCheekLeft() {
        return point(4);
    }

    @Override
    public PointF getCheekRight() {
        return point(10);
    }

    @Override
    public PointF getEyeA() {
        return point(72);
    }

    @Override
    public PointF getEyeB() {
        return point(73);
    }

    @Override
    public PointF getEyeLeft() {
        return point(19);
    }

    @Override
    public PointF getEyeRight() {
        return point(31);
    }

    @Override
    public PointF getChin() {
        return point(7);
    }

    @Override
    public PointF getChinLeft() {
        return point(6);
    }

    @Override
    public PointF getChinRight() {
        return point(8);
    }
}
