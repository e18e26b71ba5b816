/*
 * Configures the app-wide Glide instance: the default decode format, memory cache and bitmap pool
 * sizes, the disk cache location, and the OkHttp loader for GlideUrl models. Glide calls
 * applyOptions and registerComponents while it builds itself. Manifest parsing is off, so module
 * entries declared in the manifest are not read.
 */
package com.lorvavan.chat.support.glide.config;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.request.RequestOptions;
import com.lorvavan.chat.App;

import java.io.InputStream;

public class VideoChatGlideModule extends AppGlideModule {
    @Override
    public final void applyOptions(Context context, GlideBuilder builder) {
        // ARGB_8888的格式 4字节，RGB_565的格式 2字节
        builder.setDefaultRequestOptions(new RequestOptions()
                .format(DecodeFormat.PREFER_RGB_565));

        // Puts cached files under the app's internal cache directory, with Glide's default size
        // limit.
        InternalCacheDiskCacheFactory diskCacheFactory =
                new InternalCacheDiskCacheFactory(context);


        // 根据运行时内存动态计算各种Pool Size
        MemorySizeCalculator calculator = new MemorySizeCalculator.Builder(App.getInstance()).build();
        // Both the memory cache and the bitmap pool get 80% of the calculated size; for example a
        // 40 MB suggestion becomes 32 MB, and the int cast drops any fraction.
        int memoryCacheSize = (int) (calculator.getMemoryCacheSize() * 0.8f);
        int bitmapPoolSize = (int) (calculator.getBitmapPoolSize() * 0.8f);

        builder.setBitmapPool(new LruBitmapPool(bitmapPoolSize));
        builder.setMemoryCache(new LruResourceCache(memoryCacheSize));

        builder.setDiskCache(diskCacheFactory);
    }

    @Override
    public final void registerComponents(Context context, Glide glide, Registry registry) {
        // Registers the same loader factory as OkHttpLibraryModule, for GlideUrl models read as
        // InputStream.
        registry.replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory());
    }

    @Override
    public final boolean isManifestParsingEnabled() {
        return false;
    }
}
