package com.lorvavan.chat.support.mvvm.bindingadapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lorvavan.chat.utility.GlideUtils;
import com.mumu.videochat.india.R;

import java.io.File;

/**
 * Image adapters the chat bindings call: avatars with the avatar placeholder, other images
 * center-cropped.
 */
public final class BindingAdapters {

    /**
     * Shown in a chat image until it is loaded.
     */
    public static int getPlaceholder() {
        return R.drawable.nearby_default;
    }

    public static void loadAvatar(ImageView imageView, String url) {
        GlideUtils.loadAvatar(imageView, url);
    }

    public static void setAvatar(ImageView imageView, String url) {
        GlideUtils.loadAvatar(imageView, url);
    }

    public static void loadImageUrl(ImageView imageView, String url) {
        GlideUtils.loadAvatar(imageView, url);
    }

    public static void loadImage(ImageView imageView, String url) {
        GlideUtils.loadImage(imageView, url);
    }

    /**
     * A received picture or video frame; while the timestamp row is shown the image keeps the
     * placeholder until it is loaded.
     */
    public static void loadImage(ImageView imageView, String url, boolean showTimestamp) {
        GlideUtils.loadImageWithPlaceholder(imageView, url, getPlaceholder());
    }

    /**
     * A picture just sent, from its local file.
     */
    public static void loadPreview(ImageView imageView, String path) {
        if (imageView == null || path == null) {
            return;
        }
        Glide.with(imageView.getContext()).load(new File(path)).apply(GlideUtils.getCenterCropOptions()).into(imageView);
    }
}
