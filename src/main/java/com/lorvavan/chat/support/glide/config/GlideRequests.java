package com.lorvavan.chat.support.glide.config;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.k;
import com.bumptech.glide.l;
import com.bumptech.glide.manager.h;
import com.bumptech.glide.manager.m;

/**
 * 创建自定义 GlideRequest 的请求管理器
 */
public final class GlideRequests extends l {

  /**
   * Forwards to the typed load so callers through the base type still get a GlideRequest.
   */
  @Override
  public final k a(String string) {
    return load(string);
  }

  public GlideRequests(com.bumptech.glide.e_2 glide, h lifecycle,
      m requestTracker,
      Context context) {
    super(glide, lifecycle, requestTracker, context);
  }

  // 注意返回的类型，这里我们并没有返回RequestBuilder，而是返回自定义的GlideRequest<Bitmap>。
  public final GlideRequest<Bitmap> asBitmap() {
    return (GlideRequest) super.d();
  }

  public final GlideRequest<Drawable> load(String string) {
    return (GlideRequest) super.a(string);
  }

  @Override
  public final void a(com.bumptech.glide.e.h options) {
    // Wraps plain options into GlideOptions, so the manager only ever stores GlideOptions.
    if (!(options instanceof GlideOptions)) {
      super.a(new GlideOptions().applyOptions(options));
    } else {
      super.a(options);
    }
  }

  @Override
  public final k a(Class resourceClass) {
    // Every builder this manager creates is a GlideRequest bound to this manager.
    return new GlideRequest<>(this.a, this, resourceClass, this.b);
  }
}
