package com.lorvavan.chat.support.glide.config;

import android.content.Context;

import com.bumptech.glide.j;
import com.bumptech.glide.load.c.g_2;

import java.io.InputStream;

public final class OkHttpLibraryModule extends com.bumptech.glide.c.d_2 {
  @Override
  public final void a(Context context, com.bumptech.glide.e_2 glide, j registry) {
    // Same registration as VideoChatGlideModule, so whichever module runs, g_2 models load through
    // OkHttpUrlLoader.
    registry.b(g_2.class, InputStream.class, new OkHttpUrlLoader.Factory());
  }
}
