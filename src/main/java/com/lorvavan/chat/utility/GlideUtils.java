/*
 * Wraps Glide calls that load a URL string or a Bitmap into an ImageView or a SimpleTarget,
 * pairing each request with one of several RequestOptions presets. Each preset is built by its
 * getter on first use, cached in a static field and shared by every later call, so it must not be
 * modified in place. The ImageView loaders return early on a null view, and some also skip empty
 * content. The three SimpleTarget loaders do no argument checks; they and loadTransformedImage
 * cast Glide.with to the app's GlideRequests type.
 */
package com.lorvavan.chat.utility;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.lorvavan.chat.support.glide.config.GlideRequests;
import com.lorvavan.chat.support.glide.transformations.FastBlurTransformation;
import com.mumu.videochat.india.R;

public final class GlideUtils {
    public static RequestOptions defaultOptions;
    private static RequestOptions grayOptions;
    private static RequestOptions centerCropOptions;
    private static RequestOptions nearbyOptions;
    private static RequestOptions avatarOptions;

    public static RequestOptions getAvatarOptions(){
        if (avatarOptions == null) {
            // The avatar drawable is shown both while loading and when the load fails.
            avatarOptions = new RequestOptions()
                    .placeholder(R.drawable.avatar)          //设置默认图片
                    .error(R.drawable.avatar);
        }
        return avatarOptions;
    }

    private static RequestOptions getNearbyOptions(){
        if (nearbyOptions == null) {
            nearbyOptions = new RequestOptions()
                    .placeholder(R.drawable.nearby_default)
                    .error(R.drawable.nearby_default);
        }
        return nearbyOptions;
    }

    public static RequestOptions getGrayOptions() {
        if (grayOptions == null) {
            // A gray color resource is shown while loading and on error.
            grayOptions = new RequestOptions()
                    .placeholder(R.color.gray_e4)
                    .error(R.color.gray_e4);
        }
        return grayOptions;
    }

    public static RequestOptions getCenterCropOptions() {
        if (centerCropOptions == null) {
            centerCropOptions = new RequestOptions()
                    .centerCrop();
        }
        return centerCropOptions;

    }

    public static void loadAvatar(ImageView imageView, String content) {
        if (imageView == null) return;
        // Any exception from Glide, such as the one Glide.with throws for a destroyed activity, is
        // swallowed, so the call becomes a no-op.
        try {
            Glide.with(imageView.getContext())      //上下文
                    .load(content)                  //加载图片路径
                    .apply(getAvatarOptions())        //使用自定义option
                    .into(imageView);
        } catch (Exception e) {}
    }

    public static void loadNearby(ImageView imageView, String content) {
        if (imageView == null) return;
        try {
            Glide.with(imageView.getContext())      //上下文
                    .load(content)                  //加载图片路径
                    .apply(getNearbyOptions())        //使用自定义option
                    .into(imageView);
        } catch (Exception e) {}
    }


    public static void loadGray(ImageView imageView, String content) {
        if (imageView == null) return;
        // Unlike the other ImageView loaders there is no try block, so exceptions from Glide reach
        // the caller, and empty content is passed to Glide as is.
        Glide.with(imageView.getContext())      //上下文
                .load(content)                  //加载图片路径
                .apply(getGrayOptions())        //使用自定义option
                .into(imageView);
    }

    public static void loadBitmap(ImageView imageView, Bitmap bitmap) {
        // A recycled Bitmap is refused up front because drawing it would throw.
        if (imageView == null || bitmap == null || bitmap.isRecycled()) return;
        try {
            Glide.with(imageView.getContext())      //上下文
                    .load(bitmap)
                    .apply(getCenterCropOptions())        //使用自定义option
                    .into(imageView);
        } catch (Exception e) {

        }
    }

    public static void loadImage(ImageView imageView, String content) {
        // Empty content returns early, and only IllegalArgumentException is caught; any other
        // exception propagates.
        if (imageView == null || TextUtils.isEmpty(content)) return;
        try {
            Glide.with(imageView.getContext())      //上下文
                    .load(content)                  //加载图片路径
                    .apply(getCenterCropOptions())        //使用自定义option
                    .into(imageView);
        } catch (IllegalArgumentException e) {

        }
    }


    public static void loadImageWithPlaceholder(ImageView imageView, String content, int placeholder) {
        if (imageView == null || TextUtils.isEmpty(content)) return;
        try {
            RequestBuilder<Drawable> requestBuilder = Glide.with(imageView.getContext())      //上下文
                    .load(content);                //加载图片路径
            // The placeholder is set on this request builder only, so the shared center-crop
            // preset is left unchanged.
            requestBuilder.placeholder(placeholder).apply(getCenterCropOptions()).into(imageView);
        } catch (IllegalArgumentException e) {

        }
    }

    public static void loadImageWithOptions(ImageView imageView, String content, RequestOptions requestOptions) {
        if (imageView == null || TextUtils.isEmpty(content)) return;
        try {
            Glide.with(imageView.getContext())      //上下文
                    .load(content)                 //加载图片路径
                    .apply(getCenterCropOptions().clone().apply(requestOptions))        //使用自定义option
                    .into(imageView);
        } catch (IllegalArgumentException e) {
        }
    }

    /**
     * The cast assumes Glide.with returns the app's GlideRequests; any other RequestManager type
     * throws ClassCastException. The decoded Bitmap goes to simpleTarget instead of a view.
     */
    public static void loadBitmapTarget(Context context, String content, SimpleTarget<Bitmap> simpleTarget) {
        ((GlideRequests) Glide.with(context))
                .asBitmap()                     //加载后的图片格式
                .load(content)
                .apply(getCenterCropOptions())
                .into(simpleTarget);
    }

    /**
     * Blurs the image with FastBlurTransformation using the given iterations and radius, showing
     * placeHolder until the load finishes. Exceptions are not caught here.
     */
    public static void loadTransformedImage(ImageView imageView, String content,
                                            int placeHolder, int iterations, int radius) {
        if (imageView == null || TextUtils.isEmpty(content)) return;
        ((GlideRequests) Glide.with(imageView.getContext()))
                .load(content)
                .placeholder(placeHolder)
                .transform(new FastBlurTransformation(iterations, radius))
                .into(imageView);
    }

    /**
     * Combines the center-crop preset with the blur library's BlurTransformation at the given
     * radius and delivers the result as a Bitmap to simpleTarget.
     */
    public static void loadBlurredBitmap(Context context, String content, int radius, SimpleTarget<Bitmap> simpleTarget) {
        ((GlideRequests) Glide.with(context))
                .asBitmap()                     //加载后的图片格式
                .load(content)
                .apply(getCenterCropOptions())
                .transform(new jp.wasabeef.glide.transformations.BlurTransformation(radius))
                .into(simpleTarget);
    }

    /**
     * Despite the name, the code applies FastBlurTransformation with iterations and radius, the
     * same blur as loadTransformedImage, and delivers a Bitmap to simpleTarget.
     */
    public static void loadResizedBitmap(Context context, String content,int iterations, int radius, SimpleTarget<Bitmap> simpleTarget) {
        ((GlideRequests) Glide.with(context))
                .asBitmap()                     //加载后的图片格式
                .load(content)
                .apply(getCenterCropOptions())
                .transform(new FastBlurTransformation(iterations, radius))
                .into(simpleTarget);
    }
}
