/*
 * Request manager that turns every typed builder into a GlideRequest and keeps its default options
 * as GlideOptions. The base asBitmap and load calls go through as(Class), which this class
 * overrides to build a GlideRequest, and that is why the casts in asBitmap and load hold.
 */
package com.lorvavan.chat.support.glide.config;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

/**
 * 创建自定义 GlideRequest 的请求管理器
 */
public final class GlideRequests extends RequestManager {

  public GlideRequests(Glide glide, Lifecycle lifecycle,
      RequestManagerTreeNode requestTracker,
      Context context) {
    super(glide, lifecycle, requestTracker, context);
  }

  // 注意返回的类型，这里我们并没有返回RequestBuilder，而是返回自定义的GlideRequest<Bitmap>。
  public final GlideRequest<Bitmap> asBitmap() {
    return (GlideRequest) super.asBitmap();
  }

  public final GlideRequest<Drawable> load(String string) {
    return (GlideRequest) super.load(string);
  }

  @Override
  protected final void setRequestOptions(RequestOptions options) {
    // Options of any other class are first copied into a fresh GlideOptions, so the stored
    // defaults are always GlideOptions.
    if (!(options instanceof GlideOptions)) {
      super.setRequestOptions(new GlideOptions().applyOptions(options));
    } else {
      super.setRequestOptions(options);
    }
  }

  @Override
  public final RequestBuilder as(Class resourceClass) {
    return new GlideRequest<>(this.glide, this, resourceClass, this.context);
  }
}
