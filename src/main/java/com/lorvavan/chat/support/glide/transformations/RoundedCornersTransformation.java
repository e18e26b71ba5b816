package com.lorvavan.chat.support.glide.transformations;

import android.content.Context;
import android.graphics.Bitmap;

import java.security.MessageDigest;

import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

/**
 * The parent's transform runs first and its output, not the raw source, goes to
 * TransformationUtils.roundedCorners with radius, so radius
 * works on the bitmap the parent already produced.
 */
public final class RoundedCornersTransformation extends jp.wasabeef.glide.transformations.CropTransformation {
    private int radius; // 圆角的弧度

    /**
     * 实例化图片处理类
     *
     * @param radius 圆角的弧度
     * @param width  宽度
     * @param height 高度
     */
    public RoundedCornersTransformation(int radius, int width, int height) {
        super(width, height);
        this.radius = radius;
    }

    @Override
    public final Bitmap transform(Context context, com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap bitmap = super.transform(context, pool, toTransform, outWidth, outHeight);
        // The result of roundedCorners replaces the parent's bitmap as the returned value.
        bitmap = TransformationUtils.roundedCorners(pool, bitmap, radius);

        return bitmap;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        super.updateDiskCacheKey(messageDigest);
        messageDigest.update(("RoundedCornersTransformation" + radius).getBytes(CHARSET));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RoundedCornersTransformation && super.equals(o)
                && ((RoundedCornersTransformation) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return super.hashCode() * 31 + radius;
    }
}
