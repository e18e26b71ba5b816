package com.lorvavan.chat.support.mvvm.bindingadapter;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * Loads a url, file or resource into an image view with optional placeholder, error and
 * fallback drawables and size.
 */
public final class ImageBindingAdapter {

    /**
     * A resource model of 0 and a null model both show the placeholder only.
     */
    public static void loadImage(ImageView imageView, Object model, Drawable placeholder, Drawable error,
                                 Drawable fallback, Integer width, Integer height, Boolean circle, Boolean centerCrop) {
        if (model == null || (model instanceof Integer && (Integer) model == 0)) {
            imageView.setImageDrawable(placeholder);
            return;
        }
        RequestOptions options = new RequestOptions().placeholder(placeholder).error(error != null ? error : placeholder)
                .fallback(fallback != null ? fallback : placeholder);
        if (width != null && height != null) {
            options = options.override(width, height);
        }
        if (Boolean.TRUE.equals(circle)) {
            options = options.circleCrop();
        } else if (Boolean.TRUE.equals(centerCrop)) {
            options = options.centerCrop();
        }
        Glide.with(imageView.getContext()).load(model).apply(options).into(imageView);
    }
}
