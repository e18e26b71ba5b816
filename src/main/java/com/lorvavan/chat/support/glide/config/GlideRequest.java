package com.lorvavan.chat.support.glide.config;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.e.g_2;
import com.bumptech.glide.k;
import com.bumptech.glide.l;
import com.bumptech.glide.load.d.a.j;
import com.bumptech.glide.load.i;
import com.bumptech.glide.load.m;

/**
 * 返回自身类型的请求构建器
 */
public final class GlideRequest<TranscodeType> extends k implements Cloneable {
    /**
     * These overrides forward to the typed public methods so chained calls keep the GlideRequest
     * type. The typed methods must call super, never this, or each pair would recurse forever.
     */
    @Override
    public final com.bumptech.glide.e.a_2 a(int value) {
        return placeholder(value);
    }

    @Override
    public final com.bumptech.glide.e.a_2 a(m transformation) {
        return transform(transformation);
    }

    @Override
    public final k a(com.bumptech.glide.e.a_2 requestOptions) {
        return apply(requestOptions);
    }

    @Override
    public final k a(Integer resourceId) {
        return load(resourceId);
    }

    @Override
    public final k a(String string) {
        return load(string);
    }

    @Override
    public final com.bumptech.glide.e.a_2 b(int width, int height) {
        return override(width, height);
    }

    @Override
    public final com.bumptech.glide.e.a_2 b(com.bumptech.glide.e.a_2 requestOptions) {
        return apply(requestOptions);
    }

    /**
     * Package-private: builders are created by GlideRequests.a(Class), which passes that manager
     * and its fields.
     */
    GlideRequest(com.bumptech.glide.e_2 glide, l requestManager, Class transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    /**
     * Each typed method casts the base result. The cast holds only while the base returns this
     * object or another GlideRequest.
     */
    public final GlideRequest<TranscodeType> placeholder(int resourceId) {
        return (GlideRequest<TranscodeType>) super.a(resourceId);
    }

    public final GlideRequest<TranscodeType> override(int width, int height) {
        return (GlideRequest<TranscodeType>) super.b(width, height);
    }

    /**
     * Narrows the parameter to m<Bitmap>. The raw override at 369 passes any m through unchecked.
     */
    public final GlideRequest<TranscodeType> transform(m<Bitmap> transformation) {
        return (GlideRequest<TranscodeType>) super.a(transformation);
    }

    public final GlideRequest<TranscodeType> apply(com.bumptech.glide.e.a_2<?> requestOptions) {
        return (GlideRequest<TranscodeType>) super.a(requestOptions);
    }

    public final GlideRequest<TranscodeType> load(String string) {
        return (GlideRequest<TranscodeType>) super.a(string);
    }

    public final GlideRequest<TranscodeType> load(Integer resourceId) {
        return (GlideRequest<TranscodeType>) super.a(resourceId);
    }

    @Override
    public final k a() {
        return (GlideRequest) super.a();
    }

    @Override
    public final k a(Uri uri) {
        return (GlideRequest) super.a(uri);
    }

    @Override
    public final k a(Bitmap bitmap) {
        return (GlideRequest) super.a(bitmap);
    }

    @Override
    public final k a(Object model) {
        return (GlideRequest) super.a(model);
    }

    @Override
    public final k b(g_2 listener) {
        return (GlideRequest) super.b(listener);
    }

    @Override
    public final k a(g_2 listener) {
        return (GlideRequest) super.a(listener);
    }

    /**
     * Overridden only to keep the GlideRequest return type on a deprecated entry point.
     */
    @Override
    @Deprecated
    public final com.bumptech.glide.e.a_2 a(m[] transformations) {
        return (GlideRequest) super.a(transformations);
    }

    @Override
    public final com.bumptech.glide.e.a_2 f() {
        return (GlideRequest) super.f();
    }

    @Override
    public final com.bumptech.glide.e.a_2 e() {
        return (GlideRequest) super.e();
    }

    @Override
    public final com.bumptech.glide.e.a_2 d() {
        return (GlideRequest) super.d();
    }

    @Override
    public final com.bumptech.glide.e.a_2 a(j downsampleStrategy) {
        return (GlideRequest) super.a(downsampleStrategy);
    }

    @Override
    public final com.bumptech.glide.e.a_2 c() {
        return (GlideRequest) super.c();
    }

    @Override
    public final com.bumptech.glide.e.a_2 a(com.bumptech.glide.load.b_2 format) {
        return (GlideRequest) super.a(format);
    }

    @Override
    public final com.bumptech.glide.e.a_2 a(Class resourceClass) {
        return (GlideRequest) super.a(resourceClass);
    }

    @Override
    public final com.bumptech.glide.e.a_2 a(i option, Object value) {
        return (GlideRequest) super.a(option, value);
    }

    @Override
    public final com.bumptech.glide.e.a_2 b() {
        return (GlideRequest) super.a();
    }

    @Override
    public final com.bumptech.glide.e.a_2 a(com.bumptech.glide.load.g_2 key) {
        return (GlideRequest) super.a(key);
    }

    @Override
    public final com.bumptech.glide.e.a_2 b(boolean flag) {
        return (GlideRequest) super.b(flag);
    }

    @Override
    public final com.bumptech.glide.e.a_2 b(int value) {
        return (GlideRequest) super.b(value);
    }

    @Override
    public final com.bumptech.glide.e.a_2 a(Drawable drawable) {
        return (GlideRequest) super.a(drawable);
    }

    @Override
    public final com.bumptech.glide.e.a_2 a(com.bumptech.glide.i priority) {
        return (GlideRequest) super.a(priority);
    }

    @Override
    public final com.bumptech.glide.e.a_2 a(com.bumptech.glide.load.b.j diskCacheStrategy) {
        return (GlideRequest) super.a(diskCacheStrategy);
    }

    @Override
    public final com.bumptech.glide.e.a_2 a(boolean flag) {
        return (GlideRequest) super.a(flag);
    }

    @Override
    public final com.bumptech.glide.e.a_2 a(float multiplier) {
        return (GlideRequest) super.a(multiplier);
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        return (GlideRequest) super.a();
    }
}
