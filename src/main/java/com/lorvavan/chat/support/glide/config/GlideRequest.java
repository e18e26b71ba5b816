/*
 * Wraps Glide's RequestBuilder so that every chained option or load call returns GlideRequest
 * instead of the base builder type. Each method forwards to the matching RequestBuilder method and
 * casts what comes back. This class declares no fields, so all request state lives in the parent
 * builder. Callers chain options and a load call, then give the request a target.
 */
package com.lorvavan.chat.support.glide.config;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

/**
 * 返回自身类型的请求构建器
 */
public final class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {
    /**
     * Package-private: builders are created by GlideRequests.as(Class), which passes that manager
     * and its fields.
     */
    GlideRequest(Glide glide, RequestManager requestManager, Class transcodeClass, Context context) {
        // Passes all four values on unchanged; transcodeClass is the raw class of TranscodeType,
        // for example Bitmap when the builder comes from asBitmap.
        super(glide, requestManager, transcodeClass, context);
    }

    /**
     * Each typed method keeps the GlideRequest type on chained calls and casts the base result.
     * It must call super, never this, or it would recurse forever. The cast holds only while the
     * base returns this object or another GlideRequest.
     */
    public final GlideRequest<TranscodeType> placeholder(int resourceId) {
        return (GlideRequest<TranscodeType>) super.placeholder(resourceId);
    }

    /**
     * Sets the decode size in pixels, used instead of the size measured from the target.
     */
    public final GlideRequest<TranscodeType> override(int width, int height) {
        return (GlideRequest<TranscodeType>) super.override(width, height);
    }

    /**
     * Narrows the parameter to Transformation<Bitmap>.
     */
    public final GlideRequest<TranscodeType> transform(Transformation<Bitmap> transformation) {
        // Stores the transformation per resource class, so a second call replaces the first
        // instead of running both.
        return (GlideRequest<TranscodeType>) super.transform(transformation);
    }

    /**
     * Merges only the options that requestOptions has set; options it leaves unset keep their
     * current values on this builder.
     */
    public final GlideRequest<TranscodeType> apply(BaseRequestOptions<?> requestOptions) {
        return (GlideRequest<TranscodeType>) super.apply(requestOptions);
    }

    public final GlideRequest<TranscodeType> load(String string) {
        return (GlideRequest<TranscodeType>) super.load(string);
    }

    public final GlideRequest<TranscodeType> load(Integer resourceId) {
        return (GlideRequest<TranscodeType>) super.load(resourceId);
    }

    @Override
    public final GlideRequest<TranscodeType> load(Uri uri) {
        return (GlideRequest) super.load(uri);
    }

    @Override
    public final GlideRequest<TranscodeType> load(Bitmap bitmap) {
        // A bitmap already in memory is loaded without the disk cache.
        return (GlideRequest) super.load(bitmap);
    }

    @Override
    public final GlideRequest<TranscodeType> load(Object model) {
        return (GlideRequest) super.load(model);
    }

    @Override
    public final GlideRequest<TranscodeType> addListener(RequestListener listener) {
        // Appends to the listeners already registered, so each of them receives success and
        // failure callbacks.
        return (GlideRequest) super.addListener(listener);
    }

    @Override
    public final GlideRequest<TranscodeType> listener(RequestListener listener) {
        // Replaces any listeners added earlier; passing null leaves none registered.
        return (GlideRequest) super.listener(listener);
    }

    @Override
    @Deprecated
    public final GlideRequest<TranscodeType> transforms(Transformation[] transformations) {
        // Runs the transformations one after another in array order on the same image.
        return (GlideRequest) super.transforms(transformations);
    }

    @Override
    public final GlideRequest<TranscodeType> circleCrop() {
        return (GlideRequest) super.circleCrop();
    }

    @Override
    public final GlideRequest<TranscodeType> centerInside() {
        return (GlideRequest) super.centerInside();
    }

    @Override
    public final GlideRequest<TranscodeType> centerCrop() {
        return (GlideRequest) super.centerCrop();
    }

    @Override
    public final GlideRequest<TranscodeType> downsample(DownsampleStrategy downsampleStrategy) {
        return (GlideRequest) super.downsample(downsampleStrategy);
    }

    @Override
    public final GlideRequest<TranscodeType> disallowHardwareConfig() {
        // Keeps decoded bitmaps in software configs, so their pixels can be read or drawn into a
        // software Canvas.
        return (GlideRequest) super.disallowHardwareConfig();
    }

    @Override
    public final GlideRequest<TranscodeType> format(DecodeFormat format) {
        return (GlideRequest) super.format(format);
    }

    @Override
    public final GlideRequest<TranscodeType> decode(Class resourceClass) {
        return (GlideRequest) super.decode(resourceClass);
    }

    @Override
    public final GlideRequest<TranscodeType> set(Option option, Object value) {
        return (GlideRequest) super.set(option, value);
    }

    @Override
    public final GlideRequest<TranscodeType> signature(Key key) {
        // The key is mixed into the cache keys, so a new key makes earlier cached results for the
        // same model miss.
        return (GlideRequest) super.signature(key);
    }

    @Override
    public final GlideRequest<TranscodeType> skipMemoryCache(boolean flag) {
        // True bypasses only the memory cache; the disk cache still follows diskCacheStrategy.
        return (GlideRequest) super.skipMemoryCache(flag);
    }

    @Override
    public final GlideRequest<TranscodeType> error(int value) {
        return (GlideRequest) super.error(value);
    }

    @Override
    public final GlideRequest<TranscodeType> placeholder(Drawable drawable) {
        return (GlideRequest) super.placeholder(drawable);
    }

    @Override
    public final GlideRequest<TranscodeType> priority(Priority priority) {
        return (GlideRequest) super.priority(priority);
    }

    @Override
    public final GlideRequest<TranscodeType> diskCacheStrategy(DiskCacheStrategy diskCacheStrategy) {
        return (GlideRequest) super.diskCacheStrategy(diskCacheStrategy);
    }

    @Override
    public final GlideRequest<TranscodeType> useUnlimitedSourceGeneratorsPool(boolean flag) {
        return (GlideRequest) super.useUnlimitedSourceGeneratorsPool(flag);
    }

    @Override
    public final GlideRequest<TranscodeType> sizeMultiplier(float multiplier) {
        // Scales the target size before decoding, for example 0.5 on a 200x100 target decodes at
        // 100x50; the value must lie between 0 and 1.
        return (GlideRequest) super.sizeMultiplier(multiplier);
    }

    @Override
    public final GlideRequest<TranscodeType> clone() {
        // Returns a separate builder, so options set on the copy leave this one unchanged.
        return (GlideRequest) super.clone();
    }
}
