package com.lorvavan.chat.support.glide.config;

import android.content.Context;

import com.bumptech.glide.e.h;
import com.bumptech.glide.load.b.a.k;
import com.bumptech.glide.load.b.b.j;
import com.bumptech.glide.load.c.g_2;
import com.lorvavan.chat.App;

import java.io.InputStream;

public class VideoChatGlideModule extends com.bumptech.glide.c.a_2 {
    @Override
    public final void a(Context context, com.bumptech.glide.f_2 builder) {
        // ARGB_8888的格式 4字节，RGB_565的格式 2字节
        builder.l = new h()
                .a(com.bumptech.glide.load.b_2.PREFER_RGB_565);

        com.bumptech.glide.load.b.b.f_2 diskCacheFactory =
                new com.bumptech.glide.load.b.b.f_2(context);


        // 根据运行时内存动态计算各种Pool Size
        j calculator = new j.a_2(App.getInstance()).a();
        // Keeps 80% of the calculated sizes, truncated to int. For example, 10,000,000 bytes
        // becomes 8,000,000.
        int memoryCacheSize = (int) (calculator.b * 0.8f);
        int bitmapPoolSize = (int) (calculator.a * 0.8f);

        builder.c = new k(bitmapPoolSize);
        builder.e = new com.bumptech.glide.load.b.b.h(memoryCacheSize);

        builder.h = diskCacheFactory;
    }

    @Override
    public final void a(Context context, com.bumptech.glide.e_2 glide, com.bumptech.glide.j registry) {
        // Registers the same loader factory as OkHttpLibraryModule, for g_2 models read as
        // InputStream.
        registry.b(g_2.class, InputStream.class, new OkHttpUrlLoader.Factory());
    }

    @Override
    public final boolean c() {
        return false;
    }
}
