/*
 * Connects OkHttp to Glide for GlideUrl models: Factory builds loaders, and each loader creates a
 * new OkHttpStreamFetcher per request, all sharing the factory's Call.Factory. The no-argument
 * Factory uses one lazily created OkHttpClient that every Factory made that way shares.
 */
package com.lorvavan.chat.support.glide.config;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import java.io.InputStream;

import okhttp3.Call;
import okhttp3.OkHttpClient;

public final class OkHttpUrlLoader implements ModelLoader<GlideUrl, InputStream> {

  private final Call.Factory callFactory;

  public OkHttpUrlLoader(Call.Factory callFactory) {
    this.callFactory = callFactory;
  }

  @Override
  public final ModelLoader.LoadData<InputStream> buildLoadData(GlideUrl model, int width, int height,
      Options options) {
    // The model itself is the cache key, so GlideUrls with equal URLs and headers share cached
    // results.
    return new ModelLoader.LoadData<>(model,
        new OkHttpStreamFetcher(callFactory, model));
  }

  @Override
  public final boolean handles(GlideUrl model) {
    // Accepts every GlideUrl model.
    return true;
  }

  public static class Factory implements ModelLoaderFactory<GlideUrl, InputStream> {
    private static volatile Call.Factory internalCallFactory;

    private static Call.Factory getInternalCallFactory() {
      // Double-checked locking on the volatile field creates at most one client, even when several
      // threads build factories at once.
      if (internalCallFactory == null) {
        synchronized (Factory.class) {
          if (internalCallFactory == null) {
            internalCallFactory = new OkHttpClient();
          }
        }
      }
      return internalCallFactory;
    }

    private Call.Factory callFactory;

    public Factory() {
      this(getInternalCallFactory());
    }

    private Factory(Call.Factory callFactory) {
      this.callFactory = callFactory;
    }

    @Override
    public final ModelLoader<GlideUrl, InputStream> build(MultiModelLoaderFactory multiFactory) {
      return new OkHttpUrlLoader(callFactory);
    }

    /**
     * Nothing to release here; the shared client stays in the static field.
     */
    @Override
    public final void teardown() {
    }
  }

}
