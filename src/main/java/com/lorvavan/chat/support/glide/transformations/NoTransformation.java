/*
 * Identity bitmap transformation: transform returns the input resource untouched, and getInstance
 * provides the one shared instance to pass wherever a Transformation is required.
 */
package com.lorvavan.chat.support.glide.transformations;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.Transformation;

import java.security.MessageDigest;

public class NoTransformation implements Transformation<Bitmap> {

  private static NoTransformation INSTANCE;

  /**
   * Creates the instance lazily; the constructor is private, so every NoTransformation comes from
   * here.
   */
  public static NoTransformation getInstance() {
    if (INSTANCE == null) {
      synchronized (NoTransformation.class) {
        if (INSTANCE == null) {
          INSTANCE = new NoTransformation();
        }
      }
    }
    return INSTANCE;
  }

  private NoTransformation() {
  }


  @Override
  public boolean equals(Object o) {
    // Any two instances are equal, which matches the constant hashCode and key bytes, so caches
    // treat every use the same.
    return o instanceof NoTransformation;
  }

  private static final byte[] ID_BYTES =
      "com.match.u.chat.support.glide.transformations.NoTransformation".getBytes(CHARSET);

  @Override
  public int hashCode() {
    return "com.match.u.chat.support.glide.transformations.NoTransformation".hashCode();
  }

  @Override
  public final void updateDiskCacheKey(MessageDigest messageDigest) {
    messageDigest.update(ID_BYTES);
  }

  @Override
  public final Resource<Bitmap> transform(Context context, Resource<Bitmap> resource, int outWidth,
      int outHeight) {
    return resource;
  }
}
