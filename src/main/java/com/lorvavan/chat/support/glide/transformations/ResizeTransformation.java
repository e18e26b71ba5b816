/*
 * Stretches a bitmap into a fixed targetWidth by targetHeight bitmap, ignoring both the incoming
 * aspect ratio and the requested out size. key() builds a text form of the two dimensions, which
 * equals, hashCode and the disk cache key all share.
 */
package com.lorvavan.chat.support.glide.transformations;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

/**
 * 重置图片大小
 */
public final class ResizeTransformation extends jp.wasabeef.glide.transformations.BitmapTransformation {
  private int targetWidth;
  private int targetHeight;

  public ResizeTransformation(int targetWidth, int targetHeight) {
    this.targetWidth = targetWidth;
    this.targetHeight = targetHeight;
  }

  private String key() {
    return "ResizeTransformation(mResizeWidth=" + targetWidth + " mResizeHeight:" + targetHeight
        + ")";
  }

  @Override
  public final Bitmap transform(Context context, com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool pool, Bitmap toTransform, int outWidth,
      int outHeight) {
    // The fallback covers bitmaps whose config is reported as null.
    Bitmap.Config config =
        toTransform.getConfig() != null ? toTransform.getConfig() : Bitmap.Config.ARGB_8888;
    Bitmap result = pool.get(targetWidth, targetHeight, config);

    Canvas canvas = new Canvas(result);
    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    // A null source rect takes the whole input; for example, 800x600 drawn into 200x200 is
    // squeezed 4 times in width and 3 times in height.
    canvas.drawBitmap(toTransform, null, new
                    Rect(0, 0, targetWidth, targetHeight),
        paint);

    return result;
  }

  @Override
  public final void updateDiskCacheKey(java.security.MessageDigest messageDigest) {
    messageDigest.update(key().getBytes(CHARSET));
  }

  @Override
  public final boolean equals(Object o) {
    return o instanceof ResizeTransformation && key().equals(((ResizeTransformation) o).key());
  }

  @Override
  public final int hashCode() {
    return key().hashCode();
  }
}
