package com.lorvavan.chat.support.glide.config;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.LibraryGlideModule;

import java.io.InputStream;

public final class OkHttpLibraryModule extends LibraryGlideModule {
  @Override
  public final void registerComponents(Context context, Glide glide, Registry registry) {
    // Same registration as VideoChatGlideModule, so whichever module runs, GlideUrl models load through
    // OkHttpUrlLoader.
    registry.replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory());
  }
}
