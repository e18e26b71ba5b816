/*
 * Collects bitmaps from several Glide image loads that share one int[] counter and one result
 * list. Every load lowers the counter once, whether it succeeds or fails. The load that brings the
 * counter to zero passes the list to the callback.
 */
package com.lorvavan.chat.module.live.present;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.SimpleTarget;

import java.util.List;

public final class AlbumBitmapTarget extends SimpleTarget {
    final MinuteChargePresenter presenter;
    // remaining loads; the callback fires once it reaches zero
    final int[] counter;
    final io.reactivex.functions.Consumer callback;
    final List bitmaps;
    final String url;

    public AlbumBitmapTarget(MinuteChargePresenter presenter, int[] counter, io.reactivex.functions.Consumer callback, List bitmaps, String url) {
        this.presenter = presenter;
        this.counter = counter;
        this.callback = callback;
        this.bitmaps = bitmaps;
        this.url = url;
    }

    @Override
    public final void onResourceReady(Object resource, com.bumptech.glide.request.transition.Transition transition) {
        Bitmap bitmap = (Bitmap) resource;
        new StringBuilder().append(Thread.currentThread().getName()).append(" downloadAlbum ").append(url);
        if (bitmap != null) {
            bitmaps.add(bitmap);
        }
        // The counter drops even when the bitmap is null, so a null result still counts as
        // finished. With the counter at 3, the third completion of any kind delivers the list,
        // which may then hold fewer than 3 bitmaps.
        if (--counter[0] == 0) {
            try {
                callback.accept(bitmaps);
            } catch (Exception e) {
                // An exception from the callback is printed and not passed back to Glide.
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void onLoadFailed(Drawable placeholder) {
        // A failed load adds nothing to the list but still counts, so one failure cannot stall
        // delivery to the callback.
        if (--counter[0] == 0) {
            try {
                callback.accept(bitmaps);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
