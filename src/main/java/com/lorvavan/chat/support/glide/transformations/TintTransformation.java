/*
 * Copies a bitmap at its own size and paints a solid tintColor over all of it, so a translucent
 * color tints the image and an opaque one covers it. key() holds the color value and backs equals,
 * hashCode and the disk cache key.
 */
package com.lorvavan.chat.support.glide.transformations;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;

public final class TintTransformation extends jp.wasabeef.glide.transformations.BitmapTransformation {
    private int tintColor;

    public TintTransformation(int tintColor) {
        this.tintColor = tintColor;
    }

    private String key() {
        return "TintTransformation(TintColor=" + this.tintColor + ")";
    }

    @Override
    public final Bitmap transform(Context context, com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();

        Bitmap.Config config = toTransform.getConfig() != null ? toTransform.getConfig() : Bitmap.Config.ARGB_8888;
        Bitmap result = pool.get(width, height, config);
        if (result == null) {
            result = Bitmap.createBitmap(width, height, config);
        }
        Canvas canvas = new Canvas(result);
        Rect rect = new Rect(0, 0, width, height);
        // The source and destination rects are the same size, so the source is copied 1:1.
        canvas.drawBitmap(toTransform, null, rect, null);

        // 在整张图上叠加着色颜色
        ColorDrawable drawable = new ColorDrawable(this.tintColor);
        drawable.setBounds(rect);
        // The color is blended with its own alpha over the copied pixels; for example, 0x80000000
        // darkens the image by about half.
        drawable.draw(canvas);

        return result;
    }

    @Override
    public final void updateDiskCacheKey(java.security.MessageDigest messageDigest) {
        messageDigest.update(key().getBytes(CHARSET));
    }

    @Override
    public final boolean equals(Object o) {
        return o instanceof TintTransformation && key().equals(((TintTransformation) o).key());
    }

    @Override
    public final int hashCode() {
        return key().hashCode();
    }
}
