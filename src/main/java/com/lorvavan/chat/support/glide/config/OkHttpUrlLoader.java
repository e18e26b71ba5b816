package com.lorvavan.chat.support.glide.config;

import com.bumptech.glide.load.c.g_2;
import com.bumptech.glide.load.c.n;
import com.bumptech.glide.load.c.o;
import com.bumptech.glide.load.c.r;
import com.bumptech.glide.load.j;

import java.io.InputStream;

import okhttp3.x;

public final class OkHttpUrlLoader implements n<g_2, InputStream> {

  private final okhttp3.e_2.a_2 callFactory;

  public OkHttpUrlLoader(okhttp3.e_2.a_2 callFactory) {
    this.callFactory = callFactory;
  }

  @Override
  public final n.a_2<InputStream> a(g_2 model, int width, int height,
      j options) {
    return new n.a_2<>(model,
        new OkHttpStreamFetcher(callFactory, model));
  }

  @Override
  public final boolean a(g_2 model) {
    // Accepts every g_2 model.
    return true;
  }

  public static class Factory implements o<g_2, InputStream> {
    /**
     * Created lazily with double-checked locking on a volatile field. Every Factory built with the
     * no-arg constructor shares this one instance.
     */
    private static volatile okhttp3.e_2.a_2 internalCallFactory;

    private static okhttp3.e_2.a_2 getInternalCallFactory() {
      if (internalCallFactory == null) {
        synchronized (Factory.class) {
          if (internalCallFactory == null) {
            internalCallFactory = new x();
          }
        }
      }
      return internalCallFactory;
    }

    private okhttp3.e_2.a_2 callFactory;

    public Factory() {
      this(getInternalCallFactory());
    }

    private Factory(okhttp3.e_2.a_2 callFactory) {
      this.callFactory = callFactory;
    }

    @Override
    public final n<g_2, InputStream> a(r multiFactory) {
      return new OkHttpUrlLoader(callFactory);
    }
  }

}
