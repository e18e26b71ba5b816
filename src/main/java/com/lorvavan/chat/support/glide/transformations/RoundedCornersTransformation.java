package com.lorvavan.chat.support.glide.transformations;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.load.d.a.u;

/**
 * The parent's a runs first and its output, not the raw source, goes to u.b with radius, so radius
 * works on the bitmap the parent already produced.
 */
public final class RoundedCornersTransformation extends b.a.a.a.d_2 {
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
    public final Bitmap a(Context context, com.bumptech.glide.load.b.a.e_2 pool, Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap bitmap = super.a(context, pool, toTransform, outWidth, outHeight);
        // The result of u.b replaces the parent's bitmap as the returned value.
        bitmap = u.b(pool, bitmap, radius);

        return bitmap;
    }
}
