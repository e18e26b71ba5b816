package com.lorvavan.chat.module.live.fragment;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lorvavan.chat.module.live.present.MinuteChargePresenter;

import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * 等待页相册图片的回调: one album photo of the waiting screen. Once every photo has loaded or
 * failed, the urls that loaded go to the callback.
 */
final class AlbumBitmapTarget extends SimpleTarget<Bitmap> {

    final MinuteChargePresenter presenter;
    final int[] remaining;
    final Consumer<List<String>> callback;
    final List<String> loadedPhotos;
    final String url;

    AlbumBitmapTarget(MinuteChargePresenter presenter, int[] remaining, Consumer<List<String>> callback,
                      List<String> loadedPhotos, String url) {
        this.presenter = presenter;
        this.remaining = remaining;
        this.callback = callback;
        this.loadedPhotos = loadedPhotos;
        this.url = url;
    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        loadedPhotos.add(url);
        countDown();
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        countDown();
    }

    private void countDown() {
        remaining[0]--;
        if (remaining[0] == 0) {
            try {
                callback.accept(loadedPhotos);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
