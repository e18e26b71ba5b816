/*
 * Blurs a bitmap for Glide. It first draws the image shrunk by the sampling factor into an
 * ARGB_8888 bitmap, then runs FastBlur on that smaller copy. The output keeps the reduced size, so
 * a larger sampling gives less detail but a faster blur. equals and the disk cache key both depend
 * on radius and sampling, which keeps different settings apart in Glide's caches.
 */
package com.lorvavan.chat.support.glide.transformations;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.Transformation;
import com.lorvavan.chat.App;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public final class FastBlurTransformation implements Transformation<Bitmap> {
  private static final byte[] ID_BYTES =
      "com.match.u.chat.support.glide.transformations.FastBlurTransformation".getBytes(CHARSET);

  /**
   * 模糊度
   */
  private static int DEFAULT_RADIUS = 25;
  /**
   * 缩放比例
   */
  private static int DEFAULT_SAMPLING = 1;

  private int radius;
  private int sampling;

  /**
   * @param radius   模糊度(默认 25 )
   * @param sampling 缩放比例，越大模糊速度越快(默认 1 )
   */
  public FastBlurTransformation(int radius, int sampling) {
    this.radius = radius;
    this.sampling = sampling;
  }

  @Override
  public final Resource<Bitmap> transform(Context context, Resource<Bitmap> resource, int outWidth,
      int outHeight) {
    com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool pool = com.bumptech.glide.Glide.get(context).getBitmapPool();
    Bitmap source = resource.get();
    Bitmap blurredCopy = null;
    int width = source.getWidth();
    int height = source.getHeight();

    //先缩放
    int scaledWidth;
    int scaledHeight;
    // An image smaller than the factor keeps its size; otherwise, for example, 400x300 with
    // sampling 4 gives 100x75.
    if (width < sampling || height < sampling) {
      scaledWidth = width;
      scaledHeight = height;
    } else {
      scaledWidth = width / sampling;
      scaledHeight = height / sampling;
    }

    try {
      // Reuses a pooled bitmap of exactly this size and config, and falls back to a new bitmap
      // when the pool returns null.
      blurredCopy = pool.get(scaledWidth, scaledHeight, Bitmap.Config.ARGB_8888);
      if (blurredCopy == null) {
        blurredCopy = Bitmap.createBitmap(scaledWidth, scaledHeight, Bitmap.Config.ARGB_8888);
      }
      Canvas canvas = new Canvas(blurredCopy);

      //canvas缩小
      canvas.scale(1 / (float) sampling, 1 / (float) sampling);
      Paint paint = new Paint();
      paint.setFlags(Paint.FILTER_BITMAP_FLAG);
      canvas.drawBitmap(source, 0, 0, paint);
      // The true argument lets the blur work on blurredCopy in place instead of allocating another
      // bitmap.
      blurredCopy = jp.wasabeef.glide.transformations.internal.FastBlur.blur(blurredCopy, radius, true);
    } catch (OutOfMemoryError e) {
      // On OutOfMemoryError the app's low-memory handler runs and the unblurred input is returned,
      // so the image still shows.
      App.getInstance().onLowMemory();
      return resource;
    } catch (Exception e) {
      e.printStackTrace();
    }
    return com.bumptech.glide.load.resource.bitmap.BitmapResource.obtain(blurredCopy, pool);
  }


  @Override
  public final boolean equals(Object o) {
    if (o instanceof FastBlurTransformation) {
      FastBlurTransformation other = (FastBlurTransformation) o;
      return other.radius == radius && other.sampling == sampling;
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // The same constant for every instance, so equal objects always have equal hashes, and equals
    // still tells settings apart.
    return "com.match.u.chat.support.glide.transformations.FastBlurTransformation".hashCode();
  }

  @Override
  public final void updateDiskCacheKey(MessageDigest messageDigest) {
    messageDigest.update(ID_BYTES);
    // Eight bytes, radius then sampling as big-endian ints, so radius 25 with sampling 1 gives
    // different key bytes than 1 with 25.
    byte[] radiusData = ByteBuffer.allocate(8).putInt(radius).putInt(sampling).array();
    messageDigest.update(radiusData);
  }
}
